package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * Contract that defines the methods to be executed by the view.
 */
interface SearchResultsPresenter2 : BasePresenter2 {
    /**
     * Before showing the results, this call allows us remove the current screen's state.
     *
     * @param callback action to be executed once initialization has finished.
     */
    fun configureScreen(callback: (() -> Unit)?)

    /**
     * Called from SearchResultsFragment.notifyDataChanged each time a child page reports new data.
     */
    fun onResultsShown()

    /**
     * Get the minimum number of characters allowed in order to make a search.
     *
     * @return the min number of characters of a search query.
     */
    val minimumSearchLength: Int

    fun cancelTask(task: CoroutineTask)

    override fun onDestroy()
}
