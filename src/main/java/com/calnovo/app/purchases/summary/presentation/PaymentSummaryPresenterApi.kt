package com.calnovo.app.purchases.summary.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * What the payment summary screen asks of its presenter.
 */
interface PaymentSummaryPresenterApi : BasePresenter2 {

    fun fetchUserPaymentProfile()

    /** Checks for auto-renewing subscriptions before a delete is confirmed. */
    fun fetchAutoRenewableSubscriptions()

    fun deletePaymentMethod(paymentProfileId: Long, paymentProfileType: String)

    /** Opens the add/edit payment method screen for [paymentProfileAction]. */
    fun navigateToUpdatePaymentInfo(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String)

    fun trackClickPaymentMethod(clickName: String, sourceScreen: String, paymentProfileType: String? = null)
}
