package com.calnovo.app.deeplink.domain.model

/**
 * A list of featured articles.
 */
data class DeepLinkArticleListArguments(
    val listd: String,
    val listTitle: String,
) : DeepLinkArguments
