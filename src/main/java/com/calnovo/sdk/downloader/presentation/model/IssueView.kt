package com.calnovo.sdk.downloader.presentation.model

/** The issue a download notification names. */
data class IssueView(
    val issueId: Int,
    val issueLegacyId: Int,
    val name: String,
    val coverImage: String,
    val publicationId: Int,
    val publicationName: String
)
