package com.calnovo.app.article.presentation.view

import com.calnovo.app.article.presentation.view.fragment.ArticlesPageState

/** One page of Explore: the articles of a tab, its loading and its errors. */
interface ArticlesPageView {
    /** True once the page shows articles, so that a later error needs no full error view. */
    val isContentLoaded: Boolean

    fun render(viewState: ArticlesPageState)

    fun trackScreen(vararg params: String)
}
