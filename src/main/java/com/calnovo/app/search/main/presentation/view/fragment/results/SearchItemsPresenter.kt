package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import com.calnovo.app.article.domain.ArticleSwipeInputSearch
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.article.domain.model.IssueArticleId
import issue.IssueView
import javax.inject.Inject
import kotlin.reflect.KSuspendFunction2
import story.StoryView

/**
 * One page of search results (publications or stories): runs [searchFunction] for the query a
 * page at a time, until a page comes back empty, and opens a tapped result: a publication's issue
 * profile, or a story in the reader with the other stories found to swipe through.
 */
class SearchItemsPresenter<T> @Inject constructor(
    private val view: SearchResultsView<T>,
    private val searchFunction: KSuspendFunction2<String, Int, List<T>>,
    private val issueNavigator: IssueNavigator,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val dispatchers: CoroutineDispatchers,
) : BasePresenter(), SearchStoriesPresenterContract {

    override var resultsCount: Int = 0

    private var query: String = ""
    private var page: Int = 0
    private var isLastPage = false
    private var searchTask: CoroutineTask? = null

    override fun search(searchQuery: String) {
        query = searchQuery
        load(page + 1)
    }

    override fun nextPage() {
        if (!isLastPage && searchTask?.isActive != true) load(page + 1)
    }

    override fun resetPage() {
        searchTask?.let(::cancelTask)
        page = 0
        isLastPage = false
        resultsCount = 0
    }

    private fun load(requested: Int) {
        view.showLoading(requested > 1)
        searchTask = runTask(
            task = { searchFunction(query, requested) },
            doOnSuccess = { results ->
                view.hideLoading()
                page = requested
                isLastPage = results.isEmpty()
                resultsCount = if (requested == 1) results.size else resultsCount + results.size
                view.hideEmptyView()
                view.showSearchResults(results, requested == 1)
                // No publication found: the stories page is the one to see.
                if (requested == 1 && results.isEmpty()) (view as? SearchPublicationsView)?.showArticles()
            },
            doOnError = { error ->
                view.hideLoading()
                if (error.isNetworkError()) view.onNetworkError() else view.onUnexpectedError()
            },
            dispatchers = dispatchers,
        )
    }

    override fun publicationClicked(view: View, issueView: IssueView, source: String, position: Int, sourceScreen: String) {
        issueNavigator.navigateToIssueDetail(issueView, view, source)
    }

    /** Only stories that belong to an issue can be opened, so only they are swiped through. */
    override fun articleClicked(storyView: StoryView, source: String, position: Int, sourceScreen: String) {
        val openable = view.dataset.filterIsInstance<StoryView>().filter { it.relatedIssue != null }
        val selected = openable.indexOf(storyView)
        if (selected < 0) return
        val ids = openable.map { IssueArticleId(it.relatedIssue!!.issueId, it.id) }
        runTask(
            task = {
                calnovoSdkInteractor.openArticles(
                    ids,
                    selected,
                    ctaText = source,
                    swipeInput = ArticleSwipeInputSearch(if (isLastPage) null else page + 1, query),
                )
            },
            doOnError = { error ->
                if (error.isNetworkError()) this.view.onNetworkError() else this.view.onUnexpectedError()
            },
            dispatchers = dispatchers,
        )
    }
}
