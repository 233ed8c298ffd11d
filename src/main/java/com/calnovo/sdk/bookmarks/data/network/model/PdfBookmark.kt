package com.calnovo.sdk.bookmarks.data.network.model

import java.util.Date

/**
 * A bookmarked PDF page. The fingerprint names it on the server; a deleted one is kept with
 * [isDeleted] until the server has been told.
 */
data class PdfBookmark(
    val id: Int,
    val publicationId: Int,
    val issueId: Int,
    val pdfIndex: Int,
    val publicationName: String?,
    val issueName: String?,
    val issueCover: String?,
    var pdfThumbnail: String?,
    val folioNumber: String?,
    val updatedAt: Date,
    val createdAt: Date,
    val publishDate: Date?,
    var isDeleted: Boolean,
    val ownerId: Long,
    val fingerprint: String
)
