package com.calnovo.app.deeplink.domain.model

/**
 * An issue's profile, or the publication's latest issue when [issueId] is null.
 */
data class DeepLinkIssueProfileArguments(
    val publicationId: Int,
    val issueId: String?,
    val sourceScreen: String,
) : DeepLinkArguments
