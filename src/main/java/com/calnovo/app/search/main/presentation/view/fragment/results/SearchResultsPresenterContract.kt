package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import article.StoryView
import issue.IssueView
import com.calnovo.core.presentation.coroutine.CoroutineTask

/**
 * Extends SearchItemsPresenter2, not SearchResultsPresenter2, and redeclares its members
 * unchanged.
 */
interface SearchResultsPresenterContract : SearchItemsPresenter2 {

    override fun search(searchQuery: String)

    override fun nextPage()

    override fun resetPage()

    override fun publicationClicked(view: View, issueView: IssueView, source: String, position: Int, sourceScreen: String)

    override fun articleClicked(storyView: StoryView, source: String, position: Int, sourceScreen: String)

    override var resultsCount: Int

    override fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
