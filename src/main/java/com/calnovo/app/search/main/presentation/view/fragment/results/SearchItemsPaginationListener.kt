package com.calnovo.app.search.main.presentation.view.fragment.results

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks the page's presenter for the next page of results once the user scrolls down to the last
 * [VISIBLE_THRESHOLD] results, while the page allows paging.
 */
class SearchItemsPaginationListener(
    private val fragment: SearchItemsBaseFragment<*>,
    private val layoutManager: StaggeredGridLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || !fragment.paginationEnabled) return
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - 1 - VISIBLE_THRESHOLD) {
            fragment.presenter.nextPage()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
