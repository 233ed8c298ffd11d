package com.calnovo.app.library.presentation.model

import java.util.Date

/**
 * A bookmark of the reader, on a PDF page (pdfIndex) or on a story (storyId), with the library
 * issue it belongs to when that issue is in the library.
 */
data class BookmarkItem(
    val id: Int,
    val issueItem: IssueItem?,
    override val publicationId: Int,
    override val issueId: Int,
    val storyId: Int?,
    val pdfIndex: Int?,
    val publicationName: String,
    val name: String,
    val storyTitle: String?,
    val storyThumbnail: String?,
    val pdfThumbNail: String?,
    val coverImage: String,
    val folioNumber: String?,
    val createdAt: Date,
    val publishDate: Date,
    val isPdf: Boolean,
    val ownerId: Long,
    val fingerprint: String?,
) : LibraryItem {

    val isCheckout: Boolean
        get() = issueItem?.isCheckout == true

    fun isFromAnExpiredCheckout(): Boolean = issueItem?.isAnExpiredCheckout() == true
}
