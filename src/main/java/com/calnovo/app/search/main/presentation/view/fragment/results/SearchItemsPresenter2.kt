package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.View
import article.StoryView
import issue.IssueView
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * Contract that defines the methods to be executed by each of the modules.
 */
interface SearchItemsPresenter2 : BasePresenter2 {
    /**
     * Search query action in another issues.
     *
     * @param searchQuery by a user.
     */
    fun search(searchQuery: String)

    /**
     * Display the next page of results.
     */
    fun nextPage()

    /**
     * Reset all values used for the pagination.
     */
    fun resetPage()

    /**
     * Captures when a issue is clicked.
     *
     * @param view      which is been clicked.
     * @param issueView that needs to be opened.
     */
    fun publicationClicked(view: View, issueView: IssueView, source: String, position: Int, sourceScreen: String)

    /**
     * Captures when an article is clicked.
     *
     * @param storyView that needs to be opened.
     */
    fun articleClicked(storyView: StoryView, source: String, position: Int, sourceScreen: String)

    /**
     * Declared as var, so implementations must provide both a getter and a setter.
     */
    var resultsCount: Int

    /**
     * Cancels a coroutine job
     */
    fun cancelTask(task: CoroutineTask)

    /**
     * Redeclared from BasePresenter2 so that cleanup is part of this contract.
     */
    override fun onDestroy()
}
