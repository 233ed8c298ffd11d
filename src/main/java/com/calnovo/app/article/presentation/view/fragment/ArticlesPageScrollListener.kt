package com.calnovo.app.article.presentation.view.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks the page's presenter for the next page of articles once the user scrolls down to the last
 * [VISIBLE_THRESHOLD] articles, while no page is loading.
 */
class ArticlesPageScrollListener(
    private val fragment: ArticlesPageFragment,
    private val layoutManager: StaggeredGridLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || fragment.isLoading) return
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        if (lastVisible >= layoutManager.itemCount - 1 - VISIBLE_THRESHOLD) {
            fragment.articlesPagePresenter.getExploreContent()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
