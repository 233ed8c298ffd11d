/*
 * Converts between library data shapes: issue identifiers and presentation items become archive
 * requests, stored library issues become archive DTOs and issue items, and PDF or story bookmarks
 * become bookmark items. Both bookmark mappers reuse mapToIssueItem for the nested issue. Access
 * type is an Int compared with AccessTypeDto ordinals, so reordering that enum changes every
 * mapping here.
 */
package com.calnovo.app.library.domain.mapper

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.ArchiveIssueDto
import library.ArchiveIssue
import sh.LibraryIssue
import java.util.Date

/**
 * Unlike mapArchive, this builds the archive request from an identifier and passes no checkout
 * flag.
 */
val mapIssueIdentifierToArchiveDto: (CalnovoProPreferences.IssueViewIdentifier, Boolean) -> ArchiveIssue =
  { issueViewIdentifier, isArchived ->
    ArchiveIssue(issueViewIdentifier.publicationId, issueViewIdentifier.issueId,
        isArchived)
  }

val mapArchive: (IssueItem) -> ArchiveIssue =
  { issueItem ->
    ArchiveIssue(issueItem.publicationId, issueItem.issueId, issueItem.isArchived,
        issueItem.isCheckout)
  }

/**
 * Picks the id and type code from the access type. For example, a CHECKOUT issue with checkoutId
 * 42 yields ArchiveIssueDto(42, 2, issueId, 1), and an ENTITLEMENT issue yields type 1 with its
 * entitlementId.
 */
fun LibraryIssue.mapToArchiveIssue(issueId: Long): ArchiveIssueDto {
  val entitlementType = this.accessType
  val entitlementId: Long
  val type: Int

  when {
    entitlementType == AccessTypeDto.ENTITLEMENT.ordinal -> {
      entitlementId = this.entitlementId.toLong()
      type = 1
    }
    entitlementType == AccessTypeDto.CHECKOUT.ordinal -> {
      entitlementId = this.checkoutId.toLong()
      type = 2
    }
    else -> {
      // Any other access type sends id 0 and type 0 rather than failing.
      entitlementId = 0
      type = 0
    }
  }
  return ArchiveIssueDto(entitlementId, type, issueId, 1)
}

/**
 * A null issue leaves the nested issue item null; missing names become "" and a missing publish
 * date the epoch.
 */
fun PdfBookmark.mapToBookmarkItem(issue: LibraryIssue?): BookmarkItem {
  return BookmarkItem(
      id,
      issue?.mapToIssueItem(),
      publicationId,
      issueId,
      null,
      pdfIndex,
      publicationName.orEmpty(),
      issueName.orEmpty(),
      null,
      null,
      pdfThumbnail,
      issueCover.orEmpty(),
      folioNumber,
      updatedAt,
      publishDate ?: Date(0),
      true,
      ownerId.toLong(),
      fingerprint
  )
}

/**
 * Mirrors the PDF mapper, but sets storyId instead of pdfIndex, uses the story thumbnail and
 * title, sends an empty folio, uses createdAt where the PDF mapper uses updatedAt, and passes
 * false where it passes true.
 */
fun StoryBookmark.mapToBookmarkItem(issue: LibraryIssue?): BookmarkItem {
  return BookmarkItem(
      id,
      issue?.mapToIssueItem(),
      publicationId,
      issueId,
      storyId,
      null,
      publicationName.orEmpty(),
      issueName.orEmpty(),
      storyTitle,
      storyThumbnail,
      null,
      issueCover.orEmpty(),
      "",
      createdAt,
      publishDate ?: Date(0),
      false,
      ownerId.toLong(),
      fingerprint
  )
}

/**
 * A new item is not downloaded; the library fills in the download state from the reader SDK.
 */
fun LibraryIssue.mapToIssueItem(): IssueItem {
  // A null cover becomes an empty string, and isCheckout is true only when the access type matches
  // the CHECKOUT ordinal.
  return IssueItem(
      issueId = issueId,
      publicationId = publicationId,
      entitlementId = entitlementId,
      checkoutId = checkoutId,
      name = name,
      publicationName = publicationName,
      coverImage = coverImage ?: "",
      publishDate = publishDate,
      entitledAt = addedAt,
      archived = isArchived,
      isCheckout = accessType == AccessTypeDto.CHECKOUT.ordinal,
      allow = allow,
      hasPdf = hasPdf,
      hasXml = hasXml
  )
}
