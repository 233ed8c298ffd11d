/*
 * Presenter of the storefront tab. The storefront load and each story opening run as cancellable
 * coroutine tasks through runTask, and each keeps its own handle so a new request cancels the one
 * in flight. Results and failures go to the StorefrontView, and isNetworkError separates network
 * errors from the rest. Click handlers report to StorefrontAnalytics before navigating. Retry,
 * refresh and the post-purchase check all lead to loadStorefront.
 */
package com.calnovo.app.storefront.presentation.viewmodel

import android.view.View
import app.deeplink.DeepLinkNavigator
import app.model.newsstand.BaseBanner
import app.model.newsstand.CampaignIssueListBanner
import app.model.newsstand.NewsstandBanner
import app.model.newsstand.Story
import app.storefront.StorefrontPresenter2
import app.storefront.StorefrontView
import app.storefront.analytics.StorefrontAnalytics
import articles.ArticlesNavigator
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.storefront.domain.StorefrontInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.services.model.response.BundleStatus
import com.dennis.theweek.us.R
import issue.IssueView
import javax.inject.Inject
import sh.Category

/**
 * The storefront tab: loads the lists of the current newsstand (again on retry, pull to refresh
 * and reconnection) and opens what the user taps: an issue's profile, an article in the reader, a
 * category or a whole list, or where a banner points.
 */
class StorefrontPresenter @Inject constructor(
    private val storefrontInteractor: StorefrontInteractor,
    private val view: StorefrontView,
    private val deepLinkNavigator: DeepLinkNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val issueNavigator: IssueNavigator,
    private val articlesNavigator: ArticlesNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val accessSubscriptionValidationInteractor: AccessSubscriptionValidationInteractor,
    private val storefrontAnalytics: StorefrontAnalytics,
    private val dispatchers: CoroutineDispatchers,
) : BasePresenter(), StorefrontPresenter2 {

    /**
     * Handle of the storefront load in flight. Each loadStorefront call cancels it and then
     * replaces it.
     */
    private var loadTask: CoroutineTask? = null
    /**
     * Handle of the story opening in flight. It is also cancelled when the user cancels the
     * loading.
     */
    private var storyTask: CoroutineTask? = null

    override val hasCategories: Boolean
        get() = storefrontInteractor.hasCategories

    override fun loadStorefront() {
        // Cancelling the earlier load first keeps its result from arriving after, and overwriting,
        // the newer one.
        loadTask?.let(::cancelTask)
        // The shimmer appears before the task starts. Success and error both call hideLoading.
        view.showShimmer()
        loadTask = runTask(
            task = { storefrontInteractor.getStorefront() },
            doOnSuccess = { lists ->
                view.hideLoading()
                view.loadStorefrontLists(lists)
            },
            doOnError = { error ->
                view.hideLoading()
                if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = dispatchers,
        )
    }

    /**
     * After a subscription was bought: the storefront reloads once the access shows as active;
     * without it the purchase is reported as failed.
     */
    override fun checkIfIsNotActiveSubscription() {
        // This task keeps no handle, so neither loadStorefront nor a later check cancels it.
        // Example: a status list holding ACTIVE reloads the storefront, while a null result
        // becomes empty and shows the unexpected-error snackbar.
        runTask(
            task = { accessSubscriptionValidationInteractor.getBundleStatuses().orEmpty() },
            doOnSuccess = { statuses ->
                if (BundleStatus.ACTIVE in statuses) loadStorefront() else view.showSnackbar(R.string.unexpected_error)
            },
            doOnError = { error ->
                if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = dispatchers,
        )
    }

    /**
     * The view parameter shadows the presenter's view field. Here it is the tapped view, passed to
     * the issue navigator, not the StorefrontView.
     */
    override fun onClickRecommendationItem(view: View, issueView: IssueView, title: String, position: Int, section: String, category: String) {
        storefrontAnalytics.trackClickRecommendationItem(title, issueView.publicationId, issueView.issueId, position, section, category)
        issueNavigator.navigateToIssueDetail(issueView, view, SOURCE_SCREEN)
    }

    /**
     * The navigation is the same as for a recommendation tap; only the analytics event differs.
     */
    override fun onClickIssueItem(view: View, issueView: IssueView, title: String, position: Int, section: String, category: String) {
        storefrontAnalytics.trackClickIssueItem(title, issueView.publicationId, issueView.issueId, position, section, category)
        issueNavigator.navigateToIssueDetail(issueView, view, SOURCE_SCREEN)
    }

    /** The story opens in the reader; a retry of a failed open passes only the story. */
    override fun onClickStoryItem(story: Story, title: String?, position: Int?, section: String?, category: String?) {
        // The tap event needs all four context values, so if any is null it is skipped. The
        // explore-article event below is still sent every time.
        if (title != null && position != null && section != null && category != null) {
            storefrontAnalytics.trackClickStoryItem(
                title, story.publicationId, story.issueId, story.id.toString(), position, section, category, story.uniqueStoryId,
            )
        }
        storefrontAnalytics.trackActionOpenExploreArticle(story)
        // Opening another story cancels the previous opening, so only the latest story's outcome
        // reaches the view.
        storyTask?.let(::cancelTask)
        view.showLoading(true)
        // On failure the view receives the story itself along with the kind of error.
        storyTask = runTask(
            task = { calnovoSdkInteractor.openArticle(story.issueId, story.id) },
            doOnSuccess = { view.hideLoading() },
            doOnError = { error ->
                view.hideLoading()
                if (error.isNetworkError()) view.onGetStoryNetworkError(story) else view.onGetStoryUnexpectedError(story)
            },
            dispatchers = dispatchers,
        )
    }

    /** A list banner opens its list, a campaign banner its campaign; any other opens its target as a deep link. */
    override fun onClickBannerItem(baseBanner: BaseBanner) {
        storefrontAnalytics.trackBannerClick(baseBanner)
        // A missing target becomes empty. For a banner of any other kind, an empty target means
        // the tap does nothing beyond the analytics event.
        val target = baseBanner.targetKey.orEmpty()
        when (baseBanner) {
            is NewsstandBanner ->
                issueListNavigator.navigateToIssueList(target, baseBanner.title.orEmpty(), LIST_TYPE_ISSUE, 0, null, null, false)
            is CampaignIssueListBanner ->
                issueListNavigator.navigateToCampaignIssueList(target, baseBanner.title.orEmpty(), baseBanner.campaignCode, false)
            else -> if (target.isNotEmpty()) deepLinkNavigator.openDeeplink(target)
        }
    }

    override fun onClickCategory(category: Category, position: Int) {
        storefrontAnalytics.trackOnCategoryClicked(category.id, position)
        // The position is only reported to analytics. Navigation uses just the category's id and
        // name.
        issueListNavigator.navigateToCategoryIssueList(category.id, category.name)
    }

    /** A list of articles opens as a featured list; any other list as a list of issues. */
    override fun onViewAllClicked(listCode: String, listTitle: String, listType: String, position: Int) {
        storefrontAnalytics.trackViewAllClick(listCode, listType)
        // Only the exact string "article" takes the featured-articles path. Example: the
        // "toc_article" and "recommendation" types that TitledCalnovoRecyclerView sets open the
        // issue list instead.
        if (listType == LIST_TYPE_ARTICLE) {
            articlesNavigator.navigateToFeaturedArticlesList(FeaturedArticlesTab(listTitle, listCode))
        } else {
            issueListNavigator.navigateToIssueList(listCode, listTitle, listType, 0, null, null, false)
        }
    }

    /**
     * Only the story task is cancelled here. loadTask is left as it is.
     */
    override fun onLoadingCancelled() {
        storyTask?.let(::cancelTask)
        view.hideLoading()
    }

    /**
     * Retry and pull to refresh both call loadStorefront, so each one also cancels a load that is
     * already running.
     */
    override fun onClickRetryButton() = loadStorefront()

    override fun onSwipedToRefresh() = loadStorefront()

    override fun trackScreen() = storefrontAnalytics.trackScreen()

    /**
     * SOURCE_SCREEN tags navigation to an issue. The two list types are compared against the type
     * strings the storefront lists carry.
     */
    private companion object {
        const val SOURCE_SCREEN = "storefront"
        const val LIST_TYPE_ISSUE = "issue"
        const val LIST_TYPE_ARTICLE = "article"
    }
}
