package com.calnovo.sdk.downloader.domain

/** Names the issue a download belongs to. */
data class DownloadIssueKey(
    val publicationId: Int,
    val issueId: Int
)
