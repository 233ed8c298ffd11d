/*
 * Swipe input for search results, carrying the query alongside the optional index.
 */
package com.calnovo.app.article.domain

import com.calnovo.sdk.article.domain.model.ArticleSwipeInput

class ArticleSwipeInputSearch(
    index: Int?,
    val query: String
) : ArticleSwipeInput(index)
