package com.calnovo.app.article.presentation.view.fragment

import com.calnovo.app.article.presentation.model.ArticlesTab

/** Tells the Explore screen whether a tab's page could show articles. */
interface ArticlesPageListener {
    fun onSuccess(tab: ArticlesTab)

    fun onFailure(tab: ArticlesTab)
}
