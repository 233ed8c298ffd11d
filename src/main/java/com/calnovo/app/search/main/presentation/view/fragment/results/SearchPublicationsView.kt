package com.calnovo.app.search.main.presentation.view.fragment.results

import issue.IssueView

/**
 * Fixes the result item type to IssueView. showArticles is the only member not inherited from
 * SearchResultsView.
 */
interface SearchPublicationsView : SearchResultsView<IssueView> {
    override val dataset: List<IssueView>

    fun showArticles()

    override fun showLoading(loading: Boolean)

    override fun hideLoading()

    override fun showSearchResults(dataset: List<IssueView>, isFirstPage: Boolean)

    override var paginationEnabled: Boolean

    override fun onNetworkError()

    override fun onUnexpectedError()

    override fun hideEmptyView()
}
