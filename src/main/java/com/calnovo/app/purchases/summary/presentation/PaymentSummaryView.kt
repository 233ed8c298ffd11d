package com.calnovo.app.purchases.summary.presentation

import com.calnovo.app.base.presentation.view.BaseView
import paymentprofile.UserPaymentProfileView

/**
 * The payment summary screen as PaymentSummaryPresenter drives it.
 */
interface PaymentSummaryView : BaseView {

    /** Shows the saved payment method; null shows no details. */
    fun onPaymentProfileReceived(profile: UserPaymentProfileView?)

    /** The user has no payment method: offers to add one. */
    fun showPaymentMethodCallToAction()

    fun showDeleteConfirmationDialog()

    /** A subscription that renews on its own still uses the method, so it cannot be deleted. */
    fun showAutoRenewableSubscriptionAlert()

    fun onPaymentMethodDeleted()

    fun onUnexpectedError()

    fun onNetworkError()

    fun onDeletePaymentMethodNetworkError()

    fun onDeletePaymentMethodUnexpectedError()

    fun trackScreen(vararg params: String)
}
