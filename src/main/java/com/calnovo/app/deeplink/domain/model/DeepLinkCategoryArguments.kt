package com.calnovo.app.deeplink.domain.model

/**
 * The issues of a category.
 */
data class DeepLinkCategoryArguments(
    val categoryId: Int,
    val categoryName: String,
) : DeepLinkArguments
