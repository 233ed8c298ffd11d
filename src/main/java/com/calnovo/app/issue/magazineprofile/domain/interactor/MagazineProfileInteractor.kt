/*
 * Backs the magazine issue profile screen: opening the reader, fetching the table of contents and
 * recommendations, sharing, cancelling downloads, and reporting analytics for each user action.
 * Configuration flags from AppConfig decide whether the table of contents and sharing are offered,
 * while RecommendationsInteractor decides whether recommendations are fetched. Most analytics go
 * to the injected AnalyticsTracker as SparseArray parameters keyed by resource ids. The
 * issue-profile open event goes through a static tracker with string keys instead. Recommender
 * events are started with launchTask and not awaited, so the public tracking methods return before
 * those calls finish.
 */
package com.calnovo.app.issue.magazineprofile.domain.interactor

import analytics.AnalyticsTracker
import android.util.SparseArray
import com.dennis.theweek.us.R
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R as SdkR
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.SubscriptionDto
import config.AppConfig
import recommendation.RecommendationItemDto
import issue.IssueView
import app.dordalix.DordaLixMapper
import javax.inject.Inject
import app.network.NewsstandsService
import repository.NewsstandsRepository
import purchase.PurchaseTracker
import resources.ResourceProvider
import review.ReviewInteractor
import com.calnovo.app.reader.data.CalnovoSdkRepository
import share.ShareContent
import sharing.SharingRepository
import app.articles.model.TocStoryList
import java.util.HashMap

/**
 * Holds no mutable state of its own, so every method depends only on its arguments and the
 * injected collaborators.
 */
class MagazineProfileInteractor @Inject constructor(
    private val configurationRepository: AppConfig,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val resourcesRepository: ResourceProvider,
    private val sharingRepository: SharingRepository,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val magazineProfileAnalytics: PurchaseTracker,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    enum class SubscriptionType {
        SingleIssue, Access, Time, Count;

        companion object {
            /**
             * Maps numeric codes with a fallback: 2 gives Count, 3 gives Time and 4 gives Access,
             * while any other value, including 0, 1 or a negative number, gives SingleIssue.
             */
            fun getType(code: Int): SubscriptionType {
                return when (code) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }

    fun shouldHandleGooglePurchase(): Boolean = configurationRepository.isShareEnabled()

    /**
     * Steps run in sequence: the reader opens first, then the click and read events are recorded,
     * then a review is requested. If openReader throws, none of the later steps run.
     */
    suspend fun openReader(
        issueId: Int, publicationId: Int, isCheckout: Boolean
    ) {
        calnovoSdkRepository.openReader(issueId)
        // The publication id is converted to a String here because trackOpenIssueClickEvent puts
        // it straight into the string-valued params.
        trackOpenIssueClickEvent(
            issueId = issueId,
            publicationId = publicationId.toString(),
            isCheckout = isCheckout
        )
        // Only starts the recommender call through launchTask, so openReader goes on to the review
        // request without waiting for it.
        trackReadEventYusp(issueId = issueId, publicationId = publicationId)
        reviewInteractor.requestReview()
    }

    suspend fun getTocList(issueId: Int): TocStoryList? {
        // Returns null without any network call whenever isTocHidden() is true; callers must
        // handle null as well as an empty list.
        if (configurationRepository.isTocHidden()) {
            return null
        }

        // The current newsstand id is read on every call, so a newsstand change takes effect on
        // the next fetch without any cached value.
        val newsstandId = newsstandsRepository.getCurrentNewsstandId().toInt()
        // The service response is converted by DordaLixMapper before it is returned.
        return newsstandsService.getTocStories(newsstandId, issueId, 100)
            .let(DordaLixMapper::transformToTocStoryList)
    }

    fun cancelDownload(issueId: Int) {
        // Runs on a freshly created default dispatcher set, not the injected one
        launchTask({
            calnovoSdkRepository.cancelDownload(issueId)
        }, dispatchers = CoroutineDispatchers())
    }

    fun shareMagazine(issueId: Int, issueName: String, pubId: Int, publicationName: String) {
        if (configurationRepository.isMagazineSharingEnabled()) {
            sharingRepository.share(ShareContent(issueId, issueName, pubId, publicationName))
        }
    }

    /**
     * Returns null when recommendations are disabled, which lets callers tell a disabled feature
     * apart from an enabled one that returned an empty list.
     */
    suspend fun getRecommendations(issueIdYuseWall: Int): List<RecommendationItemDto>? =
        if (recommendationsInteractor.getAreRecommendationsEnabled()) {
            recommendationsInteractor.getRecommendations(
                issueIdYuseWall,
                25,
                1,
                "A_ITEM_YMAL"
            )
        } else null

    fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        // Keys are string resource ids rather than strings, and the tracker receives them
        // unresolved.
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_issue_id, issueId)
        params.put(SdkR.string.an_param_publication_id, publicationId)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_category, params)
    }

    /**
     * This event goes through the static app.analytics3.AnalyticsTracker with keys resolved to strings,
     * unlike the other methods, which pass resource ids in a SparseArray to the injected tracker.
     */
    fun trackOpenIssueProfileEvent(
        issueId: Int,
        pubId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        app.analytics3.AnalyticsTracker.logEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile),
            HashMap<String, String>().apply {
                put(
                    resourcesRepository.getString(SdkR.string.an_param_publication_id),
                    pubId.toString()
                )
                put(
                    resourcesRepository.getString(SdkR.string.an_param_publication_name),
                    publicationName
                )
                put(
                    resourcesRepository.getString(SdkR.string.an_param_issue_id),
                    issueId.toString()
                )
                put(
                    resourcesRepository.getString(SdkR.string.an_param_source_screen),
                    sourceScreen
                )
            }
        )
        // The recommender view event carries only the publication id; the issue id logged above is
        // not passed on.
        trackViewEventYusp(
            publicationId = pubId
        )
    }

    fun trackClickIssueProfileCard(
        pubId: Int,
        issueId: Int,
        recommendationId: String?,
        recPosition: Int,
        listName: String,
        sourceScreen: String,
        storyId: Int? = null,
        uniqueStoryId: String? = null
    ) {
        val params = SparseArray<String>()
        params.put(
            SdkR.string.an_param_publication_id,
            pubId.toString()
        )
        params.put(
            SdkR.string.an_param_issue_id,
            issueId.toString()
        )
        // Optional values are added only when non-null, so a missing story id leaves the key out
        // of the event instead of sending an empty value.
        storyId?.let {
            params.put(
                R.string.zsdk_an_param_article_id,
                it.toString()
            )
        }
        uniqueStoryId?.let {
            params.put(
                R.string.an_param_unique_story_id,
                it
            )
        }
        params.put(
            R.string.an_param_clicked_card_position,
            recPosition.toString()
        )
        params.put(R.string.an_param_clicked_list_name, listName)
        params.put(
            SdkR.string.an_param_source_screen,
            sourceScreen
        )
        // The analytics click is recorded for every list name, before the recommender check below.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_card, params)
        // Clicks on recommendation lists are also reported to the recommender
        when {
            // Matching is case-sensitive substring search. For example, "Recommended issues"
            // matches the first test, while "Recommendations" matches neither, so no recommender
            // click is sent for it.
            listName.contains("Recommended") ||
                    listName.contains("recommendation") ->
                trackRecClickEventYusp(pubId, recommendationId)
        }
    }

    fun trackOpenTocListClickEvent(issueId: Int, pubId: Int) {
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_publication_id, pubId.toString())
        params.put(SdkR.string.an_param_issue_id, issueId.toString())
        // The list-type value is resolved to a string through getPublicationName before it is
        // stored, unlike the keys, which stay resource ids.
        params.put(
            R.string.an_param_list_type,
            calnovoAnalyticsRepository.getPublicationName(R.string.an_value_issue_profile_list_type_articles)
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all, params)
    }

    fun trackOpenIssueMoreInfoEvent(issueId: Int, pubId: Int) {
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_publication_id, pubId.toString())
        params.put(SdkR.string.an_param_issue_id, issueId.toString())
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_detail_more,
            params
        )
    }

    fun trackClickSignInReaderAppEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_sign_in_reader_app)
    }

    fun trackClickStartReadingReaderAppEvent() {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_start_reading_reader_app)
    }

    fun trackShowRecommendActionEventYusp(recommendations: List<IssueView>) {
        // The recommender receives only the publication ids of the shown items, in list order; an
        // empty list still launches the call.
        launchTask({
            recommendationsInteractor.trackShowRecommendActionEvent(
                "A_ITEM_YMAL",
                recommendations.map { it.publicationId }
            )
        }, dispatchers = coroutineDispatchers)
    }

    fun trackStartPurchase() {
        // Passes a literal event name instead of a resource id, so this event name is fixed in
        // code.
        calnovoAnalyticsRepository.trackClick(
            "ClickStartPurchase"
        )
    }

    fun trackClickCheckout(pubId: Int, issueId: Int, publicationName: String) {
        val params = SparseArray<String>()
        params.put(
            SdkR.string.an_param_publication_id,
            pubId.toString()
        )
        params.put(
            SdkR.string.an_param_issue_id,
            issueId.toString()
        )
        params.put(
            SdkR.string.an_param_publication_name,
            publicationName
        )
        // Recorded with trackAction rather than trackClick, even though the resource name marks it
        // as a click.
        calnovoAnalyticsRepository.trackAction(R.string.an_click_issue_add_library, params)
    }

    fun trackClickPurchase(
        issueId: Int,
        pubId: Int,
        pubTypeId: Int,
        isFreeTrial: Boolean,
        subscriptionOffer: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        baseOffer: String?,
        sourceScreen: String
    ) {
        // Only SINGLE_ISSUE and SUBSCRIPTION produce events; any other PurchaseMode falls to the
        // empty branch and records nothing.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> {
                // A single-issue purchase passes the issue id to the recommender's buy-init event.
                trackBuyInitEventYusp(
                    publicationId = pubId,
                    issueId = issueId,
                    productType = pubTypeId
                )
                magazineProfileAnalytics.trackOnClickSingleIssueEvents(
                    issueId = issueId,
                    publicationId = pubId,
                    sourceScreen = sourceScreen
                )
            }
            PurchaseMode.SUBSCRIPTION -> {
                // A subscription covers the publication rather than one issue, so the recommender
                // gets a null issue id here. The purchase tracker below still receives the issue
                // id.
                trackBuyInitEventYusp(
                    publicationId = pubId,
                    issueId = null,
                    productType = pubTypeId
                )
                // isFreeTrial is passed on as usePromotionType, and baseOffer becomes the campaign
                // id.
                magazineProfileAnalytics.trackOnClickSubscriptionEvents(
                    issueId = issueId,
                    publicationId = pubId,
                    subscriptionDto = subscriptionOffer,
                    campaignId = baseOffer,
                    frequency = frequency,
                    sourceScreen = sourceScreen,
                    usePromotionType = isFreeTrial
                )
            }
            else -> {}
        }
    }

    /**
     * This is not a suspend function; the recommender call runs inside launchTask on the
     * injected dispatchers, so non-suspending callers can use it.
     */
    private fun trackBuyInitEventYusp(
        publicationId: Int,
        issueId: Int?,
        productType: Int
    ) {
        launchTask({
            recommendationsInteractor.trackBuyInitEvent(
                publicationId,
                issueId,
                productType
            )
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackViewEventYusp(publicationId: Int) {
        launchTask({
            recommendationsInteractor.trackViewEvent(publicationId)
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        launchTask({
            // The recommender takes publicationId first and issueId second, the reverse of this
            // method's parameter order.
            recommendationsInteractor.trackReadEvent(publicationId, issueId)
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        launchTask({
            // Uses the same list identifier as getRecommendations and the show event, so clicks,
            // impressions and fetches are reported against one list.
            recommendationsInteractor.trackRecClickEvent(
                "A_ITEM_YMAL",
                publicationId,
                recommendationId
            )
        }, dispatchers = coroutineDispatchers)
    }

    private fun trackOpenIssueClickEvent(
        issueId: Int,
        publicationId: String,
        isCheckout: Boolean
    ) {
        val params = SparseArray<String>()
        params.put(SdkR.string.an_param_publication_id, publicationId)
        params.put(SdkR.string.an_param_issue_id, issueId.toString())
        // The access type is resolved to a string via getPublicationName: the checkout value when
        // isCheckout is true, otherwise the entitlement value. The empty initial value is always
        // replaced before use.
        var accessTypeIssue = ""
        if (isCheckout) {
            accessTypeIssue = calnovoAnalyticsRepository.getPublicationName(
                R.string.an_value_access_type_checkout
            )
        } else {
            accessTypeIssue = calnovoAnalyticsRepository.getPublicationName(
                R.string.an_value_access_type_entitlement
            )
        }
        params.put(R.string.an_param_access_type, accessTypeIssue)
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, params)
    }
}
