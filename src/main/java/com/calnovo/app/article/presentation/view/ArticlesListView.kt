package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.view.fragment.ArticlesTabsState

/** The Explore screen: its tabs, and the tab a deep link asks for. */
interface ArticlesListView {
    val isContentLoaded: Boolean

    fun render(status: ArticlesTabsState)

    fun selectTabFromDeeplink(tab: String)
}
