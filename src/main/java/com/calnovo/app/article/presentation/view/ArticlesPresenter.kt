package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.core.presentation.presenter.BasePresenter2

/** What the Explore screen asks of its presenter: the tabs to show and the choice among them. */
interface ArticlesPresenter : BasePresenter2 {
    val defaultTabId: String
    val articlesTabList: List<ArticlesTab>
    val shouldShowTabs: Boolean

    fun loadTabs(isLatestNews: Boolean)

    fun onTabSelected(position: Int)

    fun getExploreTabFromId(id: String): ArticlesTab

    fun removeTab(tab: ArticlesTab)
}
