package com.calnovo.sdk.article.domain.model

import java.io.Serializable

/**
 * Where the articles shown in the article reader came from, so the host can load the ones that
 * follow when the reader reaches the last; [nextPage] is the page the host loads next, null when
 * there is none.
 */
open class ArticleSwipeInput(
    var nextPage: Int?
) : Serializable
