package com.calnovo.sdk.bookmarks.data.network.model

import java.util.Date

/**
 * A bookmarked story. The fingerprint names it on the server; a deleted one is kept with
 * [isDeleted] until the server has been told.
 */
data class StoryBookmark(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val storyId: Int,
    val storyTitle: String?,
    var storyThumbnail: String?,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    val updatedAt: Date,
    val createdAt: Date,
    val publishDate: Date?,
    var isDeleted: Boolean,
    val ownerId: Long,
    val fingerprint: String
)
