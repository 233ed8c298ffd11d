package com.calnovo.sdk.meteredpaywall.domain.analytics

/** The article with which the user used up the free articles of the period. */
data class PaywallFinishedAnalytics(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
    val articleId: Int,
    val articleName: String?,
    val uniqueStoryId: String?
)
