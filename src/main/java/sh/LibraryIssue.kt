package sh

import java.util.Date

/**
 * An issue in the user's library, as the library sync stores it. isSynced is false while an archive
 * change made on the device has not reached the backend.
 */
data class LibraryIssue(
    val id: Int,
    val legacyIssueId: Int?,
    val entitlementId: Int,
    val checkoutId: Int,
    val publicationId: Int,
    val publicationName: String,
    val name: String,
    val allow: Boolean,
    val coverImage: String?,
    val coverDate: Date,
    val addedAt: Date,
    val publishDate: Date,
    val hasXml: Boolean,
    val hasPdf: Boolean,
    val allowPdf: Boolean,
    val allowXml: Boolean,
    val isBinding: Boolean,
    val archived: Boolean,
    val accessType: Int,
    val status: Int?,
    val entitlementStatus: Int,
    val isSelected: Boolean,
    val isSynced: Boolean = true,
) {
    val issueId: Int
        get() = id

    val isArchived: Boolean
        get() = archived
}
