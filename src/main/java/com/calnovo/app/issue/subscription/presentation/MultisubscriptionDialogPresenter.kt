/*
 * Drives the subscription options dialog through SubscriptionView. getIssueDetail fills
 * issueDetail, either at once or after loading the publication's latest issue in the background,
 * and every option click reads that field. A click made by a signed-out reader is stored in
 * pendingOption and the welcome screen opens; resumeMagazineSubscription replays it. A store
 * purchase goes from SKU lookup to the Play purchase flow, then to a backend order and the
 * read-latest-issue dialog. Any other purchase opens the purchase summary screen.
 */
package com.calnovo.app.issue.subscription.presentation

import app.environment.toIssueDetailDdo
import com.android.billingclient.api.BillingClient
import com.calnovo.app.base.navigator.LegalNavigator
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.dennis.theweek.us.R
import config.AppConfig
import issue.IssueDetail
import java.util.Date
import javax.inject.Inject
import payments.PaymentsManager
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import user.session.UserSession

/**
 * The subscription options of a publication: lists them, and buys the one chosen through Google
 * Play (then orders it and offers to read the latest issue) or through the web checkout. A reader
 * who is not signed in signs in first, and the choice resumes afterwards.
 */
class MultisubscriptionDialogPresenter @Inject constructor(
    private val view: SubscriptionView,
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig,
    private val purchaseInteractor: PurchaseInteractor,
    private val newsstandInteractor: NewsstandInteractor,
    private val issueMapper: IssueMapper,
    private val validationInteractor: ValidationInteractor,
    private val purchasesNavigator: PurchasesNavigator,
    private val webViewNavigator: LegalNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val productPurchaseViewMapper: ProductPurchaseViewMapper,
    private val paymentsManager: PaymentsManager,
    private val paymentNavigator: PaymentNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), SubscriptionPresenter {

    /**
     * Set only by showOptions, so it stays null until the options are on screen, and the click
     * handler returns early while it is.
     */
    private var issueDetail: IssueDetail? = null
    /**
     * Kept from getIssueDetail for the purchase summary mapping of a non-store purchase.
     */
    private var campaignCode: String? = null

    /** The option chosen before signing in: its product and the store's SKU. */
    private var pendingOption: Pair<Int, String?>? = null

    /**
     * Selects, in the click handler, between the store purchase flow and the purchase summary
     * screen.
     */
    override fun isGooglePurchase(): Boolean = configurationRepository.isShareEnabled()

    /** With no issue given, the publication's latest issue is loaded with its subscription state. */
    override fun getIssueDetail(issueDetail: IssueDetail?, subscriptionState: SubscriptionState?, publicationId: Int, campaignCode: String?) {
        this.campaignCode = campaignCode
        // Both values given means there is nothing to fetch, and the options show synchronously.
        // If only the issue is given, its id still goes to the lookup below. If only the state is
        // given, it is reused instead of asking validationInteractor.
        if (issueDetail != null && subscriptionState != null) {
            showOptions(issueDetail, subscriptionState)
            return
        }
        // The task returns the mapped detail paired with its state, and doOnSuccess destructures
        // that pair; a failure of either lookup ends in showError.
        runTask(
            task = {
                val (issue, publication) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueDetail?.issueId, campaignCode)
                val detail = issueMapper.mapToIssueDetailView(issue, publication)
                detail to (subscriptionState ?: validationInteractor.getSubscriptionState(detail))
            },
            doOnSuccess = { (detail, state) -> showOptions(detail, state) },
            doOnError = ::showError,
            dispatchers = coroutineDispatchers
        )
    }

    /** [option] is the product of the subscription chosen and [userId] its store SKU, as the dialog passes them. */
    override fun onClickMagazineMultiSubscriptionDialogOption(option: Int, userId: String?, publicationId: String?) {
        // Without a loaded issue there are no options to match, so the click is dropped without
        // any message.
        val detail = issueDetail ?: return
        // The sign-in check comes before the product lookup, so the stored choice is matched
        // against the options only when it is replayed.
        if (!userManagerRepository.isUserLogged()) {
            pendingOption = option to userId
            authenticationNavigator.navigateToWelcomeForResult(view.sourceScreen, REQUEST_CODE_SIGN_IN)
            return
        }
        // option is matched against productId. With no match the view shows the generic error and
        // nothing is bought.
        val subscription = detail.subscriptions.firstOrNull { it.productId == option } ?: return view.onUnexpectedError()
        if (isGooglePurchase()) {
            // The SKU passed by the dialog wins, and the subscription's price SKU is the fallback.
            // For example, a null userId with price.sku set uses price.sku; with neither, the
            // purchase stops with an error.
            val sku = userId ?: subscription.price.sku ?: return view.onUnexpectedError()
            buyOnGooglePlay(detail, sku)
        } else {
            // When the mapper returns null, the summary screen is not opened and the dialog stays
            // up.
            val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(detail, subscription, campaignCode)
                ?: return view.onUnexpectedError()
            purchasesNavigator.navigateToPurchaseSummary(productPurchase)
            // Dismissed only after navigating, so the dialog stays open on every error path above.
            view.dismissDialog()
        }
    }

    /** After signing in the option chosen before goes on. */
    override fun resumeMagazineSubscription() {
        // Cleared before the replay. If the reader is still signed out and the replay stores the
        // choice again, that new value is not wiped.
        pendingOption?.let { (option, sku) ->
            pendingOption = null
            onClickMagazineMultiSubscriptionDialogOption(option, sku)
        }
    }

    override fun onClickPrivacyPolicy() {
        webViewNavigator.navigateToPrivacyPolicy(R.string.legal_notices_item, R.string.privacy_policy_url)
    }

    override fun onClickTermsConditions() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item, R.string.terms_and_conditions_url)
    }

    /**
     * Storing the detail here is what lets option clicks proceed. The two flags passed to the view
     * are whether the configured login URL and the do-not-sell title are non-empty.
     */
    private fun showOptions(detail: IssueDetail, state: SubscriptionState) {
        issueDetail = detail
        view.showSubscriptionList(detail.subscriptions, state)
        view.showTermsAndPrivacyOptions(
            configurationRepository.getFhLoginUrl().isNotEmpty(),
            configurationRepository.getDoNotSellDataTitle().isNotEmpty()
        )
    }

    /**
     * Fetches the store's product details for the SKU in subscription mode, then launches the Play
     * purchase flow with them. The flow hands a completed purchase and its date to
     * orderGooglePurchase, and a failure's response code to onBillingError.
     */
    private fun buyOnGooglePlay(detail: IssueDetail, sku: String) {
        runTask(
            task = { paymentsManager.getSkuDetails(sku, PurchaseMode.SUBSCRIPTION) },
            doOnSuccess = { product ->
                paymentNavigator.launchPurchaseFlow(
                    paymentsManager, product,
                    { purchase, date -> orderGooglePurchase(detail, purchase, date) },
                    ::onBillingError
                )
            },
            doOnError = ::showError,
            dispatchers = coroutineDispatchers
        )
    }

    /** The store took the payment: the order goes to the backend, then the latest issue is offered. */
    private fun orderGooglePurchase(detail: IssueDetail, purchase: GooglePurchase, date: Date) {
        // The loading indicator is hidden on both outcomes below.
        view.showLoading()
        // The order is posted in subscription mode with the dialog's issue converted for the
        // request. Only after it succeeds is the purchase reported and the issue offered for
        // reading.
        runTask(
            task = {
                purchaseInteractor.postGoogleIapOrderForPurchaseMode(date, purchase, PurchaseMode.SUBSCRIPTION, detail.toIssueDetailDdo())
            },
            doOnSuccess = {
                view.hideLoading()
                view.onPurchaseCompleted()
                view.openReadLatestIssueDialog(detail)
            },
            doOnError = {
                view.hideLoading()
                view.showGoogleInAppError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * A cancellation by the reader shows nothing. The three known codes each get their own
     * message, and every other code gets the generic store error.
     */
    private fun onBillingError(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> view.showBillingUnavailableError()
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> view.showItemAlreadyOwnedError()
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> view.showItemUnavailableError()
            else -> view.showGoogleInAppError()
        }
    }

    /**
     * isNetworkError alone decides between the network message and the generic one.
     */
    private fun showError(error: Throwable) {
        if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
    }

    companion object {
        /** The dialog resumes the choice when the sign-in screen answers this request. */
        const val REQUEST_CODE_SIGN_IN = 1006
    }
}
