package com.calnovo.app.deeplink.domain.model

/**
 * An issue in the reader, at [pageIndex] or at article [articleId] when given.
 */
data class DeepLinkReaderArguments(
    val publicationId: Int,
    val issueId: Int,
    val pageIndex: Int?,
    val articleId: Int?,
    val sourceScreen: String,
) : DeepLinkArguments
