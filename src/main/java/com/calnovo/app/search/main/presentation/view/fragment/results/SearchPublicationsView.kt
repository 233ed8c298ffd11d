package com.calnovo.app.search.main.presentation.view.fragment.results

import issue.IssueView2

/**
 * Fixes the result item type to IssueView2. showArticles is the only member not inherited from
 * SearchResultsView.
 */
interface SearchPublicationsView : SearchResultsView<IssueView2> {
    override val dataset: List<IssueView2>

    fun showArticles()

    override fun showLoading(loading: Boolean)

    override fun hideLoading()

    override fun showSearchResults(dataset: List<IssueView2>, isFirstPage: Boolean)

    override var paginationEnabled: Boolean

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun hideEmptyView()
}
