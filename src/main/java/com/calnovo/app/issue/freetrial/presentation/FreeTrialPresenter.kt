/*
 * Runs a free-trial offer screen. It checks the user's bundle statuses, fetches the product price,
 * and then shows either a subscription alert or the price alert. The fetched price is kept in
 * price, which performFreeTrialAction reads later, so a price fetch has to succeed first. Each
 * fetch goes through runTask with a success callback and an error callback, and every path that
 * ends a fetch hides the loading indicator.
 */
package com.calnovo.app.issue.freetrial.presentation

import freetrial.FreeTrialInteractor
import home.HomeNavigator
import issue.PriceView
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import app.shop.ProductPageTracker
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.services.model.response.BundleStatus
import javax.inject.Inject

class FreeTrialPresenter @Inject constructor(
        private val view: FreeTrialView,
        private val freeTrialInteractor: FreeTrialInteractor,
        private val productPurchaseViewMapper: ProductPurchaseViewMapper,
        private val purchasesNavigator: PurchasesNavigator,
        private val homeNavigator: HomeNavigator,
        private val authenticationNavigator: AuthenticationNavigator,
        private val validationInteractor: AccessSubscriptionValidationInteractor,
        private val coroutineDispatchers: CoroutineDispatchers,
        private val freeTrialAnalytics: ProductPageTracker)
    : BasePresenter(), FreeTrialPresenterContract {

    /**
     * Null until a price fetch succeeds. After that, its isFree flag holds the caller's free-trial
     * decision.
     */
    private var price: PriceView? = null

    override fun checkUserSubscriptionsForTrialAction(productId: Long) {
        view.showLoading()

        runTask(
                task = { validationInteractor.getBundleStatuses() },
                doOnSuccess = { bundleStatuses ->
                    if (bundleStatuses?.any { it == BundleStatus.ACTIVE } == true) {
                        view.hideLoading()
                        view.showSubscriptionAlert()
                    } else {
                        // The trial counts as free only when the list is non-null and empty. An
                        // empty list gives true, while null or a list of only non-ACTIVE statuses
                        // gives false.
                        getPriceAfterTrialInformation(productId, bundleStatuses?.isEmpty() == true)
                    }
                },
                doOnError = { view.hideLoading() },
                dispatchers = coroutineDispatchers
        )
    }

    override fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean) {
        view.showLoading()
        runTask(
                task = { freeTrialInteractor.getFreeTrialProductPrice(productId) },
                doOnSuccess = {
                    price = it
                    price?.isFree = isFreeTrial
                    view.hideLoading()
                    view.showFreeTrialInformationAlert(it.taxInclusiveDisplayPrice,
                            it.currencyCode ?: "")
                },
                doOnError = { view.hideLoading() },
                dispatchers = coroutineDispatchers
        )
    }

    override fun navigateToShop() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab(1010))
    }

    override fun performFreeTrialAction() {
        val isUserLogged = freeTrialInteractor.isUserLogged()

        if (isUserLogged) {
            // If no price has been stored yet, this is false.
            val isFreeTrial = price?.isFree ?: false

            val productPurchase = productPurchaseViewMapper.mapFromBundlePurchaseInfo(price!!, isFreeTrial)
            if (price != null) {
                purchasesNavigator.navigateToPurchaseSummary(productPurchase)
            }
        } else {
            // Guests are sent to the welcome flow. The view's source screen is passed along so the
            // result can be routed back.
            authenticationNavigator.navigateToWelcomeForResult(view.sourceScreen)
        }
    }

    override fun trackScreen(productId: Long) {
        freeTrialAnalytics.trackScreen(productId = productId)
    }

    override fun validateFreeTrialAction(productId: Long) {
        // Only logged-in users have their subscriptions checked. Guests go straight to the price
        // fetch, with isFreeTrial left at its default of false.
        if (freeTrialInteractor.isUserLogged()) {
            checkUserSubscriptionsForTrialAction(productId)
        } else {
            getPriceAfterTrialInformation(productId)
        }
    }
}
