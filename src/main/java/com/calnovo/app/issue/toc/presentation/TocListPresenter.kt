/*
 * Presents an issue's table of contents: getTocList loads the list through TocListInteractor and
 * caches its stories, and openStory later hands the cached stories, as issue article ids, to the
 * SDK interactor. Both run through BasePresenter.runTask with the injected dispatchers, toggle the
 * matching loading indicator on the view, and report failures to it.
 */
package com.calnovo.app.issue.toc.presentation

import app.analytics.issuestories.IssueStoriesAnalytics
import app.articles.model.TocStory
import app.error.CalnovoErrorHandler
import resources.ResourceProvider
import com.calnovo.app.issue.toc.domain.interactor.TocListInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.IssueArticleId
import javax.inject.Inject

class TocListPresenter @Inject constructor(
    private val view: TocListView,
    private val tocListInteractor: TocListInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers,
    private val resources: ResourceProvider,
    private val tocAnalytics: IssueStoriesAnalytics
) : BasePresenter(), TocListPresenter2 {


    /**
     * Filled only by a successful getTocList; until then openStory builds its article ids from
     * this empty list.
     */
    private var tocStories = listOf<TocStory>()

    override fun getTocList(issueId: Int) {
        view.showLoading()
        // On success the stories are cached, with a null story list becoming empty, before the
        // view gets the list; on failure the spinner is hidden before handleError picks the
        // message.
        runTask(
            task = {
                tocListInteractor.getTocList(issueId)
            },
            doOnSuccess = { tocList ->
                tocStories = tocList.stories ?: listOf()
                view.showTocList(tocList)
                view.hideLoading()
            },
            doOnError = {
                view.hideLoading()
                handleError(it)
            },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun trackScreen(publicationId: Int, issueId: Int) {
        tocAnalytics.trackScreen(issueId = issueId, publicationId = publicationId)
    }

    override fun openStory(
        publicationId: Int,
        issueId: Int,
        storyIndex: Int,
        uniqueStoryId: String,
        listName: String,
        position: Int,
        sourceScreen: String
    ) {
        view.showProgressLoading()
        // Every cached story is passed, not only the tapped one, with position forwarded
        // alongside; three cached stories yield three IssueArticleId values that all carry this
        // issueId.
        runTask(
            task = {
                val issueArticleIds = tocStories.map { IssueArticleId(issueId, it.id) }
                calnovoSdkInteractor.openArticles(
                    issueArticleIds,
                    position,
                    resources.getString(R.string.an_param_article_counter_cta_source_explore_issue_toc)
                )
            },
            doOnSuccess = {
                view.hideProgressLoading()
            },
            doOnError = {
                view.hideProgressLoading()
                when (it) {
                    is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                        // Unlike getTocList, failures here are matched against CalnovoErrorType
                        // rather than passed to handleError, so a forbidden mobile-data download
                        // gets its own view message.
                        view.showForbiddenDownloadError(publicationId, issueId)
                    }
                    is CalnovoErrorType.NetworkError -> {
                        view.onNetworkError()
                    }
                    else -> {
                        view.onUnexpectedError()
                    }
                }
            },
            dispatchers = calnovoCoroutineDispatchers
        )
        // The click is tracked outside both callbacks, so it does not depend on which outcome
        // follows.
        tocAnalytics.trackClick(publicationId, issueId, storyIndex, uniqueStoryId, listName, sourceScreen)
    }

    /**
     * A CalnovoException goes through the handler, where only the third callback reports a network
     * error. Any other throwable shows the generic error.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is CalnovoException) {
            CalnovoErrorHandler.handle(throwable, { _, _ ->
                view.onUnexpectedError()
            }, {
                view.onUnexpectedError()
            }, {
                view.onNetworkError()
            })
        } else {
            view.onUnexpectedError()
        }
    }
}
