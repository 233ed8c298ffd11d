/*
 * Runs the checkout screen and forwards each user action to the injected presenter, which answers
 * through the view methods here. onCreate builds the layout and footer, wires the buttons and
 * starts by asking for the payment profile. The payment method text, the billing lines and the
 * hide-state flag are kept in fields, and showPaymentMethod recombines them on every change. Card
 * verification goes through the Braintree fragment made from the client token. Its nonce or error
 * comes back through the two listener callbacks.
 */
package com.calnovo.app.purchases.confirmation.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.binding.PurchaseConfirmationBinding
import app.binding.PurchaseFooterBinding
import app.dialogs.AlertDialogHelper
import app.ui.util.dismissProgressDialog
import app.ui.util.hide
import app.ui.util.makeSnackbar
import app.ui.util.show
import app.ui.util.showProgressDialog
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.ThreeDSecure
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.ThreeDSecureRequest
import com.calnovo.app.base.presentation.util.maskEmail
import com.calnovo.app.purchases.addpaymentmethod.presentation.view.AddPaymentMethodActivity
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationPresenterContract
import com.calnovo.app.purchases.confirmation.presentation.PurchaseConfirmationView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.dennis.theweek.us.R
import javax.inject.Inject
import paymentprofile.UserPaymentProfileView
import purchase.ProductPurchase
import timber.log.Timber

/**
 * The Braintree checkout of one product: its price (with a coupon, for subscriptions), the user's
 * payment method and billing address, and the buy button. Card payments are verified (3-D Secure)
 * before the order is placed; a bought product goes on to the thank-you page.
 */
class PurchaseConfirmationActivity : BasePurchaseConfirmationActivity(), PurchaseConfirmationView,
    CouponCodeDialogFragment.CouponCodeActionsListener, BraintreeErrorListener, PaymentMethodNonceCreatedListener {

    companion object {
        /**
         * Callers can start this screen with this code to get a result. RESULT_OK is set after an
         * issue or a subscription is bought.
         */
        const val REQUEST_CODE_PURCHASE_CONFIRMATION = 1007
        private const val EXTRA_PRODUCT_PURCHASE = "EXTRA_PRODUCT_PURCHASE"

        fun getCallingIntent(context: Context, productPurchase: ProductPurchase): Intent =
            Intent(context, PurchaseConfirmationActivity::class.java).putExtra(EXTRA_PRODUCT_PURCHASE, productPurchase)
    }

    @Inject
    override lateinit var presenter: PurchaseConfirmationPresenterContract

    @Inject
    lateinit var dialogNavigator: AlertDialogHelper

    private lateinit var binding: PurchaseConfirmationBinding
    private lateinit var footer: PurchaseFooterBinding
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Stays null until a token is accepted, and becomes null again when a token is refused.
     * performPaymentVerification then shows an error instead of verifying.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * The last coupon dialog opened, kept so coupon results can close it or mark an error. While
     * it is null, those results only update the cart.
     */
    private var couponDialog: CouponCodeDialogFragment? = null

    /** The payment method line and the billing address line, shown together. */
    private var paymentMethodText = ""
    /**
     * Holds address, city, state and country in that order. showPaymentMethod relies on the state
     * being at index 2.
     */
    private var billingAddress = listOf<String>()
    private var hideBillingState = false

    /**
     * Read from the intent on each access. It is null when the activity was started without the
     * extra, and setViews then leaves the cart title unset.
     */
    override val productPurchase: ProductPurchase?
        get() = intent.getParcelableExtra(EXTRA_PRODUCT_PURCHASE)

    override val sourceScreen: String
        get() = getString(R.string.an_screen_purchase_confirmation)

    override val paymentUpdateSourceScreen: String
        get() = getString(R.string.an_screen_purchase_confirmation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchaseConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        footer = PurchaseFooterBinding.bind(layoutInflater.inflate(R.layout.purchase_footer, binding.confirmFooter, false))
        binding.confirmFooter.addView(footer.root)
        toolbar = ActivityCompat.requireViewById<CalnovoToolbar>(this, R.id.toolbar)
            .withActivity(this)
            .withBackButton(true)
            .withTitleVisible(true)
        setViews()
        // Passing false keeps the product's own price instead of routing for the profile's
        // country.
        presenter.getPaymentProfile(false)
    }

    private fun setViews() {
        val cart = binding.cartSummary.purchaseCartView
        productPurchase?.publicationName?.let { cart.tvCartTitle.text = it }
        // The coupon entry and the applied-coupon row start hidden. showAddCouponCode and
        // onCouponApplied reveal them.
        cart.addCoupon.hide()
        cart.couponAppliedContainer.hide()
        cart.addCoupon.setOnClickListener { showCouponDialog() }
        binding.paymentSummary.editPaymentInfo.setOnClickListener { presenter.clickEditPaymentProfile() }
        footer.btnPurchase.setOnClickListener { presenter.onClickPurchaseButton() }
        footer.btnCancel.setOnClickListener { finish() }
        footer.purchaseConsent.setOnClickListener { presenter.openTermsOfService() }
    }

    private fun showCouponDialog() {
        couponDialog = CouponCodeDialogFragment.newInstance().also {
            it.setCouponCodeActionsListener(this)
            it.show(supportFragmentManager, CouponCodeDialogFragment.TAG)
        }
    }

    override fun onCouponCodeSubmitted(couponCode: String) {
        presenter.checkPriceWithCouponCode(couponCode)
    }

    /**
     * Back from adding or editing the payment method, or from signing in: the profile is read
     * again. Leaving either without a result leaves nothing to pay with, so the checkout closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are checked top down. An OK result from the payment-info screen reprices, and
        // an OK from any other request reloads the whole profile. Any result other than OK ends in
        // finish: the second branch catches a payment-info cancel before a method was shown, and
        // the else branch catches every other case. So cancelling the edit screen after a card was
        // shown also closes the checkout.
        when {
            requestCode == AddPaymentMethodActivity.REQUEST_CODE_PAYMENT_INFO && resultCode == Activity.RESULT_OK ->
                presenter.getUpdatedPrice()
            requestCode == AddPaymentMethodActivity.REQUEST_CODE_PAYMENT_INFO && paymentMethodText.isEmpty() -> finish()
            resultCode == Activity.RESULT_OK -> presenter.getPaymentProfile(false)
            else -> finish()
        }
    }

    override fun blockRotationUI() {
        // Locks the current orientation so a rotation cannot recreate the activity until
        // allowRotationUI resets it; onError resets it too.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    override fun allowRotationUI() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun showLoading(show: Boolean) {
        // The progress dialog cannot be cancelled by the user; only hideLoading dismisses it.
        showProgressDialog(isCancellable = false)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun showNumberOfIssues(numberOfIssues: Int) {
        binding.cartSummary.purchaseCartView.tvCartSubtitle.text = getString(R.string.purchase_confirmation_issues, numberOfIssues)
    }

    override fun showPriceInfo(catalogPrice: String, catalogPriceTitle: String, catalogPriceSubtitle: String, priceAfterCoupon: String) {
        with(binding.cartSummary.purchaseCartView) {
            tvOrderPrice.text = catalogPrice
            tvVat.text = catalogPriceTitle
            tvTotal.text = catalogPriceSubtitle
            couponAppliedTotal.text = priceAfterCoupon
        }
    }

    override fun showBillingInfo(address: String, city: String, state: String, countryName: String) {
        // The lines are stored rather than drawn so that hideState and the payment-method calls
        // can redraw the same address later.
        billingAddress = listOf(address, city, state, countryName)
        showPaymentMethod()
    }

    override fun hideState(hideState: Boolean) {
        hideBillingState = hideState
        showPaymentMethod()
    }

    private fun showPaymentMethod() {
        // Drops empty lines, and drops index 2 while the state is hidden. Example: ("A", "B", "C",
        // "") with the state hidden gives "A, B".
        val address = billingAddress.filterIndexed { index, line -> line.isNotEmpty() && !(hideBillingState && index == 2) }
        // The method text and the joined address become separate lines, and an empty part is
        // filtered out. With no method shown yet, only the address line appears. With a card, the
        // result is provider line, mask line, then address.
        binding.paymentSummary.paymentTitle.text = (listOf(paymentMethodText) + address.joinToString(", "))
            .filter { it.isNotEmpty() }
            .joinToString("\n")
    }

    override fun showCreditCardPaymentProfile(paymentProfile: UserPaymentProfileView) {
        // A null provider or last4 is turned into an empty string, so the format never shows the
        // word null.
        paymentMethodText = getString(R.string.payment_summary_credit_card, paymentProfile.provider.orEmpty()) + "\n" +
            getString(R.string.payment_summary_credit_card_mask, paymentProfile.last4.orEmpty())
        showPaymentMethod()
    }

    override fun showPaypalPaymentProfile(email: String?, payerId: String?) {
        // The payer id is used first and the e-mail only when it is null, masked. If both are
        // null, the second line is empty.
        paymentMethodText = getString(R.string.payment_info_paypal) + "\n" + (payerId ?: email?.maskEmail().orEmpty())
        showPaymentMethod()
    }

    /** A blank token gives no client, and the order then goes without device data. */
    override fun onBrainTreeTokenReceived(token: String): BraintreeFragment? {
        // newInstance throws InvalidArgumentException for a token it rejects. The exception is
        // logged and the field set to null, so a fragment from an earlier token is not kept.
        braintreeFragment = try {
            BraintreeFragment.newInstance(this, token)
        } catch (e: InvalidArgumentException) {
            Timber.d(e)
            null
        }
        return braintreeFragment
    }

    override fun performPaymentVerification(paymentRequestBuilder: ThreeDSecureRequest) {
        val fragment = braintreeFragment ?: return onPurchaseUnexpectedError()
        // The progress dialog opens before verification starts and stays until onError or the
        // presenter hides it.
        showLoading(false)
        ThreeDSecure.performVerification(fragment, paymentRequestBuilder)
    }

    /** A verified card: its nonce pays for the order. */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        // A null nonce object passes null, which is the same as calling doPurchase without a
        // nonce.
        presenter.doPurchase(paymentMethodNonce?.nonce)
    }

    /** The payment gateway refused: its message is shown and no order is placed. */
    override fun onError(error: Exception?) {
        hideLoading()
        allowRotationUI()
        // Only an ErrorWithResponse supplies the text shown. Any other exception, or a null
        // message, falls back to the generic error string.
        showMessage((error as? ErrorWithResponse)?.message ?: getString(R.string.unexpected_error))
    }

    override fun notifyIssuePurchaseDone(issueId: Int, numberOfIssues: Int) {
        // Only sets RESULT_OK for the caller; this method neither closes the screen nor navigates.
        setResult(Activity.RESULT_OK)
    }

    override fun notifyMagazineSubscriptionPurchaseDone(subscriptionId: Int, numberOfMonths: Int) {
        setResult(Activity.RESULT_OK)
    }

    override fun onCouponApplied(couponCode: String, discount: String?, total: String) {
        with(binding.cartSummary.purchaseCartView) {
            couponCodeAppliedTitle.text = couponCode
            couponApplied.text = discount.orEmpty()
            couponAppliedTotal.text = total
            couponAppliedContainer.show()
        }
        // With no dialog opened yet, the cart still updates and only the dismissal is skipped.
        couponDialog?.dismissAfterCouponApplied()
    }

    override fun onCouponNotApplied() {
        // Hides the row of any coupon applied earlier, in addition to flagging the dialog.
        binding.cartSummary.purchaseCartView.couponAppliedContainer.hide()
        couponDialog?.onCouponCodeError()
    }

    override fun onCouponUnexpectedError() {
        // Unlike onCouponNotApplied, this leaves the applied-coupon row as it was.
        couponDialog?.onCouponCodeError()
    }

    override fun showAddCouponCode() {
        binding.cartSummary.purchaseCartView.addCoupon.show()
    }

    override fun getSignInTitle(): String = getString(R.string.purchase_confirmation_sign_in)

    override fun showPriceError() = showMessage(getString(R.string.purchase_confirmation_price_error))

    override fun onPurchaseUnexpectedError() = showMessage(getString(R.string.unexpected_error))

    override fun onPurchaseNetworkError() = showMessage(getString(R.string.network_error))

    override fun onVerificationUnexpectedError() = showMessage(getString(R.string.unexpected_error))

    override fun onPaymentProfileNetworkError() = showMessage(getString(R.string.network_error))

    override fun onPaymentProfileUnexpectedError() = showMessage(getString(R.string.unexpected_error))

    /** The order could not be sent from the payment country, so buying is switched off. */
    override fun showDisclaimerPublicationRestricted() {
        // Nothing in this class enables the button again, so buying stays off for the rest of this
        // activity's life.
        footer.btnPurchase.isEnabled = false
        dialogNavigator.showMessage(getString(R.string.purchase_confirmation_restricted))
    }

    override fun showToolbarSubscription() {
        toolbar.withTitle(getString(R.string.purchase_confirmation_title_subscription))
    }

    override fun showToolbarIssue() {
        toolbar.withTitle(getString(R.string.purchase_confirmation_title_issue))
    }

    override fun showToolbarBundle() {
        toolbar.withTitle(getString(R.string.purchase_confirmation_title_bundle))
    }

    private fun showMessage(message: String) {
        // makeSnackbar can return null, in which case the message is simply not shown.
        makeSnackbar(message = message)?.show()
    }
}
