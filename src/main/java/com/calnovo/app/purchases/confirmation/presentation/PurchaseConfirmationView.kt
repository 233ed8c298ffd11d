/*
 * Lists the callbacks the confirmation presenter uses to drive the purchase screen: loading and
 * rotation control, price, billing and payment-profile display, coupon outcomes, purchase
 * completion, errors and toolbar variants. The module supplies the hosting Activity as this view.
 * The presenter reads productPurchase from it and sends results back through the show, on and
 * notify methods.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.calnovo.app.base.presentation.view.BaseView
import paymentprofile.UserPaymentProfileView
import purchase.ProductPurchase

/**
 * Screen contract driven by PurchaseConfirmationPresenter.
 */
interface PurchaseConfirmationView : BaseView {

    val sourceScreen: String
    val paymentUpdateSourceScreen: String
    /**
     * May be null; callers store it unchecked.
     */
    val productPurchase: ProductPurchase?
    fun blockRotationUI()
    fun allowRotationUI()
    override fun hideLoading()
    override fun showLoading(show: Boolean)
    /**
     * UpdateSubscriptionPriceCallback calls this with the issue count, taken from the coupon
     * amount or from the product credits.
     */
    fun showNumberOfIssues(numberOfIssues: Int)
    fun showPriceInfo(
            catalogPrice: String,
            catalogPriceTitle: String,
            catalogPriceSubtitle: String,
            priceAfterCoupon: String)

    fun showBillingInfo(
            address: String,
            city: String,
            state: String,
            countryName: String)

    /**
     * The value returned is the kind that getDeviceData takes; null when the token is refused.
     */
    fun onBrainTreeTokenReceived(token: String): com.braintreepayments.api.BraintreeFragment?
    fun performPaymentVerification(paymentRequestBuilder: com.braintreepayments.api.models.ThreeDSecureRequest)
    fun notifyIssuePurchaseDone(
            issueId: Int,
            numberOfIssues: Int)

    fun notifyMagazineSubscriptionPurchaseDone(
            subscriptionId: Int,
            numberOfMonths: Int)

    /**
     * Only discount may be null; couponCode and total are always given.
     */
    fun onCouponApplied(couponCode: String, discount: String?, total: String)
    fun onCouponNotApplied()
    fun onCouponUnexpectedError()
    fun showAddCouponCode()
    fun getSignInTitle(): String
    fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfileView)
    /**
     * Both PayPal identifiers are nullable, so implementations must handle missing values.
     */
    fun showPaypalPaymentProfile(email: String?, payerId: String?)
    fun showPriceError()
    fun onPurchaseUnexpectedError()
    fun onPurchaseNetworkError()
    fun onVerificationUnexpectedError()
    fun onPaymentProfileNetworkError()
    fun onPaymentProfileUnexpectedError()
    fun hideState(hideState: Boolean)
    fun showDisclaimerPublicationRestricted()
    fun showToolbarSubscription()
    fun showToolbarIssue()
    fun showToolbarBundle()
}
