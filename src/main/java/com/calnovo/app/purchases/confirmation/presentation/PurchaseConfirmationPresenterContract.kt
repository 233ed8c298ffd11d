package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * What the checkout screen asks of its presenter.
 */
interface PurchaseConfirmationPresenterContract : BasePresenter2 {

    /**
     * Loads the payment profile and then the price; [routeInAdvance] asks the backend for the
     * price in the profile's country instead of showing the one the product came with.
     */
    fun getPaymentProfile(routeInAdvance: Boolean)

    /** Prices the product again, after the payment method changed. */
    fun getUpdatedPrice()

    /** Asks for the subscription's price with [couponCode] applied. */
    fun checkPriceWithCouponCode(couponCode: String)

    fun onClickPurchaseButton()

    /** Places the order, with the nonce of a verified card or PayPal account when there is one. */
    fun doPurchase(purchaseNonce: String? = null)

    fun clickEditPaymentProfile()

    fun openTermsOfService()

    fun openCancelAnytime()
}
