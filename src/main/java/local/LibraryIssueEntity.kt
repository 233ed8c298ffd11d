package local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A library issue row; dates are epoch milliseconds. isSynced (added in version 8) is false while
 * a local archive change waits to be sent.
 */
@Entity
data class LibraryIssueEntity(
    @PrimaryKey val id: Int,
    val legacyIssueId: Int?,
    val entitlementId: Int,
    val checkoutId: Int,
    val publicationId: Int,
    val publicationName: String,
    val name: String,
    val allow: Boolean,
    val coverImage: String?,
    val coverDate: Long,
    val addedAt: Long,
    val publishDate: Long,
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
    @ColumnInfo(defaultValue = "1") val isSynced: Boolean = true,
)
