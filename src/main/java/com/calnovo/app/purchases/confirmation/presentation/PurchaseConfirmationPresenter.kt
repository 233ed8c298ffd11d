/*
 * Drives a purchase confirmation screen for a single issue, a magazine subscription or a bundle:
 * it loads the signed-in user's payment profile, resolves a currency and a Braintree token from
 * the profile's country, prices the product for that country, and then places the order. After the
 * profile is fetched, the currency lookup's callback sets countryCode and starts the token and
 * price requests, so coupon checks depend on that callback having run. Price and billing data
 * collect in paymentValidationView, which feeds the 3D Secure request that may precede doPurchase.
 * A successful order is routed by product type, either through entitlement verification or
 * straight to a bundle thank-you page.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.dennis.theweek.us.R
import com.calnovo.app.base.navigator.LegalNavigator
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import app.environment.toCouponDdo
import app.environment.toDdo
import app.environment.toPriceView
import app.environment.toUserPaymentProfileView
import paymentprofile.UserPaymentProfileView
import issue.PriceView
import issue.PriceView.CouponView
import order.BundleOrderResult
import purchase.ProductPurchase
import purchasemapper.ProductPurchaseViewMapper
import ddo.ProductType
import purchasemodel.getPeriodLabel
import purchasemodel.toSubscriptionPeriod
import purchases.PurchasesNavigator
import resources.ResourceProvider
import stringutil.isNotNullOrEmpty
import subscription.Subscription
import timber.log.Timber
import user.session.UserSession
import validation.PaymentValidationView
import javax.inject.Inject

/**
 * Every step reports back through view and leaves the presenter's state in the private fields
 * below, so the async callbacks of one step feed the next.
 */
class PurchaseConfirmationPresenter @Inject constructor(
    internal val view: PurchaseConfirmationView,
    private val purchaseInteractor: PurchaseInteractor,
    private val paymentInfoInteractor: AddPaymentMethodInteractor,
    private val userManagerRepository: UserSession,
    private val resourcesRepository: ResourceProvider,
    private val productPriceInteractor: ProductPriceInteractor,
    private val purchasesNavigator: PurchasesNavigator,
    private val webViewNavigator: LegalNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val productPurchaseViewMapper: ProductPurchaseViewMapper,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val priceMapper: PriceMapper,
) : BasePresenter(), PurchaseConfirmationPresenterContract {

    /**
     * Builds up in stages: the amount comes from whichever price was shown last, and the payer's
     * nonce, bin, name, address and email come from the payment profile; handle3DSecureOnPurchase
     * reads all of it.
     */
    private val paymentValidationView = PaymentValidationView()

    /**
     * Set only when an entered coupon matches the returned price and cleared by couponNotApplied;
     * it is passed to purchase tracking and to the thank-you page.
     */
    private var appliedCampaignCode: String? = null
    /**
     * Stays null until a device data request succeeds, and is sent with makePurchase in whatever
     * state it has at that moment.
     */
    private var deviceData: String? = null
    /**
     * False until showPaymentProfile sees a PayPal provider, so a card payment is assumed by
     * default when onClickPurchaseButton decides on 3D Secure.
     */
    private var isInPayPalMode: Boolean = false
    /**
     * Starts as the view's product; the bundle path replaces it with a remapped object, while some
     * bundle code still reads the free-trial flag from view.productPurchase.
     */
    internal var productPurchase: ProductPurchase? = view.productPurchase

    /**
     * Assigned only inside the currency callback of fetchPaymentProfile; reading it earlier, as
     * checkPriceWithCouponCode does, throws because it is lateinit.
     */
    internal lateinit var countryCode: String

    /**
     * For an invalid profile the callback is never invoked, so no currency, token or price is
     * loaded and countryCode stays unassigned; for a valid one it receives the looked-up currency
     * plus the profile's country and state, with null country or state becoming an empty string.
     */
    private fun addPaymentInfoToModel(
        paymentProfileView: UserPaymentProfileView,
        addressCallback: (String, String, String) -> Unit
    ) {
        if (paymentProfileView.isValid()) {
            setCountryDefaultCurrency(paymentProfileView.countryCode) { currencyCode ->
                addressCallback(
                    currencyCode,
                    paymentProfileView.countryCode.orEmpty(),
                    paymentProfileView.stateName.orEmpty()
                )
            }
        }
    }

    /**
     * With no short code, or with a price whose coupon campaign code does not match it, the coupon
     * is treated as rejected; on a match the new price is stored and shown, the saving is
     * displayed, and the campaign code is kept for tracking.
     */
    internal fun checkCouponRedeemed(
        priceDto: PriceDto,
        taxesView: PriceView,
        shortCode: String?,
        numberOfIssues: Int
    ) {
        if (shortCode != null) {
            val isCouponApplied = isCouponApplied(shortCode, priceDto)
            if (isCouponApplied) {
                updatePriceAndTaxes(taxesView)
                displayCouponRedeemedInfo(taxesView, shortCode)
                appliedCampaignCode = priceDto.couponDto?.campaignCode

                // numberOfIssues here is the subscription product's credits as passed in by
                // updateSubscriptionPriceAndModel.
                purchaseInteractor.trackApplyCoupon(
                    appliedCampaignCode,
                    numberOfIssues,
                    productPurchase?.toDdo()
                )
            } else {
                couponNotApplied()
            }
        } else {
            couponNotApplied()
        }
    }

    /**
     * Bundles are skipped entirely. For other products a missing publicationId is checked as 0,
     * and the restriction disclaimer is shown both when the publication is restricted in the
     * payment country and when the check itself fails.
     */
    private fun checkIssueAvailabilityOnCountry(countryCode: String) {
        productPurchase?.takeIf { it.type != ProductType.BundlePurchaseType }?.let { productPurchase ->
            val publicationId = when (productPurchase.type) {
                is ProductType.IssueType -> productPurchase.publicationId
                is ProductType.BundlePurchaseType -> productPurchase.publicationId
                is ProductType.SubscriptionPurchaseType -> productPurchase.publicationId
            } ?: 0

            runTask(
                task = {
                    purchaseInteractor.isPublicationForPaymentCountryRestricted(publicationId, countryCode)
                },
                doOnSuccess = { isRestricted ->
                    if (isRestricted) {
                        view.showDisclaimerPublicationRestricted()
                    }
                },
                doOnError = { throwable ->
                    Timber.w(throwable.message, throwable)
                    view.showDisclaimerPublicationRestricted()
                },
                dispatchers = calnovoCoroutineDispatchers
            )
        }
    }

    /**
     * A product without a productId produces no request and no price; a failed lookup shows the
     * price error.
     */
    private fun checkProductPriceForBundle(countryCode: String, provinceCode: String) {
        val productId = productPurchase?.productId?.toLong()
        productId?.let { productIdNonNull ->
            runTask(
                task = {
                    productPriceInteractor.getProductPrice(productIdNonNull, countryCode, provinceCode)
                },
                doOnSuccess = { price -> productPriceForBundleCallback(price) },
                doOnError = { view.showPriceError() },
                dispatchers = calnovoCoroutineDispatchers
            )
        }
    }

    /**
     * Hides loading as well, since a coupon check that ends here would otherwise leave the spinner
     * from the subscription price request.
     */
    internal fun couponNotApplied() {
        view.hideLoading()
        view.onCouponNotApplied()
        appliedCampaignCode = null
    }

    /**
     * Shows the entered code, the negative saving and the post-coupon price, and makes the
     * post-coupon tax-inclusive price the 3D Secure amount.
     */
    private fun displayCouponRedeemedInfo(taxesView: PriceView, shortCode: String) {
        val currencyCode = taxesView.currencyCode ?: ""
        val priceTax = taxesView.taxInclusiveDisplayPriceAfterCoupon
        val priceAfterCoupon = formatPrice(currencyCode, priceTax)
        // For a tax-inclusive price of 10.0 and 7.5 after the coupon, this gives -(10.0 - 7.5) =
        // -2.5, formatted in the price's currency, or with an empty currency code when it has
        // none.
        val priceDifference = -(taxesView.taxInclusiveDisplayPrice - priceTax)
        // Mini subscription coupons (type 3) show no price difference
        val formattedDifference =
            if (taxesView.coupon?.type == 3) null else formatPrice(currencyCode, priceDifference)
        paymentValidationView.amount = priceTax.toString()

        view.onCouponApplied(shortCode, formattedDifference, priceAfterCoupon)
    }

    /**
     * With updatePrice true the product is repriced for the profile's country; with false the
     * price already held is shown, again for that country.
     */
    private fun fetchPaymentProfile(updatePrice: Boolean) {
        view.showLoading()
        runTask(
            task = { purchaseInteractor.getUserPaymentProfile(userManagerRepository.getUserId()) },
            doOnSuccess = { profile ->
                run {
                    val paymentProfile = profile.toUserPaymentProfileView()
                    // The callback runs only after the currency lookup succeeds, so countryCode,
                    // the token request and the price step all wait on it.
                    addPaymentInfoToModel(paymentProfile) { currencyCode, paymentCountryCode, provinceCode ->
                        countryCode = paymentCountryCode
                        getUserPaymentToken(currencyCode)
                        if (updatePrice) {
                            this@PurchaseConfirmationPresenter.updatePrice(paymentCountryCode, provinceCode)
                        } else {
                            showProductInfo(paymentCountryCode)
                        }
                    }
                    // These three run as soon as addPaymentInfoToModel returns, not from inside
                    // its callback, so the profile and billing views do not wait on the currency
                    // lookup.
                    showPaymentProfile(paymentProfile)
                    showBillingInfo(paymentProfile)
                    fillPaymentValidationData(paymentProfile)
                }
            },
            doOnError = { throwable ->
                view.hideLoading()
                if (throwable.isNetworkError()) {
                    view.onPaymentProfileNetworkError()
                } else {
                    view.onPaymentProfileUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Nonce and bin are copied as they are, while every other field falls back to an empty string;
     * an invalid profile leaves the earlier values untouched.
     */
    private fun fillPaymentValidationData(paymentProfileView: UserPaymentProfileView) {
        if (paymentProfileView.isValid()) {
            paymentValidationView.apply {
                this.nonce = paymentProfileView.paymentMethodNonce
                this.bin = paymentProfileView.paymentBin
                this.userName = paymentProfileView.firstName ?: ""
                this.userLastName = paymentProfileView.lastName ?: ""
                this.userAddress = paymentProfileView.address ?: ""
                this.userCity = paymentProfileView.city ?: ""
                this.userCountryCode = paymentProfileView.countryCode ?: ""
                this.userPostalCode = paymentProfileView.postalCode ?: ""
                this.userEmail = paymentProfileView.email ?: ""
            }
        }
    }

    /**
     * Picks the coupon sent with the order: none for an issue, the price's coupon for a
     * subscription, and for a bundle only when the presenter's current product is a free trial.
     */
    private fun getCoupon(productPurchase: ProductPurchase): CouponView? {
        return when (productPurchase.type) {
            is ProductType.IssueType -> null
            is ProductType.SubscriptionPurchaseType -> {
                productPurchase.price?.coupon
            }
            is ProductType.BundlePurchaseType -> {
                val isFreeTrial = this.productPurchase?.bundlePurchaseView?.isFreeTrial ?: false
                if (isFreeTrial) productPurchase.price?.coupon else null
            }
        }
    }

    /**
     * Loading is hidden on either outcome; a failure only leaves deviceData as it was.
     */
    private fun getDeviceData(request: com.braintreepayments.api.BraintreeFragment) {
        runTask(
            task = { deviceDataRequest(request) },
            doOnSuccess = { data ->
                run {
                    deviceData = data
                    view.hideLoading()
                }
            },
            doOnError = { view.hideLoading() },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * A mini subscription coupon (type 3) overrides the issue count with its amountOne, so an
     * amountOne of 3 gives 3 issues; otherwise the subscription view's count is used, and 0 when
     * any part is missing.
     */
    private fun getNumberOfIssues(): Int {
        val miniSubscription = productPurchase?.price?.coupon
        return if (isMiniSubscription(miniSubscription)) {
            miniSubscription?.amountOne?.toInt() ?: 0
        } else {
            productPurchase?.subscriptionPurchaseView?.numberOfIssues ?: 0
        }
    }

    /**
     * Produces the duration, a space and the period label, e.g. a duration of 12 yields "12 "
     * followed by the label for 12 of that period; a null duration becomes 0.
     */
    private fun getPeriod(subscription: Subscription): String {
        val subscriptionPeriod = toSubscriptionPeriod(subscription.subscriptionPeriod)
        val subscriptionDuration = subscription.subscriptionDuration ?: 0
        return subscriptionDuration.toString().plus(" ").plus(
            getPeriodLabel(
                subscriptionPeriod,
                resourcesRepository,
                subscriptionDuration
            )
        )
    }

    /**
     * Requests a token for the current user, the "braintree" provider and the profile's currency;
     * any failure is reported to the view as an unexpected payment-profile error.
     */
    internal fun getUserPaymentToken(currencyCode: String) {
        runTask(
            task = {
                val user = paymentInfoInteractor.getCurrentUser()
                paymentInfoInteractor.getBraintreeToken(user.id, "braintree", currencyCode)
            },
            doOnSuccess = { token ->
                run {
                    // The view returns a BraintreeFragment when it wants device data collected;
                    // only then does loading stay visible until getDeviceData finishes.
                    val deviceData = view.onBrainTreeTokenReceived(token)
                    if (deviceData != null) {
                        getDeviceData(deviceData)
                    } else {
                        view.hideLoading()
                    }
                }
            },
            doOnError = {
                view.hideLoading()
                view.onPaymentProfileUnexpectedError()
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The thank-you page is given a free-trial promotion only when the display price is exactly
     * 0.0, and the applied campaign code is passed along with it.
     */
    private fun goToOrderResult(
        response: OrderResponseDto,
        numberOfIssues: Int,
        isSinglePurchase: Boolean
    ) {
        val orderResult = productPurchaseViewMapper.mapToOrderResultView(
            orderResponseDto = response,
            numberOfIssues = numberOfIssues,
            product = this.productPurchase,
            isSinglePurchase = isSinglePurchase
        )
        val promotionType = productPurchase?.price?.displayPrice?.takeIf { price ->
            price == 0.0
        }?.let {
            PromotionType.FreeTrialOffer
        }
        purchasesNavigator.navigateToThankYouPage(orderResult, appliedCampaignCode, promotionType)
        // Leaves the confirmation screen right after the thank-you navigation has been requested.
        purchasesNavigator.goBack(-1)
    }

    /**
     * Every field comes from paymentValidationView, so the amount is the last price shown and the
     * address is the profile's; the view carries out the verification and is expected to call
     * doPurchase with the resulting nonce.
     */
    private fun handle3DSecureOnPurchase() {
        val threeDSecureRequest = com.braintreepayments.api.models.ThreeDSecurePostalAddress().apply {
            givenName(paymentValidationView.userName)
            surname(paymentValidationView.userLastName)
            streetAddress(paymentValidationView.userAddress)
            locality(paymentValidationView.userCity)
            countryCodeAlpha2(paymentValidationView.userCountryCode)
            postalCode(paymentValidationView.userPostalCode)
        }

        val request = com.braintreepayments.api.models.ThreeDSecureRequest()
            .nonce(paymentValidationView.nonce)
            .amount(paymentValidationView.amount)
            .email(paymentValidationView.userEmail)
            .billingAddress(threeDSecureRequest)
            .versionRequested("2")

        view.performPaymentVerification(request)
    }

    /**
     * Matches ignoring case, so a campaign code "SAVE10" accepts an entered "save10"; a price
     * without a coupon or campaign code never matches.
     */
    private fun isCouponApplied(shortCode: String, taxes: PriceDto): Boolean {
        return taxes.couponDto?.campaignCode?.equals(shortCode, ignoreCase = true) == true
    }

    private fun isMiniSubscription(coupon: CouponView?): Boolean {
        return coupon != null && coupon.type == 3
    }

    /**
     * With no price on the product nothing is shown at all; otherwise the product is remapped from
     * that price, the original free-trial flag and the issue id before the availability check and
     * price display.
     */
    private fun prepareBundleInfoAndShow(countryCode: String) {
        val productPrice = productPurchase?.price ?: return

        productPurchase = productPurchaseViewMapper
            .mapFromBundlePurchaseInfo(
                price = productPrice,
                isFreeTrial = productPurchase?.bundlePurchaseView?.isFreeTrial ?: false,
                issueId = productPurchase?.issueId
            )
        checkIssueAvailabilityOnCountry(countryCode)
        // The free-trial flag is read from the view's product, so a free-trial bundle shows and
        // validates the post-coupon amount.
        showPriceAndTaxes(
            price = productPrice,
            isSubscription = view.productPurchase?.bundlePurchaseView?.isFreeTrial ?: false
        )
        view.showToolbarBundle()
        // A free trial's order carries its price's coupon (getCoupon), so one may be entered.
        if (productPurchase?.bundlePurchaseView?.isFreeTrial == true) view.showAddCouponCode()
    }

    /**
     * The name records whether the order was paid: a total of 0 or less gives the free label, and
     * a product without an id reports 0.
     */
    private fun prepareBundleResult(response: OrderResponseDto, period: String): BundleOrderResult {
        val eventId = productPurchase?.productId ?: 0
        val currencyCode = response.currency?.code.orEmpty()
        val total = response.total

        return BundleOrderResult(
            productId = eventId,
            productName = if (total > 0) TRACK_BUNDLE else TRACK_BUNDLE_FREE,
            currency = currencyCode,
            price = total,
            period = period
        )
    }

    /**
     * The last issue to purchase is saved with ids of 0 even when no product is set.
     */
    private fun prepareSingleIssueInfoAndShow(countryCode: String) {
        val publicationId = productPurchase?.publicationId ?: 0
        val issueId = productPurchase?.issueId ?: 0

        // Saved before the product check, so this runs even when no product is set.
        purchaseInteractor.saveLastIssueToPurchase(publicationId, issueId)
        productPurchase?.run {
            checkIssueAvailabilityOnCountry(countryCode)
            price?.let { showPriceAndTaxes(it) }
            view.showToolbarIssue()
        }
    }

    /**
     * Like the single-issue path, but the price shown is the subscription's own price, and the
     * coupon entry is always offered.
     */
    private fun prepareSubscriptionInfoAndShow(countryCode: String) {
        val publicationId = productPurchase?.publicationId ?: 0
        val issueId = productPurchase?.issueId ?: 0
        purchaseInteractor.saveLastIssueToPurchase(publicationId, issueId)
        productPurchase?.run {
            checkIssueAvailabilityOnCountry(countryCode)
            // hasCoupon is true whenever the display price differs from the post-coupon price,
            // which also switches the 3D Secure amount to the post-coupon value.
            subscriptionPurchaseView?.subscription?.price?.let {
                showPriceAndTaxes(it, isSubscription = false, hasCoupon = it.displayPrice != it.displayPriceAfterCoupon)
            }
            view.showToolbarSubscription()
            view.showAddCouponCode()
        }
    }

    /**
     * Stores the returned product id and price on the current product so that doPurchase sends the
     * same ids the user was shown.
     */
    private fun productPriceForBundleCallback(price: PriceView) {
        productPurchase?.apply {
            productId = price.productId
            this.price = price
        }
        showPriceAndTaxes(
            price = price,
            isSubscription = view.productPurchase?.bundlePurchaseView?.isFreeTrial ?: false
        )
    }

    /**
     * Issues and subscriptions are confirmed through entitlement verification before any
     * navigation, while a bundle goes straight to its thank-you page; with no product nothing
     * happens, leaving loading and rotation as they were.
     */
    private fun purchaseCallback(orderResponseDto: OrderResponseDto) {
        val type = productPurchase?.type
        when (type) {
            is ProductType.IssueType -> {
                val publicationId = productPurchase?.publicationId ?: -1
                val issueId = productPurchase?.issueId ?: -1
                view.notifyIssuePurchaseDone(publicationId, issueId)
                verifyEntitlement(orderResponseDto)
            }
            is ProductType.SubscriptionPurchaseType -> {
                val publicationId = productPurchase?.publicationId ?: -1
                val issueId = productPurchase?.issueId ?: -1
                view.notifyMagazineSubscriptionPurchaseDone(publicationId, issueId)
                verifyEntitlement(orderResponseDto)
            }
            is ProductType.BundlePurchaseType -> {
                view.hideLoading()
                view.allowRotationUI()
                val subscription = productPurchase?.subscriptionPurchaseView?.subscription
                // A bundle without a subscription gets an empty period string.
                val period = subscription?.run { getPeriod(this) }
                val bundleOrderResult = prepareBundleResult(orderResponseDto, period.orEmpty())
                // A free-trial bundle is tagged as a free-trial promotion; any other bundle passes
                // null.
                val promotionType = productPurchase?.bundlePurchaseView?.isFreeTrial?.takeIf {
                    it
                }?.let { PromotionType.FreeTrialOffer }
                purchasesNavigator.navigateToAycrThankYouPage(bundleOrderResult, promotionType)
                purchasesNavigator.goBack()
            }
            null -> Unit
        }
    }

    /**
     * Only CalnovoErrorType.NetworkError counts as a network failure here; any other throwable is
     * shown as unexpected.
     */
    private fun purchaseError(throwable: Throwable) {
        view.allowRotationUI()
        view.hideLoading()
        when (throwable) {
            is CalnovoErrorType.NetworkError -> view.onPurchaseNetworkError()
            else -> view.onPurchaseUnexpectedError()
        }
    }

    /**
     * If the lookup fails, the price error is shown and the callback never runs, so no token or
     * price request follows.
     */
    private fun setCountryDefaultCurrency(countryCode: String, currencyCallbackFunction: (String) -> Unit) {
        runTask(
            task = { purchaseInteractor.getCurrencyCode(countryCode) },
            doOnSuccess = { currencyCode -> currencyCallbackFunction(currencyCode) },
            doOnError = { view.showPriceError() },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    private fun showBillingInfo(paymentProfileView: UserPaymentProfileView?) {
        if (paymentProfileView != null && paymentProfileView.isValid()) {
            with(paymentProfileView) {
                view.showBillingInfo(
                    address = address ?: "",
                    city = city ?: "",
                    state = stateName ?: "",
                    countryName = countryName ?: ""
                )
                // The state row is hidden when the profile has no state name or an empty one.
                view.hideState(stateName.isNullOrEmpty())
            }
        }
    }

    /**
     * A missing or invalid profile sends the user to add a payment method instead of showing
     * anything.
     */
    private fun showPaymentProfile(paymentProfileView: UserPaymentProfileView?) {
        if (paymentProfileView != null && paymentProfileView.isValid()) {
            // The provider is matched ignoring case, so "paypal" also selects PayPal mode.
            isInPayPalMode = paymentProfileView.provider.equals("PayPal", ignoreCase = true)
            if (isInPayPalMode) {
                // A name is shown only when both first and last name are present, e.g. "Ann" and
                // "Lee" give "Ann Lee"; otherwise null is passed.
                val paypalName = if (paymentProfileView.firstName != null && paymentProfileView.lastName != null) {
                    paymentProfileView.firstName + " " + paymentProfileView.lastName
                } else {
                    null
                }
                view.showPaypalPaymentProfile(paymentProfileView.emailPaypal, paypalName)
            } else {
                view.showCreditCardPaymentProfile(paymentProfileView)
            }
        } else {
            purchasesNavigator.navigateToPaymentInformationForResult(
                "ActionAddPaymentMethod",
                view.sourceScreen
            )
        }
    }

    /**
     * Both flags default to false, giving the plain tax-inclusive price; either flag switches to
     * the post-coupon price for both the 3D Secure amount and the price display.
     */
    private fun showPriceAndTaxes(
        price: PriceView,
        isSubscription: Boolean = false,
        hasCoupon: Boolean = false
    ) {
        paymentValidationView.amount = if (isSubscription || hasCoupon) {
            price.taxInclusiveDisplayPriceAfterCoupon.toString()
        } else {
            price.taxInclusiveDisplayPrice.toString()
        }

        // The flags go on to the mapper unchanged, so the texts shown match the amount chosen
        // above.
        val priceInfo = productPurchaseViewMapper.mapFromPurchasePriceInfo(price, isSubscription, hasCoupon)
        view.showPriceInfo(
            priceInfo.catalogPrice,
            priceInfo.catalogPriceTitle,
            priceInfo.catalogPriceSubtitle,
            priceInfo.priceAfterCoupon
        )
    }

    /**
     * Displays what the product already holds, without fetching a price, for the given country.
     */
    internal fun showProductInfo(countryCode: String) {
        when (productPurchase?.type) {
            is ProductType.IssueType -> prepareSingleIssueInfoAndShow(countryCode)
            is ProductType.SubscriptionPurchaseType -> prepareSubscriptionInfoAndShow(countryCode)
            is ProductType.BundlePurchaseType -> prepareBundleInfoAndShow(countryCode)
            null -> Unit
        }
    }

    /**
     * Reprices the issue for the country from the first price of the fetched issue details;
     * failures are reported with the payment-profile error views.
     */
    private fun updateIssuePrice(countryCode: String) {
        val issueId = productPurchase?.issueId ?: 0
        val publicationId = productPurchase?.publicationId ?: 0
        runTask(
            task = {
                val publicationIssueDto = purchaseInteractor.getIssueAndPublication(
                    issueId = issueId,
                    publicationId = publicationId,
                    countryCode = countryCode
                )
                priceMapper.mapToPriceDdo(publicationIssueDto.issueDetails.priceDtos[0])
            },
            doOnSuccess = { priceDto ->
                productPurchase?.price = priceDto.toPriceView()
                showPriceAndTaxes(priceDto.toPriceView())
            },
            doOnError = { throwable ->
                if (throwable.isNetworkError()) {
                    view.onPaymentProfileNetworkError()
                } else {
                    view.onPaymentProfileUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Subscriptions are repriced with the campaign code of the coupon already on their price, so
     * an existing coupon is kept; bundles are priced with the province as well.
     */
    internal fun updatePrice(countryCode: String, provinceCode: String) {
        when (productPurchase?.type) {
            is ProductType.IssueType -> updateIssuePrice(countryCode)
            is ProductType.SubscriptionPurchaseType -> {
                val couponCode = productPurchase?.price?.coupon?.campaignCode
                updateSubscriptionPrice(countryCode, couponCode)
            }
            is ProductType.BundlePurchaseType -> checkProductPriceForBundle(countryCode, provinceCode)
            null -> Unit
        }
    }

    /**
     * Writes the price to the current product before showing it, so a later purchase uses this
     * price's id.
     */
    internal fun updatePriceAndTaxes(taxesView: PriceView) {
        productPurchase?.apply {
            price = taxesView
        }
        showPriceAndTaxes(taxesView)
    }

    /**
     * The coupon code goes to getIssueAndPublication as its regionCode. With refreshCoupon true
     * the result is treated as a coupon check; otherwise it only refreshes the price.
     */
    private fun updateSubscriptionPrice(countryCode: String, couponCode: String?, refreshCoupon: Boolean = false) {
        val issueId = productPurchase?.issueId ?: 0
        val pubId = productPurchase?.publicationId ?: 0

        // The success path picks the subscription whose productId matches the current product;
        // first throws when none matches, and loading is hidden before the price is mapped.
        runTask(
            task = {
                purchaseInteractor.getIssueAndPublication(
                    issueId = issueId,
                    publicationId = pubId,
                    countryCode = countryCode,
                    regionCode = couponCode
                )
            },
            doOnSuccess = { result ->
                result.publicationDetails?.subscriptionDtos?.first { it.productId == productPurchase?.productId?.toLong() }
                    .also { view.hideLoading() }?.apply {
                        updateSubscriptionPriceAndModel(this, refreshCoupon, couponCode)
                    }
            },
            doOnError = { throwable ->
                view.hideLoading()
                if (couponCode.isNotNullOrEmpty()) {
                    // Shown only when a coupon was being checked, and in addition to the network
                    // or unexpected error that follows.
                    view.onCouponUnexpectedError()
                }
                if (throwable.isNetworkError()) {
                    view.onPaymentProfileNetworkError()
                } else {
                    view.onPaymentProfileUnexpectedError()
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * Only the first price of the subscription is used; its mapping failure is logged and nothing
     * is shown.
     */
    private fun updateSubscriptionPriceAndModel(
        subscription: SubscriptionDto,
        refreshCoupon: Boolean,
        couponCode: String? = null
    ) {
        subscription.prices[0].also { priceDto ->
            runTask(
                task = { priceMapper.mapToSubscriptionPriceDdo(priceDto) },
                doOnSuccess = { priceDdo ->
                    val priceView = priceDdo.toPriceView()
                    if (refreshCoupon) {
                        // The product's credits serve as the issue count for coupon tracking.
                        checkCouponRedeemed(priceDto, priceView, couponCode, subscription.product.credits)
                    } else {
                        updatePriceAndTaxes(priceView)
                    }
                },
                doOnError = { throwable -> Timber.e(throwable) },
                dispatchers = calnovoCoroutineDispatchers
            )
        }
    }

    /**
     * Only issue and subscription products fill in ids; any other type checks entitlement with ids
     * of 0. An issue is marked as a single purchase, and a subscription carries its issue count.
     */
    private fun verifyEntitlement(orderResponseDto: OrderResponseDto) {
        var issueId = 0
        var publicationId = 0
        var numberOfIssues = 0
        var isSinglePurchase = false
        when {
            productPurchase?.type == ProductType.IssueType -> {
                issueId = productPurchase?.issueId ?: 0
                publicationId = productPurchase?.publicationId ?: 0
                isSinglePurchase = true
            }
            productPurchase?.type == ProductType.SubscriptionPurchaseType -> {
                issueId = productPurchase?.issueId ?: 0
                publicationId = productPurchase?.publicationId ?: 0
                numberOfIssues = getNumberOfIssues()
            }
        }
        // Both outcomes restore the UI; only a verified result or an error leads on to the order
        // result.
        runTask(
            task = { purchaseInteractor.verifyEntitlement(issueId, publicationId) },
            doOnSuccess = { isVerified ->
                verifySuccess(isVerified, orderResponseDto, numberOfIssues, isSinglePurchase)
            },
            doOnError = { throwable ->
                verifyError(throwable, orderResponseDto, numberOfIssues, isSinglePurchase)
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    /**
     * The order already went through, so after logging and showing the error the user still
     * reaches the order result.
     */
    private fun verifyError(
        throwable: Throwable,
        response: OrderResponseDto,
        numberOfIssues: Int,
        isSinglePurchase: Boolean
    ) {
        Timber.e("Unable to create entitlement for PublicationId: ${productPurchase?.publicationId} - IssueId: ${productPurchase?.issueId}", throwable)
        view.hideLoading()
        view.allowRotationUI()
        view.onVerificationUnexpectedError()
        goToOrderResult(response, numberOfIssues, isSinglePurchase)
    }

    /**
     * An unverified result leaves the user on this screen with loading hidden and rotation
     * allowed.
     */
    private fun verifySuccess(
        isVerified: Boolean,
        response: OrderResponseDto,
        numberOfIssues: Int,
        isSinglePurchase: Boolean
    ) {
        view.hideLoading()
        view.allowRotationUI()
        if (isVerified) {
            goToOrderResult(response, numberOfIssues, isSinglePurchase)
        }
    }

    /**
     * Relies on countryCode from an earlier profile fetch and forces the coupon path, so the reply
     * either applies the code or rejects it.
     */
    override fun checkPriceWithCouponCode(couponCode: String) {
        updateSubscriptionPrice(countryCode, couponCode, true)
    }

    override fun clickEditPaymentProfile() {
        purchasesNavigator.navigateToPaymentSummary(view.paymentUpdateSourceScreen)
    }

    /**
     * Loading is shown and rotation blocked until a success or failure callback releases them; the
     * purchase is tracked before the order is attempted.
     */
    override fun doPurchase(purchaseNonce: String?) {
        view.showLoading(false)
        view.blockRotationUI()
        val isFreeTrial = productPurchase?.bundlePurchaseView?.isFreeTrial ?: false
        purchaseInteractor.trackConfirmPurchase(
            isFreeTrial,
            productPurchase?.toDdo(),
            appliedCampaignCode
        )

        // An order needs a price id, which the product gets from the price shown; without one the
        // purchase is reported as an unexpected failure.
        if (productPurchase?.price?.id != null) {
            productPurchase?.let {
                runTask(
                    task = {
                        purchaseInteractor.makePurchase(
                            productId = it.productId,
                            priceId = it.price?.id!!,
                            coupon = getCoupon(it)?.toCouponDdo(),
                            paymentMethodNonce = purchaseNonce,
                            deviceData = deviceData
                        )
                    },
                    doOnSuccess = ::purchaseCallback,
                    doOnError = { throwable ->
                        purchaseError(throwable)
                        view.hideLoading()
                        view.allowRotationUI()
                    },
                    dispatchers = calnovoCoroutineDispatchers
                )
            }
        } else {
            view.onPurchaseUnexpectedError()
        }
    }

    /**
     * A signed-out user is sent to the welcome screen instead; routeInAdvance becomes the
     * updatePrice flag of fetchPaymentProfile.
     */
    override fun getPaymentProfile(routeInAdvance: Boolean) {
        if (userManagerRepository.isUserLogged()) {
            fetchPaymentProfile(routeInAdvance)
        } else {
            authenticationNavigator.navigateToWelcomeForResult(view.sourceScreen)
        }
    }

    /**
     * Same as a signed-in getPaymentProfile(true): the profile is fetched again and the product
     * repriced.
     */
    override fun getUpdatedPrice() {
        fetchPaymentProfile(true)
    }

    /**
     * With the option disabled, every purchase is placed directly without verification.
     */
    override fun onClickPurchaseButton() {
        if (purchaseInteractor.isOptionEnabled()) {
            // Card payments that are not free trials go through 3D Secure verification first
            val shouldShowVerification = !isInPayPalMode &&
                productPurchase?.bundlePurchaseView?.isFreeTrial != true
            // PayPal payments and free-trial bundles skip 3D Secure.
            when {
                shouldShowVerification -> {
                    handle3DSecureOnPurchase()
                }
                else -> {
                    doPurchase()
                }
            }
        } else {
            doPurchase()
        }
    }

    override fun openCancelAnytime() {
        webViewNavigator.navigateToCancelAnytime()
    }

    override fun openTermsOfService() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item, R.string.terms_and_conditions_url)
    }

    /**
     * Product names used in bundle order results, chosen by whether the total was above zero.
     */
    companion object {
        private const val TRACK_BUNDLE = "Paid subscription"
        private const val TRACK_BUNDLE_FREE = "Free subscription"
    }
}
