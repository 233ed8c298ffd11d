/*
 * Swipe input for the explore screen that carries the swiped tab; isLatestNews re-checks the tab's
 * type on every read.
 */
package com.calnovo.app.article.domain

import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

class ArticleSwipeInputExplore(
    index: Int?,
    val articlesTab: ArticlesTab
) : ArticleSwipeInput(index) {

    val isLatestNews
        get() = articlesTab is LatestNewsTab
}
