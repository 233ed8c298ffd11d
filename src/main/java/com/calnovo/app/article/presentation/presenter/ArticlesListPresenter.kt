/*
 * Holds the list of Explore tabs and redraws the screen each time that list changes. loadTabs
 * replaces the list from the interactor, removeTab takes one tab out, and both finish in render,
 * which shows the idle state when no tab is left and the loaded tabs otherwise. Selecting a tab
 * reports its position and name to analytics.
 */
package com.calnovo.app.article.presentation.presenter

import com.calnovo.app.article.domain.ArticlesInteractor
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesListView
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.fragment.ArticlesTabsState
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

/**
 * Builds the tabs of Explore (the configured featured lists, or the latest news alone) and tells
 * the screen which to show. A tab whose page fails to load is dropped.
 */
class ArticlesListPresenter @Inject constructor(
    private val view: ArticlesListView,
    private val articlesInteractor: ArticlesInteractor,
) : BasePresenter(), ArticlesPresenter {

    override var articlesTabList: List<ArticlesTab> = emptyList()
        private set

    override val defaultTabId: String
        get() = articlesInteractor.getDefaultTabId()

    /** One tab needs no tab bar. */
    override val shouldShowTabs: Boolean
        get() = articlesTabList.size > 1

    override fun loadTabs(isLatestNews: Boolean) {
        articlesTabList = articlesInteractor.getArticlesTabsList(isLatestNews)
        render()
    }

    /**
     * An out-of-range position is ignored and tracks nothing.
     */
    override fun onTabSelected(position: Int) {
        articlesTabList.getOrNull(position)?.let { tab ->
            articlesInteractor.trackPaginatorPosition(position)
            articlesInteractor.trackScreen(tab.tabName)
        }
    }

    override fun getExploreTabFromId(id: String): ArticlesTab = articlesInteractor.getFeaturedArticleTabFromId(id)

    /**
     * A tab that is not in the list, or was already removed, causes no redraw.
     */
    override fun removeTab(tab: ArticlesTab) {
        if (tab in articlesTabList) {
            // A new list is assigned rather than changed in place, so a list the view received
            // earlier stays as it was.
            articlesTabList = articlesTabList - tab
            render()
        }
    }

    private fun render() {
        view.render(
            if (articlesTabList.isEmpty()) {
                ArticlesTabsState.IdleTabsState
            } else {
                ArticlesTabsState.LoadedTabsState(articlesTabList)
            },
        )
    }
}
