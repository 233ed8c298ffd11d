/*
 * Converts library issues between the Room row and the domain model, passing each field across
 * positionally and turning the row's epoch-millisecond longs into Dates and back.
 */
package local

import sh.LibraryIssue
import java.util.Date

object LibraryIssueEntityMapper {
    fun toDomain(entity: LibraryIssueEntity): LibraryIssue = with(entity) {
        // Arguments are positional, so reordering either constructor's same-typed parameters would
        // swap values without a compile error.
        LibraryIssue(
            id, legacyIssueId, entitlementId, checkoutId, publicationId, publicationName, name, allow,
            coverImage, Date(coverDate), Date(addedAt), Date(publishDate), hasXml, hasPdf, allowPdf,
            allowXml, isBinding, archived, accessType, status, entitlementStatus, isSelected, isSynced,
        )
    }

    fun toEntity(issue: LibraryIssue): LibraryIssueEntity = with(issue) {
        LibraryIssueEntity(
            id, legacyIssueId, entitlementId, checkoutId, publicationId, publicationName, name, allow,
            coverImage, coverDate.time, addedAt.time, publishDate.time, hasXml, hasPdf, allowPdf,
            allowXml, isBinding, archived, accessType, status, entitlementStatus, isSelected, isSynced,
        )
    }
}
