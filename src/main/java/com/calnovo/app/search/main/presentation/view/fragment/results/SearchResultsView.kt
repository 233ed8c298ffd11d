package com.calnovo.app.search.main.presentation.view.fragment.results

/**
 * One page of search results of type [T]: the results so far, loading, errors, and whether
 * scrolling to the end asks for the next page.
 */
interface SearchResultsView<T> {
    val dataset: List<T>

    var paginationEnabled: Boolean

    fun showLoading(loading: Boolean)

    fun hideLoading()

    /** A first page replaces what is shown; a later page is added to it. */
    fun showSearchResults(dataset: List<T>, isFirstPage: Boolean)

    fun onNetworkError()

    fun onUnexpectedError()

    fun hideEmptyView()
}
