/*
 * Keeps, for one Explore tab, the articles loaded so far, the next page number and whether the
 * last page has been reached; getExploreContent fills these and clickOnStoryItem reads them.
 * articlesTab must be set before either call does anything. Each page loads through runTask, with
 * a non-blocking spinner around it, while opening the reader shows a blocking one that the user
 * can cancel.
 */
package com.calnovo.app.article.presentation.presenter

import analytics.AnalyticsTracker
import com.calnovo.app.article.domain.ArticleSwipeInputExplore
import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.domain.toStoryView
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.FeaturedArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.ArticlesPageView
import com.calnovo.app.article.presentation.view.ExploreArticlesView
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageState
import com.calnovo.app.article.presentation.view.fragment.ErrorType
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import javax.inject.Inject
import resources.ResourceProvider
import story.StoryView

/**
 * One page of Explore: loads its tab's articles a page at a time (the list grows as the user
 * scrolls), and opens a tapped article in the reader with the page's other articles to swipe
 * through. An empty page ends the list.
 */
class ArticlesPagePresenter @Inject constructor(
    private val view: ArticlesPageView,
    private val articlesInteractor: ArticlesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val resources: ResourceProvider,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: AnalyticsTracker,
) : BasePresenter(), ExploreArticlesView {

    /** Setting page 1 starts the list again, so a refresh can load past an earlier last page. */
    override var nextPageNum: Int = 1
        set(value) {
            field = value
            if (value == 1) {
                isLastPage = false
                articles.clear()
            }
        }

    override var articlesTab: ArticlesTab? = null

    override val exploreDefaultTab: ArticlesTab
        get() = articlesInteractor.getFeaturedArticleTabFromId(articlesInteractor.getDefaultTabId())

    /** The screen the reader's metered paywall names as the article's source. */
    override val meteredPaywallSourceScreen: String
        get() = resources.getString(
            when ((articlesTab as? FeaturedArticlesTab)?.listCode) {
                "article_trending_rank" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_for_you_trending
                "most_read_articles" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_most_read
                "trending_articles" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_trending
                "article-recommendations" -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_recommended_articles
                else -> com.calnovo.sdk.R.string.an_param_article_counter_cta_source_explore_free
            },
        )

    /**
     * Every article loaded for this tab, in page order; the reader's swipe list is built from it.
     */
    private val articles = mutableListOf<StoryView>()
    /**
     * Set when a page comes back empty; cleared only by the nextPageNum setter.
     */
    private var isLastPage = false
    private var loadTask: CoroutineTask? = null
    private var openTask: CoroutineTask? = null

    override fun getExploreContent() {
        val tab = articlesTab ?: return
        // One page at a time, and none past the last.
        if (isLastPage || loadTask?.isActive == true) return
        // Captured now, so the callbacks use the page this request asked for even if nextPageNum
        // is reset meanwhile.
        val page = nextPageNum
        view.render(ArticlesPageState.LoadingState(isBlocking = false))
        // Kept so that a call made while this load is active returns early. On error nextPageNum
        // and isLastPage stay unchanged, so the next scroll retries the same page.
        loadTask = runTask(
            task = { articlesInteractor.getArticlesContent(tab, page).map { it.toStoryView() } },
            doOnSuccess = { loaded ->
                view.render(ArticlesPageState.LoadedState(isBlocking = false))
                if (loaded.isEmpty()) {
                    // Later calls stop at the isLastPage check until nextPageNum is set back to 1.
                    isLastPage = true
                    // Only an empty first page means the tab has no articles, so the idle view is
                    // shown; an empty later page leaves the list as it is.
                    if (page == 1) view.render(ArticlesPageState.IdleState)
                } else {
                    // The view gets only the new articles; articles keeps them all. For example,
                    // after pages 1 and 2 of 20 each, articles holds 40 and nextPageNum is 3.
                    articles.addAll(loaded)
                    // page + 1 is at least 2, so the setter leaves articles intact.
                    nextPageNum = page + 1
                    view.render(ArticlesPageState.DataState(loaded))
                }
            },
            doOnError = { error ->
                view.render(ArticlesPageState.LoadedState(isBlocking = false))
                view.render(ArticlesPageState.ErrorState(error.toErrorType(), view.isContentLoaded))
            },
            dispatchers = dispatchers,
        )
    }

    /**
     * With no tab set nothing is tracked.
     */
    override fun trackScreen() {
        when (val tab = articlesTab) {
            is LatestNewsTab -> articlesInteractor.trackLatestNewsScreen()
            is FeaturedArticlesTab -> articlesInteractor.trackScreen(tab.listCode)
            null -> Unit
        }
    }

    override fun trackActionOpenExploreArticle(story: StoryView) {
        val tab = articlesTab
        if (tab is LatestNewsTab) {
            articlesInteractor.trackClickOnLatestNewsArticle(story.title)
        } else {
            // A story without a related issue sends the text "null" as its publication and issue
            // ids.
            analytics.trackAction(
                "ActionOpenExploreArticle",
                mapOf(
                    "PublicationId" to story.relatedIssue?.publicationId.toString(),
                    "IssueId" to story.relatedIssue?.issueId.toString(),
                    "ArticleId" to story.id.toString(),
                    "ArticleName" to story.title,
                    "PublicationName" to story.relatedIssue?.publicationName.orEmpty(),
                    "ListId" to (tab as? FeaturedArticlesTab)?.listCode.orEmpty(),
                ),
            )
        }
    }

    /**
     * Opens the tapped article; the reader can swipe through the page's other articles that
     * belong to an issue, and load the following pages of the tab.
     */
    override fun clickOnStoryItem(story: StoryView, position: Int) {
        val tab = articlesTab ?: return
        // Only articles tied to an issue can open in the reader, so the rest are left out of the
        // swipe list.
        val openable = articles.filter { it.relatedIssue != null }
        val ids = openable.map { IssueArticleId(it.relatedIssue!!.issueId, it.id) }
        // The index is taken in the filtered list, not the adapter position, which is why position
        // goes unused.
        val selected = openable.indexOf(story)
        // A story that is not in the kept list, or has no issue, opens nothing and is not tracked.
        if (selected < 0) return
        trackActionOpenExploreArticle(story)
        view.render(ArticlesPageState.LoadingState(isBlocking = true))
        // The reader gets the next page to fetch, or null once the last page has loaded, so it can
        // tell whether more articles follow.
        openTask = runTask(
            task = {
                calnovoSdkInteractor.openArticles(
                    ids,
                    selected,
                    ctaText = meteredPaywallSourceScreen,
                    swipeInput = ArticleSwipeInputExplore(nextPageNum.takeUnless { isLastPage }, tab),
                )
            },
            doOnSuccess = { view.render(ArticlesPageState.LoadedState(isBlocking = true)) },
            doOnError = { error ->
                view.render(ArticlesPageState.LoadedState(isBlocking = true))
                view.render(ArticlesPageState.StoryErrorState(story, error.toErrorType()))
            },
            dispatchers = dispatchers,
        )
    }

    /**
     * Cancels only the opening of the reader, not a page load, and hides the blocking spinner at
     * once.
     */
    override fun onLoadingCancelled() {
        openTask?.let(::cancelTask)
        view.render(ArticlesPageState.LoadedState(isBlocking = true))
    }

    /**
     * Network failures get their own error type; any other exception counts as unexpected.
     */
    private fun Throwable.toErrorType(): ErrorType =
        if (isNetworkError()) ErrorType.NetworkError else ErrorType.UnexpectedError
}
