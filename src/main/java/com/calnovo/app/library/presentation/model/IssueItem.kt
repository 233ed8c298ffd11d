package com.calnovo.app.library.presentation.model

import java.util.Date

/**
 * An issue of the user's library as the library tabs show it. The download state, progress and
 * size (in MiB) change while the issue downloads.
 */
data class IssueItem(
    override val issueId: Int,
    override val publicationId: Int,
    val entitlementId: Int,
    val checkoutId: Int,
    val name: String,
    val publicationName: String,
    val coverImage: String,
    val publishDate: Date,
    val entitledAt: Date,
    val archived: Boolean,
    val isCheckout: Boolean,
    val allow: Boolean,
    val hasPdf: Boolean,
    val hasXml: Boolean,
    var downloadStatus: DownloadStatus = DownloadStatus.NotDownloaded,
    var progress: Float = 0f,
    var size: Long = 0L,
) : LibraryItem {

    val isArchived: Boolean
        get() = archived

    val accessType: AccessType
        get() = if (isCheckout) AccessType.Checkout else AccessType.Restricted

    /** A checked-out back issue that the user may no longer read. */
    fun isAnExpiredCheckout(): Boolean = isCheckout && !allow
}
