package com.calnovo.app.storefront.presentation.viewmodel

/**
 * The name analytics gives a storefront list that Explore also shows (its Explore tab id), or
 * null for any other list, which is then reported by its title.
 */
fun translateToName(listCode: String): String? = when (listCode) {
    "most_read_articles" -> "most_read"
    "trending_articles" -> "trending"
    "storefront_list_08" -> "free"
    "article_trending_rank" -> "for_you_trending"
    "article-recommendations" -> "recommended_articles"
    else -> null
}
