/*
 * Loads the next page of issue and article id pairs when the user swipes past the end of an
 * article list. The source is the explore articles tab or search results, chosen by the kind of
 * input. Both interactors are resolved lazily on the first load. The returned page number tells
 * the caller what to request next, and null stops paging.
 */
package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.presentation.ArticleSwipeListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

@Singleton
class ArticlesSwipeLoadMoreManager @Inject constructor(
    private val searchResultsInteractor: dagger.Lazy<SearchResultsInteractor>,
    private val articlesInteractor: dagger.Lazy<ArticlesInteractor>,
) : ArticleSwipeListener {

    /**
     * Returns the new ids with the page to ask for next. For example, input with nextPage 2 that
     * loads yields its ids and 3, while a failed load yields no ids and 2.
     */
    override suspend fun loadMore(
        input: ArticleSwipeInput,
        issueArticleIds: List<IssueArticleId>,
    ): Pair<List<IssueArticleId>, Int?> {
        // A null next page means paging has ended, so nothing is loaded and null is returned to
        // keep it ended.
        val nextPage = input.nextPage ?: return EMPTY
        return try {
            // Articles with no related issue are dropped, because an id needs both an issue id and
            // an article id.
            val articleIds = when (input) {
                is ArticleSwipeInputExplore -> articlesInteractor.get()
                    .getArticlesContent(input.articlesTab, nextPage)
                    .mapNotNull { article ->
                        article.relatedIssue?.let { task ->
                            IssueArticleId(task.issueId, article.id)
                        }
                    }
                    // Skip articles that are already in the swipe list
                    .filter { issueArticleIds.contains(it).not() }

                is ArticleSwipeInputSearch ->
                    searchResultsInteractor.get()
                        .searchStories(input.query, nextPage)
                        .mapNotNull { article ->
                            article.relatedIssue?.let { task ->
                                IssueArticleId(task.issueId, article.id)
                            }
                        }
                else -> return EMPTY
            }
            articleIds to nextPage + 1
        } catch (
            anException: Exception,
        ) {
            // Cancellation is rethrown so the coroutine stops instead of being treated as a load
            // failure.
            if (anException is CancellationException) throw anException
            // A load failure gives no ids but keeps the same page, so it can be requested again.
            Timber.d(anException, "Failed to load next page for $input")
            emptyList<IssueArticleId>() to nextPage
        }
    }

    private companion object {
        /**
         * Empty ids with a null page, returned when there is no next page or the input kind is not
         * handled.
         */
        val EMPTY: Pair<List<IssueArticleId>, Int?> = emptyList<IssueArticleId>() to null
    }
}
