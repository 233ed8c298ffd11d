/*
 * Drives the issue profile screen. It loads an issue together with its publication, table of
 * contents, recommendations and follow status, then decides what the single-issue and subscription
 * buttons show. It also runs the checkout, purchase, follow, share and reader actions the view
 * triggers. Every load runs through runTask on the injected dispatchers and writes its result into
 * fields such as issueDetail, singleIssueState, subscriptionState, purchaseMode and
 * followItemEntity, which the click handlers read later. issueDetail is lateinit and is assigned
 * only when the issue load succeeds, so handlers that read it depend on that load having finished.
 * A completed order goes to verifyOrderResponse, which checks the entitlement, syncs the library
 * and opens the thank-you page.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import com.android.billingclient.api.BillingClient
import aycrnavigation.AycrSubscriptionNavigator
import app.zalritia.AycrPerksMapper
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.util.formatPrice as formatPriceUtil
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.mapper.IssueMapper
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementValidation
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.isNotFoundError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import config.AppConfig
import app.environment.toIssueDetailDdo
import app.environment.toPriceDdo
import app.dialogs.AlertDialogHelper
import followitems.FollowItemEntity
import tracking.ResourceType
import issue.IssueDetail
import issueviews.IssueList
import issue.IssueView
import issue.PriceView
import viewstate.MagazineProfileError
import viewstate.MagazineProfileViewState
import com.calnovo.app.util.SubscriptionPeriodUtils
import payments.PaymentsManager
import analytics3.OrderAnalyticsTracker
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import order.OrderResult
import resources.ResourceProvider
import subscription.Subscription
import timber.log.Timber
import app.articles.model.TocStory
import user.session.UserSession
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements MagazineProfileContract for the hybrid view. The contract's click actions are exposed
 * as function-typed properties whose getters build a new lambda on each read. State lives only in
 * the fields below and is rebuilt by getIssueDetail or refreshMagazineStatus.
 */
class MagazineProfilePresenter @Inject constructor(
    val view: MagazineProfileHybridView,
    private val newsstandInteractor: NewsstandInteractor,
    val magazineProfileInteractor: MagazineProfileInteractor,
    val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val purchaseInteractor: PurchaseInteractor,
    private val userManagerRepository: UserSession,
    private val connectivityRepository: ConnectivityRepository,
    private val issueMapper: IssueMapper,
    private val productPurchaseViewMapper: ProductPurchaseViewMapper,
    private val aycrSubscriptionPageNavigator: AycrSubscriptionNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val issueNavigator: IssueNavigator,
    val validatorInteractor: ValidationInteractor,
    private val configurationRepository: AppConfig,
    val resources: ResourceProvider,
    private val followItemInteractor: FollowItemInteractor,
    private val aycrStartReadingInteractor: AycrPerksMapper,
    private val paymentsManager: PaymentsManager,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val dialogNavigator: AlertDialogHelper,
    private val authenticationNavigator: AuthenticationNavigator,
    val purchasesNavigator: PurchasesNavigator,
    private val purchaseAnalytics: OrderAnalyticsTracker,
    private val paymentNavigator: PaymentNavigator
) : BasePresenter(), MagazineProfileContract {

    /**
     * Assigned inside getIssueInformation's task, so it exists from the issue load's success
     * onward. Reading it earlier throws UninitializedPropertyAccessException. For that reason the
     * follow, share and refresh handlers check ::issueDetail.isInitialized first.
     */
    lateinit var issueDetail: IssueDetail
    /**
     * Set by the single-issue and subscription click handlers before any authorization or purchase
     * step. It survives a login round trip, letting the status checks resume the purchase when the
     * view is recreated. makeFreePurchase, sendZenithOrder, verifyOrderResponse and
     * onGooglePurchaseUpdated all branch on it.
     */
    override var purchaseMode: PurchaseMode? = null

    /**
     * Null until getSingleIssueStatus succeeds. While it is null, the single-issue click does
     * nothing for a logged-in user and the reader clause is not rendered.
     */
    private var singleIssueState: IssueEntitlementValidation? = null
    /**
     * Null until getSubscriptionStatus succeeds. While it is null, the subscription click, the
     * options dialog and the start-reading navigation all do nothing.
     */
    private var subscriptionState: SubscriptionState? = null
    /**
     * Holds the last non-null recommendations result, so the recommendation impression event can
     * be sent later.
     */
    private var recommendations: List<IssueView>? = null
    /**
     * Non-null means the publication is followed. Its id is what an unfollow deletes. It holds the
     * first entry of the follow-status list, is cleared on any status error or successful
     * unfollow, and is set from the add response.
     */
    private var followItemEntity: FollowItemEntity? = null
    /**
     * Replaced on every successful table-of-contents load, and becomes empty when the response or
     * its stories are null.
     */
    internal var tocStories: List<TocStory> = emptyList()
    /**
     * Guards against opening the reader twice. Both status callbacks may open it when the view was
     * started to open the reader, and whichever finishes first sets this flag.
     */
    private var isReaderLaunched: Boolean = false

    /**
     * Builds the publication resource from the loaded issue. This needs issueDetail to be set and
     * categories to be non-empty, since first() throws NoSuchElementException on an empty list.
     */
    private suspend fun addFollowedItem(): List<FollowItemEntity> = followItemInteractor.addFollowItem(
        ResourceType.PublicationResource(
            issueDetail.publicationName,
            issueDetail.categories.first().id,
            view.sourceScreen
        ),
        issueDetail.publicationId
    )

    /**
     * Overload used before the issue is loaded, from getIssueDetail and refreshMagazineStatus. The
     * resource carries only the source screen. For a logged-out user nothing is fetched and the
     * follow fields stay as they are.
     */
    private fun getFollowPublication(publicationId: Int) {
        if (userManagerRepository.isUserLogged()) {
            runTask(task = {
                followItemInteractor.getFollowStatus(
                    ResourceType.PublicationResource(view.sourceScreen),
                    publicationId
                )
            },

                doOnSuccess = { followItemList ->
                    followItemEntity = followItemList.firstOrNull()
                    view.showFollowPublication(followItemList.isNotEmpty())
                },
                doOnError = { doOnFollowPublicationError() },
                dispatchers = coroutineDispatchers)
        }
    }

    /**
     * Overload used once the issue is loaded. It carries the publication name and first category,
     * so categories must not be empty. Success and error handling match the id-based overload.
     */
    private fun getFollowPublication(issueDetail: IssueDetail) {
        if (userManagerRepository.isUserLogged()) {
            runTask(task = {
                followItemInteractor.getFollowStatus(
                    ResourceType.PublicationResource(
                        issueDetail.publicationName,
                        issueDetail.categories.first().id,
                        view.sourceScreen
                    ),
                    issueDetail.publicationId
                )
            },

                doOnSuccess = { followItemList ->
                    followItemEntity = followItemList.firstOrNull()
                    view.showFollowPublication(followItemList.isNotEmpty())
                },
                doOnError = { doOnFollowPublicationError() },
                dispatchers = coroutineDispatchers)
        }
    }

    /**
     * Any failure reading the follow status is shown as not followed.
     */
    private fun doOnFollowPublicationError() {
        followItemEntity = null
        view.showFollowPublication(false)
    }

    /**
     * Deletes by the stored follow item id and describes the publication with the loaded issue's
     * name and first category.
     */
    private suspend fun deleteFollowedItem(followItemId: String) {
        followItemInteractor.deleteFollowItem(listOf(followItemId),
            ResourceType.PublicationResource(
                issueDetail.publicationName,
                issueDetail.categories.first().id,
                view.sourceScreen
            ),
            listOf(issueDetail.publicationId)
        )
    }

    /**
     * Fetches the issue and publication as a pair and maps them to issueDetail inside the
     * background task. Because of this, every success step below runs with the field already set.
     * The two status checks run concurrently with default callbacks and isRecreating false.
     */
    private fun getIssueInformation(publicationId: Int, issueId: Int?, campaignCode: String?) {
        runTask(task = {
            val details = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
            issueDetail = issueMapper.mapToIssueDetailView(details.first, details.second)
        },
            doOnSuccess = {
                getSingleIssueStatus(issueDetail, campaignCode)
                getSubscriptionStatus(issueDetail, campaignCode)
                showIssueData(issueDetail)
                if (configurationRepository.hasFollowPublication()) {
                    getFollowPublication(issueDetail)
                }
            },
            doOnError = { throwable -> handleError(throwable, publicationId, issueId) },
            dispatchers = coroutineDispatchers)
    }

    /**
     * Runs only when an issue id is given. With a null issueId no request starts, and this method
     * never hides the table-of-contents shimmer. The list is shown only when the response has
     * items, but the shimmer is hidden in both the success and error paths.
     */
    private fun getTocList(issueId: Int?, publicationId: Int) {
        issueId?.let { id ->
            runTask(task = { magazineProfileInteractor.getTocList(id) },
                doOnSuccess = { response ->
                    tocStories = response?.stories ?: emptyList()
                    // list code of the table of contents section
                    response?.code = "3"
                    if (response?.items.isNullOrEmpty().not()) view.showTocList(response!!, id, publicationId)
                    view.hideTocListShimmer()
                },
                doOnError = { throwable ->
                    handleError(throwable, publicationId, issueId)
                    view.hideTocListShimmer()
                },
                dispatchers = coroutineDispatchers)
        }
    }

    /**
     * The first matching branch wins, so order matters. Owned beats everything, and a
     * reader-clause app sends every other state to showReaderClauseSubscription. A special issue
     * then hides the button unless the state is Aycr. For example, a special issue with a Classic
     * state hides the button, while the same issue with an Aycr state shows the aycr call to
     * action.
     */
    private fun presentSubscriptionStatus(state: SubscriptionState) {
        when {
            state is SubscriptionState.Owned -> {
                view.render(MagazineProfileViewState.SubscriptionInfo(null))
            }
            isReaderClausedApp() -> {
                showReaderClauseSubscription()
            }
            isSpecialIssue(issueDetail) && state !is SubscriptionState.Aycr -> {
                view.hideSubscriptionButton()
            }
            state is SubscriptionState.Included -> {
                view.render(MagazineProfileViewState.SubscriptionInfo(null))
            }
            state is SubscriptionState.Aycr -> {
                view.render(MagazineProfileViewState.SubscriptionInfo(resources.getString(R.string.issue_profile_aycr_cta)))
            }
            state is SubscriptionState.Classic -> {
                showClassicBasedSubscriptionInfo()
            }
            state is SubscriptionState.TimeBased -> {
                showTimeBasedSubscriptionInfo()
            }
        }
    }

    /**
     * Returns true, after rendering subscription info with no title, when Google billing is active
     * and the default subscription has no sku. Both subscription info builders stop as soon as
     * this returns true.
     */
    private fun checkSubscriptionNullSku(): Boolean {

        var status: Boolean = false

        if (isGooglePurchase() && issueDetail.defaultSubscription?.price?.sku.isNullOrEmpty()) {

            view.render(MagazineProfileViewState.SubscriptionInfo(null))
            status = true

        }

        return status
    }

    /**
     * Owned and Checkout are tested before the reader-clause check, so reader-clause apps still
     * show the read and add-to-library buttons. Free and Locked both render a purchase button with
     * no title.
     */
    private fun presentIssueStatus(state: IssueEntitlementValidation) {
        when {
            state is IssueEntitlementValidation.Owned -> {
                view.render(MagazineProfileViewState.PurchaseButton(resources.getString(R.string.read_button)))
            }
            state is IssueEntitlementValidation.Checkout -> {
                view.render(MagazineProfileViewState.PurchaseButton(resources.getString(R.string.add_library_button)))
            }
            isReaderClausedApp() -> {
                showReaderClauseSubscription()
            }
            state is IssueEntitlementValidation.PayToAccess -> {
                showSinglePurchaseInfo(issueDetail.price)
            }
            state is IssueEntitlementValidation.Free || state is IssueEntitlementValidation.Locked -> {
                view.render(MagazineProfileViewState.PurchaseButton(null))
            }
        }
    }

    /**
     * Uses the issue's own numIssues when it is positive, otherwise the default subscription's
     * credits, otherwise 0. A count of 0 returns an empty string instead of dividing. Example: a
     * regularPrice of 24.0 over 12 issues formats 2.0 in the currency and wraps it as
     * "(price/unit)" with the per-issue unit string.
     */
    private fun getPricePerIssue(subscription: Subscription): String {
        val numIssues = if (issueDetail.numIssues > 0) issueDetail.numIssues else issueDetail.defaultSubscription?.product?.credits ?: 0

        return if (numIssues != 0) {
            val formattedPricePerIssue = subscription.price.currencyCode?.let { formatPriceUtil(it, subscription.price.regularPrice / numIssues) }
            "($formattedPricePerIssue/${resources.getString(R.string.price_per_issue_unit)})"
        } else {
            ""
        }
    }

    /**
     * Returns an empty string when no currency code is known, instead of a formatted amount.
     */
    private fun formatPrice(currencyCode: String?, price: Double) = currencyCode?.let { formatPriceUtil(it, price) } ?: ""

    /**
     * Renders the reader clause only once both states are known and the user neither owns nor can
     * check out the issue. The two status loads finish in any order, and this is reached from both
     * presenters, so the later of the two is the one that renders it.
     */
    private fun showReaderClauseSubscription() {
        if (singleIssueState != null && singleIssueState !is IssueEntitlementValidation.Owned && singleIssueState !is IssueEntitlementValidation.Checkout) {
            if (subscriptionState != null && subscriptionState !is SubscriptionState.Owned) {
                view.render(MagazineProfileViewState.ReaderClause(userManagerRepository.isUserLogged()))
            }
        }
    }

    private fun isMultiSubscription(issueDetail: IssueDetail) = issueDetail.subscriptions.size > 1

    // coupon type 3 marks a mini subscription
    private fun isMiniSubscription(coupon: PriceView.CouponView) = coupon.type == 3
    /**
     * True when the current issue appears in its own special-issue list.
     */
    private fun isSpecialIssue(issueDetail: IssueDetail) = issueDetail.specialIssueList.any { it.issueId == issueDetail.issueId }

    /**
     * Always false when the latest issue id is unknown, so such issues are treated as back issues
     * by the warning and by order verification.
     */
    private fun isShowingLatestIssue(issueDetail: IssueDetail): Boolean {
        val issueId = issueDetail.issueId
        val latestIssueId = issueDetail.latestIssueId

        return latestIssueId != null && issueId == latestIssueId
    }

    private fun trackClickSignInReaderAppEvent() {
        magazineProfileInteractor.trackClickSignInReaderAppEvent()
    }

    /**
     * Tracks the start of a purchase, then opens the start-reading page with the aycr view mapped
     * from the issue and the current state. Nothing opens while subscriptionState is null.
     */
    private fun handleAccessBasedSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        trackStartPurchase()
        subscriptionState?.let {
            aycrSubscriptionPageNavigator.navigateToAycrStartReading(
                issueDetail.issueId,
                issueDetail.publicationId,
                aycrStartReadingInteractor.mapIssueViewToAycrView(
                    issueDetail,
                    it
                ),
                it,
                issueDetail,
                campaignCode
            )
        }
    }

    private fun trackStartPurchase() {
        magazineProfileInteractor.trackStartPurchase()
    }

    /**
     * Only Google billing handles time-based subscriptions. On other billing paths this does
     * nothing.
     */
    private fun handleTimeBasedSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        if (isGooglePurchase()) {
            shouldShowLatestIssueWarning(issueDetail) {
                handleGoogleSubscription(issueDetail, campaignCode)
            }
        }
    }

    /**
     * Behind the back-issue warning: several subscriptions open the options dialog. Google billing
     * with a price not marked free (a null isFree counts as not free) starts the billing flow for
     * the default sku. Anything else goes to doBraintreeSubscription.
     */
    private fun handleClassicSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        shouldShowLatestIssueWarning(issueDetail) {
            when {
                isMultiSubscription(issueDetail) -> {
                    showMultiSubscriptionOptionsDialog(campaignCode)
                }
                isGooglePurchase() && issueDetail.defaultSubscription?.price?.isFree != true -> {
                    issueDetail.defaultSubscription?.price?.sku?.let { handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, it) }
                }
                else -> {
                    doBraintreeSubscription(issueDetail, campaignCode)
                }
            }
        }
    }

    /**
     * On a back issue, or when the latest issue is unknown, onContinue runs only from the warning
     * dialog, which shows the latest cover or an empty string. On the latest issue it runs at
     * once.
     */
    private fun shouldShowLatestIssueWarning(issueDetail: IssueDetail, onContinue: () -> Unit) {

        if (!isShowingLatestIssue(issueDetail)) {
            view.showMagazineSubscriptionWarningDialog(issueDetail.publicationName, issueDetail.latestIssueCover ?: "", onContinue)
        } else {
            onContinue()
        }

    }

    /**
     * Decides between the Google billing flow and the other checkout paths throughout this class.
     */
    override fun isGooglePurchase(): Boolean = magazineProfileInteractor.shouldHandleGooglePurchase()

    // region MagazineProfileContract implementation

    override val openReader: (Boolean) -> Unit
        get() = { afterCheckout ->

            view.render(MagazineProfileViewState.Shimmer())

            runTask(task = { calnovoSdkInteractor.openReader(issueDetail.publicationId, issueDetail.issueId, afterCheckout) },
                doOnSuccess = { view.render(MagazineProfileViewState.Loading) },
                doOnError = { throwable -> handleError(throwable, issueDetail.publicationId, issueDetail.issueId) },
                dispatchers = coroutineDispatchers
            )

            Unit
        }

    /**
     * Tracks the card click with its recommendation id, position and list name before navigating,
     * so the event is sent even if navigation fails.
     */
    override val openIssueDetail: (IssueView, View, String, Int, String) -> Unit
        get() = { issueView, sharedView, sourceScreen, position, listName ->

            magazineProfileInteractor.trackClickIssueProfileCard(
                issueView.publicationId,
                issueView.issueId,
                issueView.recommendationId,
                position,
                listName,
                sourceScreen
            )

            issueNavigator.navigateToIssueDetail(issueView, sharedView, sourceScreen)

            Unit
        }

    /**
     * Sends the recommendation impression only when a non-empty list has been loaded. Otherwise it
     * does nothing.
     */
    override val trackShowRecommendActionEventYusp: () -> Unit
        get() = {
            recommendations?.takeIf { it.isNotEmpty() }?.apply {
               magazineProfileInteractor.trackShowRecommendActionEventYusp(this)
            }
        }

    override val openIssueCover: (View, String, String) -> Unit
        get() = { sharedImageView, publicationName, issueCoverImage ->
            issueNavigator.navigateToIssueCover(sharedImageView, publicationName, issueCoverImage)
            Unit
        }

    /**
     * The tracking call takes the issue and publication ids as strings, while navigation uses the
     * category id and title.
     */
    override val openIssueCategory: (Int, String, String, String) -> Unit
        get() = { categoryId, categoryTitle, issueId, publicationId ->

            magazineProfileInteractor.trackOnOpenCategoryClick(issueId, publicationId)
            issueListNavigator.navigateToCategoryIssueList(categoryId, categoryTitle)

            Unit
        }

    /**
     * Shows the shimmer, opens the story's articles in the background with all story parameters,
     * and renders Loading on success. Failures go to handleError with the given ids.
     */
    override val openTocStory: (Int, String, Int, String, Int, Int, String?) -> Unit
        get() = { position, uniqueStoryId, storyId, listName, issueId, publicationId, storyTitle ->

            view.render(MagazineProfileViewState.Shimmer())
            runTask(task = { openTocStoryArticles(storyId, publicationId, issueId, storyTitle, listName, position, uniqueStoryId) },
                doOnSuccess = { view.render(MagazineProfileViewState.Loading) },
                doOnError = { throwable -> handleError(throwable, publicationId, issueId) },
                dispatchers = coroutineDispatchers)

            Unit
        }

    /**
     * Tracks the click, then opens the full table of contents for the given issue.
     */
    override val openTocList: (Int, Int) -> Unit
        get() = { issueId, publicationId ->
            magazineProfileInteractor.trackOpenTocListClickEvent(issueId, publicationId)
            issueListNavigator.navigateToTocList(issueId, publicationId)

            Unit
        }

    /**
     * Tracks with the passed ids but navigates with the issueDetail field, so the issue must
     * already be loaded.
     */
    override val openIssueMoreInfo: (Int, Int) -> Unit
        get() = { issueId, publicationId ->

            magazineProfileInteractor.trackOpenIssueMoreInfoEvent(issueId, publicationId)
            issueNavigator.navigateToIssueMoreDetail(issueDetail)

            Unit
        }

    /**
     * Arguments arrive as publicationId then issueId and are forwarded in that order.
     */
    override val openPublicationIssueList: (Int, Int) -> Unit
        get() = { publicationId, issueId ->

            issueListNavigator.navigateToPublicationList(publicationId, issueId)

            Unit
        }

    /**
     * The four loads start at once and finish in any order. With follow publication on, logged-out users get
     * the follow button in its default state.
     */
    override fun getIssueDetail(publicationId: Int, issueId: Int?, campaignCode: String?) {
        view.showShimmers()
        getIssueInformation(publicationId, issueId, campaignCode)
        // The table of contents is fetched only when an issue id was passed.
        getTocList(issueId, publicationId)
        getRecommendations(publicationId)
        if (configurationRepository.hasFollowPublication()) {
            // Runs before issueDetail exists. When the issue load succeeds, the issueDetail
            // overload fetches the follow status again.
            getFollowPublication(publicationId)
            if (!userManagerRepository.isUserLogged()) {
                view.followPublicationStatus(true)
            }
        }
    }

    override val openRecommendationsList: (String, Int) -> Unit
        get() = { title, publicationId ->

            issueListNavigator.navigateToRecommendationsIssueList(title, publicationId)

            Unit
        }

    /**
     * purchaseMode is recorded before the login check, so the choice survives authorization and
     * can be resumed by the status check. The Boolean says whether a successful checkout should
     * open the reader. A logged-in user with a Free, Locked or still-unknown state gets no action
     * beyond tracking.
     */
    override val onClickSingleIssueButton: (Boolean) -> Unit
        get() = {
            this.purchaseMode = PurchaseMode.SINGLE_ISSUE
            trackClickSingleIssuePurchase(issueDetail)
            if (!userManagerRepository.isUserLogged()) {
                requestAuthorization()
            } else {
                when (singleIssueState) {
                    is IssueEntitlementValidation.PayToAccess -> handlePayToAccessPurchase(issueDetail)
                    is IssueEntitlementValidation.Checkout -> handleCheckoutToAccess(issueDetail, it)
                    is IssueEntitlementValidation.Owned -> openReader(false)
                    else -> Unit
                }
            }
        }

    /**
     * The tracking flag is true whenever the state is not Aycr, including while it is still null.
     */
    override val onClickSubscriptionButton: (String?) -> Unit
        get() = { campaignCode ->
            purchaseMode = PurchaseMode.SUBSCRIPTION
            trackClickSubscriptionPurchase(issueDetail, campaignCode, subscriptionState !is SubscriptionState.Aycr)
            if (userManagerRepository.isUserLogged()) {
                // A null subscription state leaves a logged-in click with no action beyond
                // tracking.
                subscriptionState?.let {
                    when (it) {
                        is SubscriptionState.Owned -> {
                            // An owned subscription offers to read the latest issue instead of
                            // buying.
                            view.openReadLatestIssueDialog(issueDetail)
                        }
                        else -> {
                            selectSubscriptionState(it, campaignCode)
                        }
                    }
                }
            } else {
                // For logged-out users, Aycr goes straight to login. A publication with several
                // subscriptions first goes through selectSubscriptionState, and a single
                // subscription shows the back-issue warning before login.
                if (subscriptionState is SubscriptionState.Aycr) {
                    requestAuthorization()
                } else {
                    if (isMultiSubscription(issueDetail)) {
                        subscriptionState?.let {
                            selectSubscriptionState(it, campaignCode)
                        }
                    } else {
                        shouldShowLatestIssueWarning(issueDetail) {
                            requestAuthorization()
                        }
                    }
                }
            }
        }

    /**
     * Opens the reader after a checkout only when the caller asked for it.
     */
    private fun getSingleIssueStatusSuccess(state: IssueEntitlementValidation, shouldOpenReader: Boolean) {
        if (shouldOpenReader) {
            openReader(false)
        }
    }

    /**
     * Stores and presents the single-issue state. When the view is being recreated and a
     * single-issue purchase was pending but the issue is not owned, it repeats the click. For
     * example, after login on a PayToAccess issue it resumes with onClickSingleIssueButton(false).
     * It then renders Loading to drop the shimmer and calls onSuccess.
     */
    override fun getSingleIssueStatus(issueDetail: IssueDetail,
                                      campaignCode: String?,
                                      onSuccess: ((IssueEntitlementValidation) -> Unit)?,
                                      onError: (() -> Unit)?,
                                      isRecreating: Boolean) {
        runTask(task = {
            validatorInteractor.getSingleIssueState(issueDetail.issueId, issueDetail.publicationId)
        },
            doOnSuccess = { state ->
                singleIssueState = state
                presentIssueStatus(state)
                if (isRecreating && state !is IssueEntitlementValidation.Owned && purchaseMode == PurchaseMode.SINGLE_ISSUE) {
                    // Resuming with false means a later checkout does not open the reader.
                    onClickSingleIssueButton(false)
                }
                if (view.openReaderFromIntent && state is IssueEntitlementValidation.Owned && !isReaderLaunched) {
                    // Set before opening so the subscription callback cannot open the reader a
                    // second time.
                    isReaderLaunched = true
                    openReader(false)
                }
                view.render(MagazineProfileViewState.Loading)
                onSuccess?.invoke(state)
            },
            doOnError = { throwable ->
                handleError(throwable, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            dispatchers = coroutineDispatchers)
    }

    /**
     * Same sequence as getSingleIssueStatus for the subscription state. A pending subscription
     * purchase resumes with the given campaign code when the view is recreated and the
     * subscription is not owned.
     */
    override fun getSubscriptionStatus(issueDetail: IssueDetail,
                                       campaignCode: String?,
                                       onSuccess: ((SubscriptionState) -> Unit)?,
                                       onError: (() -> Unit)?,
                                       isRecreating: Boolean) {
        runTask(task = { validatorInteractor.getSubscriptionState(issueDetail) },
            doOnSuccess = {
                subscriptionState = it
                presentSubscriptionStatus(it)
                if (isRecreating && it !is SubscriptionState.Owned && purchaseMode == PurchaseMode.SUBSCRIPTION) {
                    // Repeats the subscription click so the flow continues where the login
                    // interrupted it.
                    onClickSubscriptionButton(campaignCode)
                }
                if (view.openReaderFromIntent && it is SubscriptionState.Owned && !isReaderLaunched) {
                    // Set before opening so the single-issue callback cannot open the reader a
                    // second time.
                    isReaderLaunched = true
                    openReader(false)
                }
                view.render(MagazineProfileViewState.Loading)
                onSuccess?.invoke(it)
            },
            doOnError = { throwable ->
                handleError(throwable, issueDetail.publicationId, issueDetail.issueId)
                onError?.invoke()
            },
            dispatchers = coroutineDispatchers)
    }

    /**
     * Maps each recommendation to an IssueView, converting its publication id with toInt. A null
     * result leaves recommendations unchanged and shows no list, but the shimmer is still hidden.
     * Errors pass only the publication id, so a not-found error renders nothing but Loading.
     */
    private fun getRecommendations(publicationId: Int) = runTask(task = { magazineProfileInteractor.getRecommendations(publicationId)?.map {
        IssueView(it.id, it.publicationId.toInt(), it.name, it.coverImage, it.publicationName, recommendationId = it.recommendationId)
    } },
        doOnSuccess = {
            it?.let {
            // Kept so trackShowRecommendActionEventYusp can report this list later.
            recommendations = it
            val recommendedList = IssueList(it.toList()).apply {
                // list code of the recommendations section
                code = "2"
            }
            // The list is shown only when it has issues.
            if (recommendedList.issues.isNullOrEmpty().not()) view.showRecommendedIssues(recommendedList)
            }
            view.hideRecommendationsListShimmer()
        },
        doOnError = { error ->
            handleError(error, publicationId)
            view.hideRecommendationsListShimmer()
        },
        dispatchers = coroutineDispatchers)

    /**
     * Free trials take priority over introductory prices. For example, a single subscription with
     * both a free trial period and an introductory price shows the free-trial offer. With several
     * subscriptions, one having a free trial is enough to show the multi free-trial text.
     */
    private fun showTimeBasedSubscriptionInfo() {

        if (!checkSubscriptionNullSku()) {

            val subscriptions = issueDetail.subscriptions
            val abFreeTrialAvailable = subscriptions.any { !it.freeTrialPeriod.isNullOrEmpty() }
            val abIntroductoryPriceAvailable = subscriptions.any { it.introductoryPrice != null }

            when {
                subscriptions.size == 1 -> subscriptions.first().apply {
                    when {
                        abFreeTrialAvailable -> showSingleSubWithFreeTrialOffer(this)
                        abIntroductoryPriceAvailable -> showSingleSubWithIntroductoryPriceOffer(this)
                        else -> showSingleSubWithoutOffer(this)
                    }
                }
                abFreeTrialAvailable -> showMultiSubWithFreeTrialOffer()
                // The list cannot be empty here, because any() found an introductory price.
                abIntroductoryPriceAvailable -> showMultiSubWithIntroductoryPriceOffer(subscriptions)
                else -> showMultiSubWithoutOffer()
            }

        }

    }

    /**
     * With several subscriptions and no offer, it shows a generic options label instead of a
     * price.
     */
    private fun showMultiSubWithoutOffer() {
        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                title = resources.getString(R.string.subscribe_button),
                price = resources.getString(R.string.subscribe_options_title)
        )
        view.render(subscriptionInfo)
    }

    /**
     * Shows the lowest display price as a "from" label, formatted in the currency of the first
     * subscription carrying that price. Example: prices 9.99 and 4.99 show "from" with 4.99.
     */
    private fun showMultiSubWithIntroductoryPriceOffer(subscriptions: List<Subscription>) {
        val displayPrices = subscriptions.map { it.price.displayPrice }
        displayPrices.minOrNull()?.let { minDisplayPrice ->
            val minDisplayPriceSubscription = subscriptions.first() { it.price.displayPrice == minDisplayPrice }
            val formattedPrice = formatPrice(minDisplayPriceSubscription.price.currencyCode, minDisplayPriceSubscription.price.displayPrice)
            val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                    title = resources.getString(R.string.subscribe_button),
                    price = resources.getString(R.string.multisubscription_option_from, formattedPrice)
            )
            view.render(subscriptionInfo)
        }
    }

    /**
     * With several subscriptions, one having a free trial is enough to show the free-trial button
     * with the multiple-trial disclaimer.
     */
    private fun showMultiSubWithFreeTrialOffer() {
        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                title = resources.getString(R.string.issue_profile_free_trial_button),
                price = resources.getString(R.string.subscription_multiple_free_trial_disclaimer),
                isFreeTrial = true
        )
        view.render(subscriptionInfo)
    }

    /**
     * Shows the display price, the price joined to the formatted term with " | ", the credits as
     * the issue count and the auto-renewal disclaimer.
     */
    private fun showSingleSubWithoutOffer(subscription: Subscription) {
        val formattedDisplayPrice = formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)
        val timePeriodDescription = SubscriptionPeriodUtils.formatPeriod(subscription.product.termAmount, subscription.subscriptionPeriod)
        val displayPriceWithTimePeriod = "${formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)} | $timePeriodDescription"

        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                title = resources.getString(R.string.subscribe_button),
                period = displayPriceWithTimePeriod,
                price = formattedDisplayPrice,
                issues = subscription.product.credits,
                disclaimer = resources.getString(R.string.multisubscription_autorenewal_disclaimer_param, resources.getString(R.string.autorenewal_disclaimer)),
                isFreeTrial = false
        )
        view.render(subscriptionInfo)
    }

    /**
     * Needs the introductory price, the offer period and the subscription period. If any is
     * missing, it builds nothing and renders a generic error. Recurrent-payment offers use a
     * disclaimer that also names the subscription period, while single-payment offers name only
     * the offer period.
     */
    private fun showSingleSubWithIntroductoryPriceOffer(subscription: Subscription) {

        val apply: MagazineProfileViewState.SubscriptionInfo? = if (subscription.introductoryPrice == null || subscription.introductoryOfferPeriod == null || subscription.subscriptionPeriod == null) null else {
            val formattedIntroductoryPrice = subscription.price.currencyCode?.let { formatPrice(it, subscription.introductoryPrice!!) }
            val formattedRegularPrice = subscription.price?.currencyCode?.let { formatPrice(it, subscription.price?.regularPrice!!) }
            val disclaimerText = if (subscription.isRecurrentPaymentOffer) resources.getString(R.string.issue_profile_time_based_recurrent_payment, formattedIntroductoryPrice.orEmpty(), subscription.subscriptionPeriod!!, subscription.introductoryOfferPeriod!!)
            else resources.getString(R.string.issue_profile_time_based_single_payment, formattedIntroductoryPrice.orEmpty(), subscription.introductoryOfferPeriod!!)
            MagazineProfileViewState.SubscriptionInfo(
                    title = resources.getString(R.string.subscribe_button),
                    period = resources.getString(R.string.issue_profile_time_based_price_label, formattedRegularPrice.orEmpty(), subscription.subscriptionPeriod!!, ""),
                    price = formattedRegularPrice,
                    disclaimer = resources.getString(R.string.multisubscription_autorenewal_disclaimer_param, resources.getString(R.string.autorenewal_disclaimer)),
                    disclaimerAlt = disclaimerText,
                    isFreeTrial = true,
                    introductoryPrice = formattedIntroductoryPrice)
        }

        // Renders the built info when it exists, otherwise the generic error.
        apply?.apply(view::render) ?: view.render(MagazineProfileViewState.Error(MagazineProfileError.Generic))

    }

    /**
     * Needs both the subscription period and the free trial period. If either is missing, it logs
     * a warning and renders a generic error instead of partial text.
     */
    private fun showSingleSubWithFreeTrialOffer(subscription: Subscription) {
        val formattedDisplayPrice = formatPrice(subscription.price.currencyCode, subscription.price.displayPrice)

        when {

            subscription.subscriptionPeriod == null || subscription.freeTrialPeriod == null -> {
                Timber.w("Some information about the free trial option appears to be missing")
                view.render(MagazineProfileViewState.Error(MagazineProfileError.Generic))
            }

            else -> {

                val formattedFreeTrialPeriod = subscription.freeTrialPeriod?.lowercase(Locale.getDefault())
                // Collapses every run of whitespace in the formatted label into a single space.
                val disclaimerAlt = resources.getString(R.string.issue_profile_time_based_free_trial_label, formattedFreeTrialPeriod.orEmpty()).replace("\\s+".toRegex(), " ")
                // The introductoryPrice slot carries the lowercased free trial period text, not an
                // amount.
                val introductoryPrice = subscription.freeTrialPeriod?.lowercase(Locale.getDefault())
                val price = resources.getString(R.string.issue_profile_time_based_price_label, formattedDisplayPrice, subscription.subscriptionPeriod!!, "")

                view.render(MagazineProfileViewState.SubscriptionInfo(
                        title = resources.getString(R.string.issue_profile_free_trial_button),
                        period = price,
                        price = formattedDisplayPrice,
                        disclaimer = resources.getString(R.string.multisubscription_autorenewal_disclaimer_freetrial_param, resources.getString(R.string.autorenewal_disclaimer)),
                        introductoryPrice = introductoryPrice,
                        disclaimerAlt = disclaimerAlt,
                        isFreeTrial = true
                ))

            }

        }

    }

    /**
     * Stops when the sku check already rendered. A coupon outside Google billing moves to the
     * discount layout. Several subscriptions show the cheapest tax-inclusive price. A single
     * subscription shows its price text, plus the per-issue text unless the price is free.
     */
    private fun showClassicBasedSubscriptionInfo() {

        if (!checkSubscriptionNullSku()) {

            val numIssues = issueDetail.defaultSubscription?.product?.credits ?: 0
            val coupon = issueDetail.defaultSubscription?.price?.coupon

            if (coupon != null && !isGooglePurchase()) {
                showDiscountMagazineSubscriptionPrice(numIssues)
                return
            }

            if (isMultiSubscription(issueDetail)) {

                // Keeps the earlier subscription on ties and takes the later one only when it is
                // strictly cheaper. Example: tax-inclusive prices of 12.0 and 9.0 pick the 9.0
                // subscription.
                val cheaperSubscription = issueDetail.subscriptions.reduceOrNull { current, next -> if (current.price.taxInclusiveDisplayPrice > next.price.taxInclusiveDisplayPrice) next else current }
                cheaperSubscription?.price?.let {
                    val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                            title = resources.getString(R.string.subscribe_button),
                            price = "From ${formatPriceUtil(it.currencyCode ?: "", it.taxInclusiveDisplayPrice)}",
                            issues = numIssues
                    )
                    view.render(subscriptionInfo)
                }

            } else {

                // Null when there is no default subscription, so the period text is then left out.
                val priceByIssue = issueDetail.defaultSubscription?.let { getPricePerIssue(it) }

                val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                        title = resources.getString(R.string.subscribe_button),
                        price = issueDetail.defaultSubscription?.priceText,
                        hasVat = if (issueDetail.defaultSubscription?.hasVat == true) true else null,
                        periodText = if (issueDetail.defaultSubscription?.price?.isFree == true) null else priceByIssue,
                        issues = numIssues
                )
                view.render(subscriptionInfo)

            }
        }

    }

    /**
     * Several subscriptions open the options dialog. Otherwise the default subscription's sku
     * starts the billing flow in subscription mode, and a missing sku or price does nothing.
     */
    private fun handleGoogleSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        when {
            isMultiSubscription(issueDetail) -> {
                showMultiSubscriptionOptionsDialog(campaignCode)
            }
            else -> {
                issueDetail.defaultSubscription?.price?.apply {
                    sku?.let { handleGooglePurchase(PurchaseMode.SUBSCRIPTION, it) }
                }
            }
        }
    }

    /**
     * A display price of exactly 0.0 takes the free purchase, which uses the subscription's price
     * because the subscription click set purchaseMode. Any other value, including a null price,
     * maps the subscription and opens the purchase summary. The campaign code is passed only when
     * it is not empty.
     */
    private fun doBraintreeSubscription(issueDetail: IssueDetail, campaignCode: String?) {
        when (issueDetail.defaultSubscription?.price?.displayPrice) {
            0.0 -> {
                makeFreePurchase()
            }
            else -> {
                when {
                    campaignCode.isNullOrEmpty() -> {
                        val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(issueDetail, issueDetail.defaultSubscription)
                        purchasesNavigator.navigateToPurchaseSummary(productPurchase!!)
                    }
                    else -> {
                        val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(issueDetail, issueDetail.defaultSubscription, campaignCode)
                        purchasesNavigator.navigateToPurchaseSummary(productPurchase!!)
                    }
                }
            }
        }
    }

    /**
     * A null price, or Google billing without a sku for a paid price, shows the button with no price. The extra
     * trailing flag marks the free variant.
     */
    private fun showSinglePurchaseInfo(price: PriceView?) {
    when {
        // The sku check reads issueDetail.price, which is the same price presentIssueStatus passes
        // in.
        price == null || (isGooglePurchase() && !price.isFree && issueDetail.price?.sku.isNullOrEmpty()) -> view.render(MagazineProfileViewState.PurchaseButton(null))
        price.isFree -> {
            view.render(MagazineProfileViewState.PurchaseButton(resources.getString(R.string.free_purchase_button), price.priceText, if (price.hasVat == true) true else null, true))
        }
        else -> {
            view.render(MagazineProfileViewState.PurchaseButton(resources.getString(R.string.buy_button), price.priceText, if (price.hasVat == true) true else null))
        }
    }

    }

    /**
     * Logged-out users are tracked and sent to login. Logged-in users get one of two disclaimer
     * dialogs, and the start-reading click is tracked afterwards.
     */
    override fun onClickReaderClauseButton() {

        when {
            userManagerRepository.isUserLogged().not() -> {
                trackClickSignInReaderAppEvent()
                requestAuthorization()
            }
            else -> {

                val isAycrSubscription = subscriptionState is SubscriptionState.Aycr
                val showingLatestIssue = isShowingLatestIssue(issueDetail)
                val specialIssue = isSpecialIssue(issueDetail)

                // && binds tighter than ||, so special issues always get the back-issue message.
                // Other issues get it only when the state is not Aycr and the issue is not the
                // latest. For example, Aycr on a back issue or Classic on the latest issue shows
                // the standard message.
                if (!isAycrSubscription && !showingLatestIssue || specialIssue) {

                    dialogNavigator.showResourceMessage(R.string.issue_profile_readerapp_disclaimer_back_issue_message,
                            R.string.issue_profile_readerapp_disclaimer_back_issue_title)
                } else {
                    dialogNavigator.showResourceMessage(R.string.issue_profile_readerapp_disclaimer_message,
                            R.string.issue_profile_readerapp_disclaimer_title)
                }

                trackClickStartReadingReaderAppEvent()
            }
        }
    }

    /**
     * Logged-out users are sent to the welcome screen. Otherwise the button flips before the
     * request and flips back if the request fails, and login-type errors fall back to
     * MagazineProfileError.Login.
     */
    override fun onClickFollowPublicationButton() {
        when {
            userManagerRepository.isUserLogged().not() -> authenticationNavigator.navigateToWelcomeForResult(resources.getString(R.string.an_value_payment_info_source_screen_settings))
            else -> {

                // A stored follow item means the click unfollows using that item's id.
                followItemEntity?.let { followItem ->
                    view.showFollowPublication(false)
                    runTask(task = { deleteFollowedItem(followItem.id) },
                        doOnSuccess = {
                            followItemEntity = null
                            // 1001: publication unfollowed
                            view.showFollowedPublicationSuccess(1001, issueDetail.publicationName)
                        },
                        doOnError = { error ->
                            view.showFollowPublication(true)
                            renderError(error, MagazineProfileError.Login)
                        },
                        dispatchers = coroutineDispatchers)
                    // Returning Unit keeps the let result non-null, so the follow branch after ?:
                    // does not also run.
                    Unit
                } ?: run {
                    // Following reads the loaded issue's name and category, so nothing happens
                    // before the issue load succeeds.
                    if (::issueDetail.isInitialized) {
                        view.showFollowPublication(true)
                        // The first entry of the add response becomes the stored follow item, so
                        // it must not be empty.
                        runTask(task = { addFollowedItem() },
                            doOnSuccess = { followResponse ->
                                followItemEntity = followResponse.first()
                                // 1000: publication followed
                                view.showFollowedPublicationSuccess(1000, issueDetail.publicationName)
                            },
                            doOnError = { error ->
                                view.showFollowPublication(false)
                                renderError(error, MagazineProfileError.Login)
                            },
                            dispatchers = coroutineDispatchers)
                    }
                }
            }
        }
    }

    private fun trackClickStartReadingReaderAppEvent() {
        magazineProfileInteractor.trackClickStartReadingReaderAppEvent()
    }

    /**
     * The options dialog opens only once the subscription state is known.
     */
    private fun showMultiSubscriptionOptionsDialog(campaignCode: String?) {
        subscriptionState?.let { view.showMagazineSubscriptionOptions(issueDetail, it, campaignCode) }
    }

    /**
     * Owned, Included and any other state take no action here.
     */
    private fun selectSubscriptionState(state: SubscriptionState, campaignCode: String?) {
        when (state) {
            is SubscriptionState.Classic -> handleClassicSubscription(issueDetail, campaignCode)
            is SubscriptionState.TimeBased -> handleTimeBasedSubscription(issueDetail, campaignCode)
            is SubscriptionState.Aycr -> handleAccessBasedSubscription(issueDetail, campaignCode)
            else -> Unit
        }
    }

    /**
     * Shows the shimmer and runs the checkout. On success it confirms and refreshes the
     * single-issue state, which may then open the reader. On failure it drops the shimmer before
     * rendering the checkout error.
     */
    private fun handleCheckoutToAccess(issueDetail: IssueDetail, shouldOpenReader: Boolean) {

        view.render(MagazineProfileViewState.Shimmer())

        runTask(task = { checkoutToAccess(issueDetail) },
            doOnSuccess = {
                view.confirmMagazineCheckout()
                getSingleIssueStatus(issueDetail, onSuccess = { getSingleIssueStatusSuccess(it, shouldOpenReader) }, onError = { })
            },
            doOnError = {
                view.render(MagazineProfileViewState.Loading)
                view.render(MagazineProfileViewState.Error(MagazineProfileError.Checkout))
            },
            dispatchers = coroutineDispatchers)

    }

    /**
     * Google billing with a price not marked free starts the billing flow for the issue's sku, and
     * a missing sku does nothing. A free price opens the free-purchase dialog. Any other case maps
     * the issue and opens the purchase summary.
     */
    private fun handlePayToAccessPurchase(issueDetail: IssueDetail) {
        when {
            isGooglePurchase() && issueDetail.price?.isFree != true -> {
                issueDetail.price?.apply {
                    sku?.let { handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, it) }
                }
            }
            issueDetail.price?.isFree == true -> {
                view.showFreePurchaseDialog(issueDetail)
            }
            else -> {
                with(productPurchaseViewMapper) {
                    val productPurchase = mapFromIssuePurchaseInfo(issueDetail)
                    purchasesNavigator.navigateToPurchaseSummary(productPurchase!!)
                }
            }
        }

    }

    /**
     * Fetches the billing flow parameters for the sku and mode, then launches the purchase flow.
     * The flow reports either a completed purchase to onGooglePurchaseUpdated or a billing
     * response code to processBillingErrorResponse. A failure to fetch the parameters goes to
     * handleError without ids.
     */
    private fun handleGooglePurchase(purchaseMode: PurchaseMode, sku: String) {
        runTask(task = { paymentsManager.getSkuDetails(sku, purchaseMode) },
            doOnSuccess = { billingFlowParams ->
                paymentNavigator.launchPurchaseFlow(paymentsManager, billingFlowParams,
                    { googlePurchase, transactedDate -> onGooglePurchaseUpdated(googlePurchase, transactedDate) },
                    { responseCode -> processBillingErrorResponse(responseCode) })
            },
            doOnError = { handleError(Throwable("Error while retrieving google billing flow params")) },
            dispatchers = coroutineDispatchers)
    }

    // endregion

    override fun cancelDownload() {
        // Needs issueDetail to be loaded.
        magazineProfileInteractor.cancelDownload(issueDetail.issueId)
    }

    /**
     * Always renders Loading first to remove any shimmer. A not-found error renders the
     * IssueNotFound state only when both ids are present. For example, a not-found from the
     * recommendations load, which passes no issue id, leaves only Loading.
     */
    fun handleError(error: Throwable, publicationId: Int? = null, issueId: Int? = null) {
         view.render(MagazineProfileViewState.Loading)
        when {
            error.isNotFoundError() -> {
                if (publicationId != null && issueId != null) {
                    view.render(MagazineProfileViewState.Error(MagazineProfileError.IssueNotFound, publicationId, issueId))
                }
            }
            error.isNetworkError() -> {
                view.render(MagazineProfileViewState.Error(MagazineProfileError.NoConnection))
            }
            else -> {
                view.render(MagazineProfileViewState.Error(MagazineProfileError.Unknown))
            }
        }
    }

    /**
     * The view's source screen is passed to the welcome screen so the result can be attributed.
     */
    fun requestAuthorization() {
        authenticationNavigator.navigateToWelcomeForResult(view.sourceScreen)
    }

    /**
     * Tracks the open event, shows the issue, fills the recent and special lists, then hides the
     * issues shimmer.
     */
    private fun showIssueData(issueDetail: IssueDetail) {
        trackEventOpenIssueProfile(issueDetail)
        view.showIssueData(issueDetail)
        showRecentIssues(issueDetail)
        showSpecialIssues(issueDetail)
        view.hideIssuesListShimmer()
    }

    private fun showRecentIssues(issueDetail: IssueDetail) {

        // The current issue is excluded, and when nothing remains the list is not shown at all.
        val recentIssues = issueDetail.recentIssueList.filter { it.issueId != issueDetail.issueId }
        if (recentIssues.isEmpty()) return

        IssueList(recentIssues).apply {
            // list code of the recent issues section
            code = "0"
            view.showRecentIssuesList(this)
        }
    }

    private fun showSpecialIssues(issueDetail: IssueDetail) {

        // The current issue is excluded, and when nothing remains the list is not shown at all.
        val specialIssues = issueDetail.specialIssueList.filter { it.issueId != issueDetail.issueId }
        if (specialIssues.isEmpty()) return

        IssueList(specialIssues).apply {
            // list code of the special issues section
            code = "1"
            view.showSpecialIssuesList(this)
        }
    }

    /**
     * Shows the coupon name in the promo box when there is one. A mini subscription shows the
     * discounted text per coupon amount, so amountOne 3.0 gives "price / 3 issues", with toInt
     * dropping any fraction. Otherwise a coupon that changes the display price shows the
     * discounted and original texts, and one that does not shows the regular text.
     */
    private fun showDiscountMagazineSubscriptionPrice(numIssues: Int) {
        issueDetail.defaultSubscription?.let { subscription ->
            subscription.price.coupon?.also { coupon ->
                coupon.name?.let { view.showPromoBox(it) }
                if (isMiniSubscription(coupon)) {
                    val items = coupon.amountOne.toInt()
                    subscription.discountPriceText?.also {
                        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                                title = resources.getString(R.string.subscribe_button),
                                price = "$it / ${"%d issues".format(items)}")
                        view.render(subscriptionInfo)
                    }
                } else {

                    val priceByIssue = issueDetail.defaultSubscription?.let { getPricePerIssue(it) }

                    // Compares the display price before and after the coupon to decide whether
                    // there is a real discount to show.
                    if (subscription.price.displayPrice != subscription.price.displayPriceAfterCoupon) {
                        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                                title = resources.getString(R.string.subscribe_button),
                                price = subscription.discountPriceText,
                                originalPrice = subscription.priceText,
                                hasVat = subscription.hasVat,
                                periodText = priceByIssue,
                                issues = numIssues)
                        view.render(subscriptionInfo)
                    } else {
                        val subscriptionInfo = MagazineProfileViewState.SubscriptionInfo(
                                title = resources.getString(R.string.subscribe_button),
                                price = subscription.priceText,
                                hasVat = subscription.hasVat,
                                periodText = priceByIssue,
                                issues = numIssues)
                        view.render(subscriptionInfo)
                    }
                }
            }
        }
    }

    /**
     * The origin screen is reported with the issue and publication details.
     */
    private fun trackEventOpenIssueProfile(issueDetail: IssueDetail) {
        magazineProfileInteractor.trackOpenIssueProfileEvent(issueDetail.issueId, issueDetail.publicationId, issueDetail.publicationName, view.originScreen)
    }

    private fun trackClickSingleIssuePurchase(issueDetail: IssueDetail) {
        // Single-issue clicks always report the not-aycr flag as true, with no subscription, an
        // empty frequency and no campaign code.
        magazineProfileInteractor.trackClickPurchase(issueDetail.issueId, issueDetail.publicationId, issueDetail.type, true, null, "", PurchaseMode.SINGLE_ISSUE, null, view.sourceScreen)
    }

    private fun trackClickSubscriptionPurchase(issueDetail: IssueDetail, campaignCode: String?, isNotAycrSubscription: Boolean) {
        // A subscription click is tracked only when there is a default subscription to describe.
        issueDetail.defaultSubscription?.apply {
            magazineProfileInteractor.trackClickPurchase(issueDetail.issueId, issueDetail.publicationId, issueDetail.type, isNotAycrSubscription, issueMapper.mapToSubscriptionDto(this), issueDetail.frequency, PurchaseMode.SUBSCRIPTION, campaignCode, view.sourceScreen)
        }
    }

    /**
     * Picks the issue's price and product for a single-issue purchase, and the default
     * subscription's for any other mode, including a null one. A missing price or product renders
     * a purchase error. Otherwise the order is placed with the price's coupon, mapped with 0
     * issues for subscriptions, and verified as a free-trial promotion.
     */
    override fun makeFreePurchase() {

        view.render(MagazineProfileViewState.Shimmer())

        val price: PriceView?
        val product: ProductView?

        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                price = issueDetail.price
                product = issueDetail.productView
            }
            else -> {
                price = issueDetail.defaultSubscription?.price
                product = issueDetail.defaultSubscription?.product
            }
        }

        if (price == null || product == null) {

            view.render(MagazineProfileViewState.Error(MagazineProfileError.Purchase))

        } else {

            runTask(task = {
                val orderResponse = purchaseInteractor.makePurchase(
                        product.id,
                        price.id,
                        price.toPriceDdo().coupon,
                        isGooglePlay = isGooglePurchase()
                )
                when (purchaseMode) {
                    PurchaseMode.SINGLE_ISSUE -> mapOrderResultViewSingleIssue(issueDetail, orderResponse)
                    else -> mapOrderResultViewSubscription(issueDetail, orderResponse, 0)
                }
            },
                doOnSuccess = { verifyOrderResponse(it, PromotionType.FreeTrialOffer) },
                doOnError = { throwable ->
                    view.render(MagazineProfileViewState.Loading)
                    renderError(throwable, MagazineProfileError.Purchase)
                },
                dispatchers = coroutineDispatchers)

        }
    }

    /**
     * Verifies the entitlement and syncs the library before showing the thank-you page. If
     * verification fails, it still goes to the thank-you page, using the unadjusted order result.
     */
    private fun verifyOrderResponse(orderResult: OrderResult, promotionType: PromotionType?) {

        val latestIssueId = issueDetail.latestIssueId

        // a subscription bought from a back issue points the order at the latest issue
        val result: OrderResult =
            if (!isShowingLatestIssue(issueDetail) && latestIssueId != null && purchaseMode == PurchaseMode.SUBSCRIPTION)
                // Example: a subscription bought while viewing issue 100, whose latest issue is
                // 120, is verified and thanked for as issue 120.
                orderResult.copy(issueId = latestIssueId)
            else orderResult

        runTask(task = {
            purchaseInteractor.verifyEntitlement(result.issueId, result.publicationId)
        },
            doOnSuccess = {
                runTask(task = { calnovoSdkInteractor.syncLibrary() },
                    doOnSuccess = {
                        view.render(MagazineProfileViewState.Loading)
                        purchasesNavigator.navigateToThankYouPage(result, promotionType = promotionType)
                    },
                    dispatchers = coroutineDispatchers)
            },
            doOnError = {
                view.render(MagazineProfileViewState.Loading)
                purchasesNavigator.navigateToThankYouPage(orderResult, promotionType = promotionType)
            },
            dispatchers = coroutineDispatchers)
    }

    override fun isReaderClausedApp(): Boolean = configurationRepository.isReaderClauseApp()

    /**
     * Offline it shows the connection error even before the issue has loaded. Online it shares
     * only once issueDetail is set.
     */
    override fun onClickShareButton() {
        when {
            connectivityRepository.isConnected() -> {
                if (::issueDetail.isInitialized) {
                    magazineProfileInteractor.shareMagazine(issueDetail.issueId,
                        issueDetail.issueName,
                        issueDetail.publicationId,
                        issueDetail.publicationName)
                }
            }
            else -> {
                view.render(MagazineProfileViewState.Error(MagazineProfileError.NoConnection))
            }
        }
    }

    override val hasFollowPublication: Boolean
        get() = configurationRepository.hasFollowPublication()

    override val hasShareOption: Boolean
        get() = configurationRepository.isMagazineSharingEnabled()

    /**
     * Codes are compared with the billing library's own constants. A user cancellation is silent,
     * a lost connection to the store is a setup error and unknown codes show an error.
     */
    fun processBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> view.render(MagazineProfileViewState.Error(MagazineProfileError.BillingUnavailable))
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> view.render(MagazineProfileViewState.Error(MagazineProfileError.BillingSetup))
            BillingClient.BillingResponseCode.USER_CANCELED -> Unit
            else -> view.render(MagazineProfileViewState.Error(MagazineProfileError.Generic))
        }
    }

    /**
     * Posts the store purchase together with the current mode and the issue converted to its data
     * object. purchaseMode must be non-null here, since !! throws otherwise. The click handlers
     * set it before any billing flow starts.
     */
    private suspend fun sendZenithOrder(date: Date, purchase: GooglePurchase): OrderResult {
        val orderResponse = purchaseInteractor.postGoogleIapOrderForPurchaseMode(
                date,
                purchase,
                purchaseMode!!,
                issueDetail.toIssueDetailDdo()
        )

        // Single issues count one issue, and subscriptions count the default subscription's
        // credits, or 0.
        return if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
            mapOrderResultViewSingleIssue(issueDetail, orderResponse)
        } else {
            mapOrderResultViewSubscription(issueDetail, orderResponse, issueDetail.defaultSubscription?.product?.credits ?: 0)
        }
    }

    /**
     * The leading true marks a single-issue result, which carries the viewed issue's own name and
     * cover.
     */
    private fun mapOrderResultViewSingleIssue(issueDetail: IssueDetail, orderResponse: OrderResponseDto, numberOfIssues: Int = 1): OrderResult {
        return OrderResult(
                true,
                issueDetail.publicationId,
                issueDetail.issueId,
                issueDetail.issueLegacyId,
                issueDetail.publicationName,
                issueDetail.issueName,
                issueDetail.coverImage,
                numberOfIssues,
                orderResponse.total,
                orderResponse.currency?.code.orEmpty()
        )
    }

    /**
     * The leading false marks a subscription result, which shows the latest issue's name and
     * cover, or empty strings when they are unknown.
     */
    private fun mapOrderResultViewSubscription(issueDetail: IssueDetail, orderResponse: OrderResponseDto, numberOfIssues: Int): OrderResult {
        return OrderResult(
                false,
                issueDetail.publicationId,
                issueDetail.issueId,
                issueDetail.issueLegacyId,
                issueDetail.publicationName,
                issueDetail.latestIssueName.orEmpty(),
                issueDetail.latestIssueCover.orEmpty(),
                numberOfIssues,
                orderResponse.total,
                orderResponse.currency?.code.orEmpty()
        )
    }

    /**
     * Network errors always show the connection state, and any other error shows the fallback the
     * caller chose.
     */
    private fun renderError(error: Throwable, fallbackError: MagazineProfileError) {
        if (error.isNetworkError()) {
            view.render(MagazineProfileViewState.Error(MagazineProfileError.NoConnection))
        } else {
            view.render(MagazineProfileViewState.Error(fallbackError))
        }
    }

    /**
     * Tracks the completed payment before the order is posted, labelled by purchase mode with a
     * null mode counted as a subscription. A posting failure is logged, tracked against the order
     * endpoint and shown with the generic fallback.
     */
    fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {

        view.render(MagazineProfileViewState.Shimmer(false))

        val purchaseType = when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> R.string.an_param_item_type_single_issue
            else -> R.string.an_param_item_type_subscription
        }

        purchaseAnalytics.trackPaymentPurchaseCompleted(issueDetail.publicationId, issueDetail.publicationName, purchaseType)

        runTask(task = { sendZenithOrder(transactedDate, googlePurchase) },
            doOnSuccess = { orderResult ->
               var type: PromotionType? = null
               if (purchaseMode == PurchaseMode.SUBSCRIPTION) {
                   // The purchased sku must match one of the issue's subscriptions, since first()
                   // throws NoSuchElementException when none does.
                   val subscription = issueDetail.subscriptions.first { it.price.sku == googlePurchase.sku }
                   // The matched subscription's promotion type is passed on to the thank-you page.
                   type = subscription.promotionType()
               }
               verifyOrderResponse(orderResult, type)
           },
            doOnError = {
                Timber.w("Unexpected error in POST order [Google Play flow]", it)
                purchaseAnalytics.trackErrorOrderEndpoint(issueDetail.publicationId, issueDetail.publicationName, purchaseType, it)
                view.render(MagazineProfileViewState.Loading)
                renderError(it, MagazineProfileError.Generic)
            },
            dispatchers = coroutineDispatchers)

    }

    /**
     * With the issue loaded, it reruns both status checks and passes the view's recreation flag so
     * a purchase interrupted by login can resume. It also refreshes the follow status. Without a
     * loaded issue it asks the view to start the full load again.
     */
    override fun refreshMagazineStatus() {
        if (::issueDetail.isInitialized) {

            val recreatingView = view.isRecreatingView
            getSubscriptionStatus(issueDetail, isRecreating = recreatingView)
            getSingleIssueStatus(issueDetail, isRecreating = recreatingView)

            if (configurationRepository.hasFollowPublication()) {
                getFollowPublication(issueDetail.publicationId)
            }

        } else {
            view.getIssueDetail()
        }
    }

}
