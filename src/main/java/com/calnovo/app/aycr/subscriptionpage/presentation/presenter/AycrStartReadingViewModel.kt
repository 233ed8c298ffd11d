/*
 * Drives the start-reading screen for an all-you-can-read access bundle, with two entry paths
 * chosen from the saved-state extras. The storefront path takes a product id, fetches a free-trial
 * price and then the Google subscription price, and builds both the AycrView and a minimal
 * IssueDetail from them. The issue path uses an AycrView passed in, or loads issue and publication
 * details, resolves the subscription state and maps them to a view. The button click then either
 * starts Google Play billing, whose purchase callback posts an order and opens the thank-you page,
 * or navigates to a purchase summary. Both the click and the purchase callback stop early until
 * issueDetail has been set by one of these paths.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation.presenter

import android.app.Application
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import app.analytics.ShopAnalytics
import app.zalritia.AycrPerksMapper
import aycrpresentation.AycrView
import purchasemodel.getPeriodLabel
import purchasemodel.toSubscriptionPeriod
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.BundleAccessType
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isConnectionError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.model.SubscriptionType
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import freetrial.FreeTrialInteractor
import issue.IssueDetail
import issue.PriceView
import app.environment.toIssueDetailDdo
import java.util.Date
import javax.inject.Inject
import order.BundleOrderResult
import order.OrderResult
import payments.PaymentsManager
import analytics3.OrderAnalyticsTracker
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import resources.ResourceProvider
import subscription.Subscription
import timber.log.Timber

/**
 * Every constructor-time value below is read once from the SavedStateHandle through the companion
 * getters, which use the same keys that getBundle writes.
 */
@Suppress("TooManyFunctions", "LongParameterList", "LongMethod")
class AycrStartReadingViewModel @Inject constructor(
    override val application: Application,
    savedState: SavedStateHandle,
    private val aycrStartReadingInteractor: AycrPerksMapper,
    private val resources: ResourceProvider,
    private val newsstandInteractor: NewsstandInteractor,
    private val validatorInteractor: ValidationInteractor,
    private val productPurchaseViewMapper: ProductPurchaseViewMapper,
    private val purchasesNavigator: PurchasesNavigator,
    private val purchaseAnalytics: OrderAnalyticsTracker,
    private val aycrStartReadingAnalytics: ShopAnalytics,
    private val issueMapper: IssueMapper,
    private val paymentsManager: PaymentsManager,
    private val freeTrialInteractor: FreeTrialInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val paymentNavigator: PaymentNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {
    /**
     * Null unless the storefront bundle supplied it; init only starts the price load when it is
     * non-null, and the later non-null assertions on it rely on that guard.
     */
    private val productId: Long? = getProductId(savedState)
    /**
     * Read from EXTRA_FROM_STOREFRONT and false when absent, so only the storefront getBundle
     * overload turns it on.
     */
    internal val fromHome: Boolean = getFromHome(savedState)
    val isFreeTrial: Boolean = isFreeTrial(savedState)
    /**
     * Defaults to -1 when absent; the value is passed unchanged to the issue request and to
     * purchase analytics.
     */
    private val publicationId: Int = getPublicationId(savedState)
    internal val issueId: Int = getIssueId(savedState)
    internal val campaignCode: String = getCampaignCode(savedState)

    /**
     * Set to true only in init, when both fromHome and productId are present; onClickAYCRButton
     * then takes the trial flag from the extra instead of subscriptionState and sends placeholder
     * ids to analytics.
     */
    internal var navigationIsFromStorefront: Boolean = false
    /**
     * May arrive in the bundle, be replaced by getAycrViewWithIssue, or be rebuilt by
     * requestProductPrice with nothing but a default subscription.
     */
    internal var issueDetail: IssueDetail? = getIssueDetail(savedState)
    /**
     * Fetched from the validator only when it is still null after reading the bundle.
     */
    internal var subscriptionState: SubscriptionState? = getSubscriptionState(savedState)

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Compose-observable state: each write here or in the properties below triggers recomposition
     * of readers.
     */
    var termsAndConditions: String by mutableStateOf("")
        private set
    var isLoading: Boolean by mutableStateOf(false)
        private set
    var showGooglePlayError: Boolean by mutableStateOf(false)
        internal set
    /**
     * A non-null view from the bundle lets init skip the network load and go straight to
     * loadAycrViewData.
     */
    var aycrView: AycrView? by mutableStateOf(getAycrView(savedState))
        internal set
    var perks: List<String> by mutableStateOf(listOf())
        private set

    /**
     * The screen view is tracked once per ViewModel instance. When fromHome is true but there is
     * no product id, nothing is loaded, so perks and terms stay empty.
     */
    init {
        aycrStartReadingAnalytics.trackAycrStartReadingScreen()
        if (fromHome) {
            if (productId != null) {
                navigationIsFromStorefront = true
                getPriceAfterTrialInformation()
            }
        } else {
            // The elvis branch runs only when aycrView is null, because loadAycrViewData returns
            // Unit, which is non-null.
            aycrView?.let {
                loadAycrViewData(it)
            } ?: getAycrViewInternal()
        }
    }

    /**
     * First stage of a two-stage load: the interactor price is passed to requestProductPrice,
     * which sets isLoading again while it fetches the Google price. Requires productId to be
     * non-null.
     */
    internal fun getPriceAfterTrialInformation() {
        isLoading = true
        runTask(
            task = { freeTrialInteractor.getFreeTrialProductPrice(productId!!) },
            onSuccess = { price ->
                isLoading = false
                price.isFree = isFreeTrial
                requestProductPrice(price)
            },
            onError = ::handleError,
            coroutineDispatchers = coroutineDispatchers
        )
    }

    internal fun isGooglePurchase(): Boolean {
        return aycrStartReadingInteractor.shouldHandleGooglePurchase()
    }

    /**
     * Connection errors are checked before network errors, so an exception that matches both shows
     * the unexpected-error message. Anything matching neither opens the Google Play error dialog
     * instead of a snackbar.
     */
    internal fun handleError(exception: Throwable) {
        isLoading = false
        when {
            exception.isConnectionError() -> {
                showSnackbar(application.getString(R.string.unexpected_error)
                )
            }
            exception.isNetworkError() -> {
                showSnackbar(application.getString(R.string.network_error)
                )
            }
            else -> {
                showGooglePlayError = true
            }
        }
    }

    fun hideGooglePlayErrorDialog() {
        showGooglePlayError = false
    }

    /**
     * Chooses the terms text: a free trial paid through Google gets the free-trial disclaimer, any
     * other Google purchase gets the plain one, and both embed the shared auto-renewal text;
     * non-Google purchases get an empty string.
     */
    internal fun loadAycrViewData(aycrView: AycrView) {
        termsAndConditions =
            when {
                aycrView.isFreeTrial && isGooglePurchase() -> {
                    val disclaimerInfo = resources.getString(R.string.autorenewal_disclaimer)
                    resources.getString(R.string.multisubscription_autorenewal_disclaimer_freetrial_param, disclaimerInfo)
                }
                isGooglePurchase() -> {
                    val disclaimerInfo = resources.getString(R.string.autorenewal_disclaimer)
                    resources.getString(R.string.multisubscription_autorenewal_disclaimer_param, disclaimerInfo)
                }
                else -> {
                    ""
                }
            }
        termsAndConditions = termsAndConditions
        // Free-trial perks are built from the trial period, price and subscription period held in
        // the view; other subscriptions use a fixed perk list from the mapper.
        perks =
            if (aycrView.isFreeTrial) {
                aycrStartReadingInteractor.freeTrialPerks(
                    aycrView.freeTrialPeriod,
                    aycrView.subscriptionPrice,
                    aycrView.subscriptionPeriod
                )
            } else {
                aycrStartReadingInteractor.subscriptionPerks()
            }
    }

    /**
     * For example, ITEM_ALREADY_OWNED shows the already-owned snackbar, while a cancelled or
     * timed-out code falls through to the dialog.
     */
    internal fun onBillingErrorResponse(responseCode: Int) {
        // Codes are the billing library's response codes, compared in order. Unrecognised codes
        // open the generic Google Play error dialog.
        when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                showSnackbar(application.getString(R.string.google_iap_error_billing_unavailable)
                )
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                showSnackbar(application.getString(R.string.google_iap_error_item_unavailable)
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                showSnackbar(application.getString(R.string.google_iap_error_item_already_owned)
                )
            }
            else -> {
                showGooglePlayError = true
            }
        }
    }

    /**
     * Does nothing until issueDetail exists. Outside the storefront path, subscriptionState must
     * be a SubscriptionState.Aycr, or the cast throws.
     */
    fun onClickAYCRButton() {
        val issueDetail = issueDetail ?: return
        val isFreeTrial = if (navigationIsFromStorefront) this.isFreeTrial else {
            (subscriptionState as SubscriptionState.Aycr).typeBundle == BundleAccessType.FreeTrial
        }

        if (!navigationIsFromStorefront) {
            trackClickAycrAccessBundle(
                issueDetail.issueId,
                issueDetail.publicationId,
                issueDetail.publicationName.orEmpty(),
                isFreeTrial
            )
        } else {
            // The storefront path has no real issue behind it, so analytics receive -1, -1 and an
            // empty name.
            trackClickAycrAccessBundle(-1, -1, "", isFreeTrial)
        }

        // The Google path needs an SKU on the default subscription and silently does nothing
        // without one; the other path needs only a price to map into the purchase summary.
        if (isGooglePurchase()) {
            issueDetail.defaultSubscription?.price?.sku?.let { handleGooglePurchase(sku = it) }
        } else {
            issueDetail.defaultSubscription?.price?.let {
                purchasesNavigator.navigateToPurchaseSummary(productPurchaseViewMapper.mapFromBundlePurchaseInfo(it, isFreeTrial, issueDetail.issueId))
            }
        }
    }

    /**
     * Passed to launchPurchaseFlow as the success callback. The completed-purchase event is
     * tracked before the order is posted, so it is recorded even when the order request fails.
     */
    internal fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        val issueDetail = issueDetail ?: return
        isLoading = true
        purchaseAnalytics.trackPaymentPurchaseCompleted(
            publicationId,
            issueDetail.publicationName.orEmpty(),
            R.string.an_param_item_type_access_bundle
        )

        // isLoading is cleared on both outcomes. Navigation to the thank-you page happens only
        // after the order response has been mapped.
        runTask(
            task = { sendZenithOrder(issueDetail, transactedDate, googlePurchase) },
            onSuccess = { order ->
                isLoading = false
                val promotionType =
                    (issueDetail.subscriptions.firstOrNull { it.price.sku == googlePurchase.sku }
                        ?: issueDetail.defaultSubscription)?.promotionType()
                val duration = issueDetail.defaultSubscription?.product?.termAmount ?: 0
                val subscriptionPeriod = issueDetail.defaultSubscription?.product?.termUnits
                val period = subscriptionPeriod?.let { toSubscriptionPeriod(it) }
                val periodString = getPeriodLabel(period, resources, duration)
                var orderResult = order
                val subDisplay = if (fromHome) {
                    val display = "${
                        issueDetail.defaultSubscription?.subscriptionDuration
                    } " + "${issueDetail.defaultSubscription?.subscriptionPeriod}"
                    orderResult = order.copy(
                        orderAmount = issueDetail.defaultSubscription?.price?.displayPrice ?: 0.0,
                        currencyCode = issueDetail.defaultSubscription?.price?.currencyCode ?: ""
                    )
                    display
                } else {
                    "${ "$duration" + " " + "$periodString"
                    }"
                }
                purchasesNavigator.navigateToAycrThankYouPage(
                    getBundleOrderResult(
                        issueDetail.defaultSubscription?.product, orderResult, subDisplay
                    ),
                    promotionType
                )
            },
            onError = { exception ->
                Timber.w("Unexpected error in POST order [Google Play flow]", exception)
                isLoading = false
                purchaseAnalytics.trackErrorOrderEndpoint(
                    publicationId,
                    issueDetail.publicationName.orEmpty(),
                    R.string.an_param_item_type_access_bundle,
                    exception
                )
                if (exception.isNetworkError()) {
                    // Unlike handleError, this callback does not check for connection errors, so
                    // only network errors get a snackbar here.
                    showSnackbar(application.getString(R.string.network_error)
                    )
                } else {
                    showGooglePlayError = true
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    internal fun trackClickAycrAccessBundle(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        isFreeTrial: Boolean
    ) {
        aycrStartReadingAnalytics.trackClickAycrAccessBundle(issueId, publicationId, publicationName, isFreeTrial)
    }

    /**
     * On failure the snackbar shows the exception's own message, which is empty when the exception
     * has none.
     */
    private fun getAycrViewInternal() {
        isLoading = true
        runTask(
            task = { getAycrViewWithIssue() },
            onSuccess = { aycrView ->
                isLoading = false
                this.aycrView = aycrView
                loadAycrViewData(aycrView)
            },
            onError = { exception ->
                isLoading = false
                showSnackbar(exception.message.orEmpty())
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Always replaces issueDetail, even one taken from the bundle, but keeps any subscriptionState
     * already present. It must run before the mapper call, which needs both values.
     */
    internal suspend fun getAycrViewWithIssue(): AycrView {
        val details = newsstandInteractor.getIssueAndPublicationDetails(
            publicationId = publicationId,
            issueId = issueId,
            campaignCode = campaignCode
        )
        issueDetail = issueMapper.mapToIssueDetailView(issueDetails = details.first, publicationDetails = details.second)
        subscriptionState = subscriptionState ?: getSubscriptionState(issueDetail!!)

        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetail!!, subscriptionState!!)
    }

    /**
     * A missing product type is sent as UNKNOWN, and the coupon campaign id is sent only when the
     * default subscription carries a coupon.
     */
    private suspend fun getSubscriptionState(issueDetail: IssueDetail): SubscriptionState =
        validatorInteractor.getSubscriptionState(
            productType = issueDetail.defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN,
            publicationId = issueDetail.publicationId,
            issueId = issueDetail.issueId,
            couponId = issueDetail.defaultSubscription?.price?.coupon?.campaignId
        )

    /**
     * Looks up SKU details first, then hands them to the payment navigator together with the
     * purchase and billing-error callbacks. Failures that are not network errors are replaced by a
     * new Throwable with a fixed message, so handleError classifies that message and not the
     * original cause.
     */
    private fun handleGooglePurchase(sku: String) {
        runTask(
            task = { paymentsManager.getSkuDetails(sku, PurchaseMode.SUBSCRIPTION) },
            onSuccess = {
                paymentNavigator.launchPurchaseFlow(
                    paymentsManager,
                    it,
                    ::onGooglePurchaseUpdated,
                    ::onBillingErrorResponse
                )
            },
            onError = {
                handleError(
                    if (!it.isNetworkError()) {
                        Throwable("Error while retrieving google billing flow params")
                    } else {
                        it
                    }
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Missing product fields default to 0 and an empty name; price, currency and quantity are
     * copied from the order result.
     */
    private fun getBundleOrderResult(
        subscription: ProductView?,
        order: OrderResult,
        singSubTitle: String
    ) = BundleOrderResult(
        productId = subscription?.id ?: 0,
        productName = subscription?.name ?: "",
        currency = order.currencyCode,
        price = order.orderAmount,
        quantity = order.numberOfIssues,
        period = singSubTitle
    )

    /**
     * Always marks the result as a subscription, never a single purchase. A missing issue name,
     * cover or currency becomes an empty string.
     */
    private fun mapOrderResultViewSubscription(
        issueDetail: IssueDetail,
        orderDto: OrderResponseDto,
        numberOfIssues: Int
    ): OrderResult {
        return OrderResult(
            isSinglePurchase = false,
            publicationId = issueDetail.publicationId,
            issueId = issueDetail.issueId,
            legacyIssueId = issueDetail.issueLegacyId,
            publicationName = issueDetail.publicationName,
            issueName = issueDetail.latestIssueName ?: "",
            coverImage = issueDetail.latestIssueCover ?: "",
            numberOfIssues = numberOfIssues,
            orderAmount = orderDto.total,
            currencyCode = orderDto.currency?.code ?: ""
        )
    }

    /**
     * Requires the price to carry an SKU. The PriceView passed in is mutated with the Google price
     * and currency, and it is then shared by the new IssueDetail, whose product id comes from
     * productId.
     */
    private fun requestProductPrice(price: PriceView) {
        isLoading = true
        runTask(
            task = { price.sku!!.let { paymentsManager.getGoogleBillingClient().getSubscriptionPrice(it) } },
            onSuccess = {
                isLoading = false
                val amount = formatPrice(it.currencyCode, it.productPrice)
                aycrView =
                    AycrView(
                        price.isFree,
                        it.freeTrialPeriod,
                        it.subscriptionPeriod.toString(),
                        amount
                    )
                price.displayPrice = it.productPrice
                price.currencyCode = it.currencyCode
                issueDetail =
                    IssueDetail().also { detail ->
                        detail.defaultSubscription =
                            Subscription(product =
                            ProductView(id = productId!!.toInt()),
                                price = price,
                                subscriptionPeriod = it.subscriptionPeriod,
                                subscriptionDuration = it.subscriptionPeriodCount)
                    }
                aycrView?.let(::loadAycrViewData)
            },
            onError = ::handleError,
            coroutineDispatchers = coroutineDispatchers
        )
    }

    private suspend fun sendZenithOrder(
        issueDetail: IssueDetail,
        transactedDate: Date,
        googlePurchase: GooglePurchase
    ): OrderResult {
        // The order is for the subscription whose SKU the Google purchase names.
        val orderDto = purchaseInteractor.postGoogleIapOrderForPurchaseMode(
            transactedDate,
            googlePurchase,
            PurchaseMode.SUBSCRIPTION,
            issueDetail.toIssueDetailDdo()
        )
        // Credits default to 0, and that value becomes the quantity on the thank-you page.
        val numberOfIssues = issueDetail.defaultSubscription?.product?.credits ?: 0
        return mapOrderResultViewSubscription(issueDetail, orderDto, numberOfIssues)
    }

    companion object {
        /**
         * Keys shared by the two getBundle overloads and the saved-state getters; renaming one
         * must be done on both sides.
         */
        const val EXTRA_FROM_STOREFRONT = "FROM_STOREFRONT"
        const val EXTRA_IS_FREE_TRIAL = "IS_FREE_TRIAL"
        const val EXTRA_ISSUE_ID = "ISSUE_ID"
        const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        const val EXTRA_AYCR_VIEW = "AYCR_VIEW"
        const val EXTRA_SUBSCRIPTION_STATE = "SUBSCRIPTION_STATE"
        const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        const val REQUEST_CODE_AYCR_START_READING = 1022

        /**
         * Each getter returns null or a fixed default (false, -1 or empty) when the key is missing
         * from the saved state.
         */
        private fun getProductId(savedState: SavedStateHandle): Long? = savedState[EXTRA_PRODUCT_ID]

        private fun getFromHome(savedState: SavedStateHandle): Boolean = savedState[EXTRA_FROM_STOREFRONT] ?: false

        private fun isFreeTrial(savedState: SavedStateHandle): Boolean = savedState[EXTRA_IS_FREE_TRIAL] ?: false

        private fun getIssueId(savedState: SavedStateHandle): Int = savedState[EXTRA_ISSUE_ID] ?: -1

        private fun getPublicationId(savedState: SavedStateHandle): Int = savedState[EXTRA_PUBLICATION_ID] ?: -1

        private fun getAycrView(savedState: SavedStateHandle): AycrView? = savedState[EXTRA_AYCR_VIEW]

        private fun getIssueDetail(savedState: SavedStateHandle): IssueDetail? = savedState[EXTRA_ISSUE_DETAIL]

        private fun getSubscriptionState(savedState: SavedStateHandle): SubscriptionState? = savedState[EXTRA_SUBSCRIPTION_STATE]

        private fun getCampaignCode(savedState: SavedStateHandle): String = savedState[EXTRA_CAMPAIGN_CODE] ?: ""

        /**
         * Storefront entry: the only overload that writes the product id and the from-storefront
         * flag, which send init down the price-loading path.
         */
        fun getBundle(productId: Long, fromStorefront: Boolean, isFreeTrial: Boolean) =
            Bundle().apply {
                putLong(EXTRA_PRODUCT_ID, productId)
                putBoolean(EXTRA_FROM_STOREFRONT, fromStorefront)
                putBoolean(EXTRA_IS_FREE_TRIAL, isFreeTrial)
            }

        /**
         * Issue entry: null arguments are not written at all, so the matching getters return null
         * or an empty campaign code. The from-storefront flag is never set here, so fromHome is
         * false.
         */
        fun getBundle(
            issueId: Int,
            publicationId: Int,
            aycrView: AycrView? = null,
            subscriptionState: SubscriptionState? = null,
            issueDetail: IssueDetail? = null,
            campaignCode: String? = null
        ) =
            Bundle().apply {
                putInt(EXTRA_ISSUE_ID, issueId)
                putInt(EXTRA_PUBLICATION_ID, publicationId)
                aycrView?.let { putParcelable(EXTRA_AYCR_VIEW, aycrView) }
                subscriptionState?.let { putParcelable(EXTRA_SUBSCRIPTION_STATE, subscriptionState) }
                issueDetail?.let { putParcelable(EXTRA_ISSUE_DETAIL, issueDetail) }
                campaignCode?.let { putString(EXTRA_CAMPAIGN_CODE, campaignCode) }
            }
    }
}
