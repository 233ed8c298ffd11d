/*
 * Backs the screen shown after a completed purchase: it reads the order passed in saved state,
 * derives display values such as the price and purchase-type flags, and reports the purchase to
 * analytics and recommendations as soon as it is created. Two entry paths fill the saved state:
 * getBundle for a single order result and getAycrBundle for a bundle order. Each path leaves the
 * other path's fields null, so most members first check which one is present. The click handlers
 * navigate home or open the reader, and reader failures come back as a dialog or a retry snackbar.
 */
package com.calnovo.app.purchases.thankyou.presentation

import app.analytics2.PurchaseAnalyticsTracker
import android.app.Application
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.app.purchases.thankyou.domain.ThankYouInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isForbiddenError
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.services.model.PromotionType
import home.HomeNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import order.BundleOrderResult
import order.OrderResult
import timber.log.Timber

class ThankYouViewModel @Inject constructor(
    savedState: SavedStateHandle,
    override val application: Application,
    private val thankYouInteractor: ThankYouInteractor,
    private val homeNavigator: HomeNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val thankYouAnalytics: PurchaseAnalyticsTracker,
    private val issueNavigator: IssueNavigator
) : ViewModel(), SnackbarViewModel {

    /**
     * Key strings shared by the builders below and the private readers; a key written by a builder
     * and read by a getter must stay identical or the value reads back as null.
     */
    companion object {
        const val EXTRA_ORDER_RESULT = "ORDER_RESULT"
        const val EXTRA_ORDER_BUNDLE_RESULT = "ORDER_BUNDLE_RESULT"
        const val EXTRA_APPLIED_CAMPAIGN_CODE = "APPLIED_CAMPAIGN_CODE"
        const val EXTRA_ORDER_PROMO_TYPE = "ORDER_PROMO_TYPE"

        /**
         * Writes no bundle order result, so on this path isAYCR is false and subscriptionPeriod is
         * empty.
         */
        fun getBundle(
            orderResult: OrderResult,
            campaignCodeApplied: String?,
            promotionType: PromotionType?
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ORDER_RESULT, orderResult)
            bundle.putString(EXTRA_APPLIED_CAMPAIGN_CODE, campaignCodeApplied)
            bundle.putSerializable(EXTRA_ORDER_PROMO_TYPE, promotionType)
            return bundle
        }

        /**
         * Writes no order result or campaign code, so on this path orderResult is null, the click
         * handlers do nothing beyond navigation, and price comes from the bundle branch.
         */
        fun getAycrBundle(
            bundleOrderResult: BundleOrderResult?,
            promotionType: PromotionType?
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_ORDER_BUNDLE_RESULT, bundleOrderResult)
            bundle.putSerializable(EXTRA_ORDER_PROMO_TYPE, promotionType)
            return bundle
        }

        private fun getOrderResult(savedState: SavedStateHandle): OrderResult? =
            savedState.get<OrderResult>(
                key = EXTRA_ORDER_RESULT
            )

        private fun getCampaignCode(savedState: SavedStateHandle): String? =
            savedState.get<String>(
                key = EXTRA_APPLIED_CAMPAIGN_CODE
            )

        private fun getPromoType(savedState: SavedStateHandle): PromotionType? =
            savedState.get<PromotionType>(
                key = EXTRA_ORDER_PROMO_TYPE
            )

        private fun getBundleOrderResult(savedState: SavedStateHandle): BundleOrderResult? =
            savedState.get<BundleOrderResult>(
                key = EXTRA_ORDER_BUNDLE_RESULT
            )
    }

    /**
     * All four values are read once at construction; later changes to the saved state are not
     * picked up.
     */
    val orderResult: OrderResult? = getOrderResult(savedState = savedState)
    internal val campaignCode: String? = getCampaignCode(savedState = savedState)
    private val promoType: PromotionType? = getPromoType(savedState = savedState)
    private val bundleOrderResult: BundleOrderResult? = getBundleOrderResult(savedState = savedState)

    /**
     * True exactly when a bundle order result was passed, whatever its contents.
     */
    val isAYCR: Boolean = bundleOrderResult?.let {
        true
    } ?: false

    val isFreeTrialOffer: Boolean = promoType is PromotionType.FreeTrialOffer
    val isSinglePurchase: Boolean = orderResult?.isSinglePurchase ?: false
    /**
     * The order result takes priority over the bundle result. For example, an order of 9.99 with a
     * free-trial promotion is shown as zero in the order's currency. A bundle order without a
     * currency, or no order at all, yields an empty string.
     */
    val price: String = when {
        orderResult != null -> {
            if (isFreeTrialOffer) {
                formatPrice(orderResult.currencyCode, 0.0)
            } else {
                formatPrice(orderResult.currencyCode, orderResult.orderAmount)
            }
        }

        bundleOrderResult != null -> {
            bundleOrderResult.currency?.let {
                formatPrice(it, bundleOrderResult.price)
            } ?: ""
        }

        else -> ""
    }

    /**
     * Compose state, so the UI recomposes when a read attempt starts or finishes.
     */
    var isLoading: Boolean by mutableStateOf(false)
        internal set

    val subscriptionPeriod = bundleOrderResult?.period ?: ""

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Stored purchase data is cleaned up before tracking runs, and tracking happens once per
     * ViewModel instance, not once per screen display.
     */
    init {
        thankYouInteractor.cleanUpLastIssueProfileToPurchaseData()
        trackScreen()
        trackPurchase()
    }

    /**
     * Analytics is sent only when there is a single order result, but navigation to the storefront
     * tab always happens.
     */
    fun clickOnBackToShopButton() {
        orderResult?.let {
            thankYouAnalytics.trackBackToShop(
                issueId = it.issueId,
                publicationId = orderResult.publicationId
            )
        }
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab(ThankYouActivity.REQUEST_CODE_THANK_YOU))
    }

    /**
     * Returns silently on the bundle path. isLoading stays true until the reader task succeeds or
     * fails, and both callbacks reset it before navigating or reporting.
     */
    fun clickOnReadButton() {
        val orderResult = orderResult ?: return
        val issueId = orderResult.issueId
        val publicationId = orderResult.publicationId
        thankYouAnalytics.trackClickOpenIssue(issueId = issueId, publicationId = publicationId)
        isLoading = true
        runTask(
            task = {
                calnovoSdkInteractor.openReader(
                    publicationId = publicationId,
                    issueId = issueId
                )
            },
            onSuccess = {
                isLoading = false
                homeNavigator.goBack()
            },
            onError = { exception ->
                isLoading = false
                if (exception.isForbiddenError()) {
                    // A forbidden error gets its own dialog, and every other error goes to the
                    // retry snackbar.
                    issueNavigator.navigateToForbiddenDownloadDialog(publicationId, issueId)
                } else {
                    handleReaderException(exception)
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * isLoading is cleared in every case. The error is surfaced only if it belongs to this
     * screen's order, so errors for other publications or issues are only logged.
     */
    fun onReaderOpenError(publicationId: Int, issueId: Int, exception: Throwable) {
        Timber.w(exception, "onReaderOpenError")
        isLoading = false
        val orderResult = orderResult

        if (orderResult != null &&
            orderResult.publicationId == publicationId &&
            orderResult.issueId == issueId
        ) {
            handleReaderException(exception)
        }
    }

    /**
     * The bundle path needs both a bundle result and a promotion type. If a bundle result arrives
     * with a null promotion type and no order result, nothing is tracked.
     */
    internal fun trackPurchase() {
        if (bundleOrderResult != null && promoType != null) {
            thankYouAnalytics.trackAycrPurchase(
                order = bundleOrderResult,
                promotionType = promoType
            )
        } else if (orderResult != null) {
            when {
                // Only a single purchase of at most one issue counts as a single-issue buy. A
                // single purchase covering 3 issues, like any subscription, takes the subscription
                // branch with credits = 3.
                orderResult.isSinglePurchase && orderResult.numberOfIssues <= 1 -> {
                    trackSingleIssuePurchase()
                    trackBuyEventYusp(
                        publicationId = orderResult.publicationId,
                        issueId = orderResult.issueId,
                        issuePrice = orderResult.orderAmount,
                        currencyCode = orderResult.currencyCode
                    )
                }
                else -> {
                    trackSubscriptionPurchase(
                        campaignCodeApplied = campaignCode,
                        promotionType = promoType
                    )
                    trackSubscribeEventYusp(
                        publicationId = orderResult.publicationId,
                        priceSubscription = orderResult.orderAmount,
                        currencyCode = orderResult.currencyCode,
                        credits = orderResult.numberOfIssues
                    )
                }
            }
        }
    }

    /**
     * Runs in viewModelScope, so the event is lost if the ViewModel is cleared before the exchange
     * rate returns. No event is sent when the rate comes back null.
     */
    internal fun trackSubscriptionPurchase(
        campaignCodeApplied: String?,
        promotionType: PromotionType?
    ) {
        // orderResult is a val, which lets it be smart-cast to non-null inside the coroutine
        // below.
        orderResult ?: return
        viewModelScope.launch {
            getExchangeRate(orderResult.currencyCode)?.let {
                thankYouAnalytics.trackSubscriptionPurchase(
                    publicationId = orderResult.publicationId,
                    publicationName = orderResult.publicationName.orEmpty(),
                    price = orderResult.orderAmount,
                    targetCurrency = orderResult.currencyCode,
                    campaignId = campaignCodeApplied,
                    numberOfIssues = orderResult.numberOfIssues,
                    type = promotionType,
                    exchangeRate = it,
                    deviceId = guestUserId
                )
            }
        }
    }

    /**
     * Same pattern as the subscription tracking: asynchronous, and skipped when no exchange rate
     * is available.
     */
    internal fun trackSingleIssuePurchase() {
        orderResult ?: return
        viewModelScope.launch {
            getExchangeRate(orderResult.currencyCode)?.let {
                thankYouAnalytics.trackSingleIssuePurchase(
                    issueId = orderResult.issueId,
                    issueName = orderResult.issueName.orEmpty(),
                    publicationId = orderResult.publicationId,
                    publicationName = orderResult.publicationName.orEmpty(),
                    price = orderResult.orderAmount,
                    targetCurrency = orderResult.currencyCode,
                    exchangeRate = it,
                    deviceId = guestUserId
                )
            }
        }
    }

    /**
     * Skipped on the bundle path. isIssue mirrors isSinglePurchase even for multi-issue single
     * purchases.
     */
    internal fun trackScreen() {
        orderResult ?: return
        thankYouAnalytics.trackScreen(
            issueId = orderResult.issueId,
            publicationId = orderResult.publicationId,
            isIssue = orderResult.isSinglePurchase
        )
    }

    internal fun trackBuyEventYusp(
        publicationId: Int,
        issueId: Int,
        issuePrice: Double,
        currencyCode: String
    ) {
        // No success or error callbacks are given, so the result of the recommendation call has no
        // effect on screen state.
        runTask(
            task = {
                recommendationsInteractor.trackBuyEvent(
                    publicationId = publicationId,
                    issueId = issueId,
                    price = issuePrice,
                    currencyCode = currencyCode
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    internal fun trackSubscribeEventYusp(
        publicationId: Int,
        priceSubscription: Double,
        currencyCode: String,
        credits: Int
    ) {
        runTask(
            task = {
                recommendationsInteractor.trackSubscribeEvent(
                    publicationId = publicationId,
                    priceSubscription = priceSubscription,
                    currencyCode = currencyCode,
                    credits = credits
                )
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * The result is nullable, and both purchase trackers treat null as a reason to skip the event.
     */
    internal suspend fun getExchangeRate(currencyCode: String) =
        thankYouInteractor.getExchangeRate(currencyCode)

    /**
     * Evaluated through the interactor on each access, not cached.
     */
    internal val guestUserId: Long
        get() = thankYouInteractor.getGuestUserId()

    /**
     * Both retry actions re-run clickOnReadButton, so each retry records another open-issue click
     * and sets isLoading again.
     */
    internal fun handleReaderException(exception: Throwable) {
        if (exception.isNetworkError()) {
            showSnackbarWithRetry(
                resId = R.string.network_error,
                onAction = ::clickOnReadButton
            )
        } else {
            showSnackbarWithRetry(
                resId = R.string.unexpected_error,
                onAction = ::clickOnReadButton
            )
        }
    }
}
