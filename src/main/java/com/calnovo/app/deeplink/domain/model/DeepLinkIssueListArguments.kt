package com.calnovo.app.deeplink.domain.model

/**
 * A list of issues.
 */
data class DeepLinkIssueListArguments(
    val listd: String,
    val listTitle: String,
    val listType: String?,
    val sortBy: String?,
    val userId: Long?,
) : DeepLinkArguments
