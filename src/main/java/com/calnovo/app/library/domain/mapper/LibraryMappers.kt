package com.calnovo.app.library.domain.mapper

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueAccessType
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.ArchiveIssueDto
import library.ArchiveIssue
import sh.LibraryIssue
import java.util.Date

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

fun LibraryIssue.mapToArchiveIssue(issueId: Long): ArchiveIssueDto {
  val entitlementType = this.accessType()
  val entitlementId: Long
  val type: Int

  when {
    // accessType() is matched against AccessTypeDto ordinals, so reordering that enum changes
    // which branch runs.
    entitlementType == AccessTypeDto.ENTITLEMENT.ordinal -> {
      entitlementId = this.entitlementId()
      type = 1
    }
    entitlementType == AccessTypeDto.CHECKOUT.ordinal -> {
      entitlementId = this.checkoutId()
      type = 2
    }
    else -> {
      // Any other access type maps to id 0 and type 0 instead of failing.
      entitlementId = 0
      type = 0
    }
  }
  return ArchiveIssueDto(entitlementId, type, issueId, 1)
}

/**
 * A null issue leaves the nested issue item null.
 */
fun PdfBookmark.mapToBookmarkItem(issue: LibraryIssue?): BookmarkItem {
  return BookmarkItem(
      pdfBookmarkId,
      issue?.mapToIssueItem(),
      publicationId,
      issueId,
      null,
      pdfIndex,
      publicationName,
      issueName,
      null,
      null,
      pdfThumbnail,
      issueCover,
      folioNumber,
      updatedAt,
      publishDate,
      true,
      ownerId.toLong(),
      fingerprint
  )
}

/**
 * Unlike the PDF mapper, this passes storyId, storyTitle and storyThumbnail, an empty folio
 * string, createdAt where the PDF one passes updatedAt, and false where it passes true.
 */
fun StoryBookmark.mapToBookmarkItem(issue: LibraryIssue?): BookmarkItem {
  return BookmarkItem(
      bookmarkId,
      issue?.mapToIssueItem(),
      publicationId,
      issueId,
      storyId,
      null,
      publicationName,
      issueName,
      storyTitle,
      storyThumbnail,
      null,
      issueCover,
      "",
      createdAt,
      publishDate,
      false,
      ownerId.toLong(),
      fingerprint
  )
}

/**
 * A missing title becomes "", and missing dates become Date(0), the epoch.
 */
fun LibraryIssue.mapToIssueItem(): IssueItem {
  return IssueItem(
      issueId = issueId(),
      publicationId = publicationId(),
      issueNumber = issueNumber(),
      volumeNumber = volume(),
      periodNumber = period(),
      publicationType = publicationType(),
      title = title() ?: "",
      publishDate = publishDate() ?: Date(0),
      storePublishDate = availableDate() ?: Date(0),
      isArchived = isArchived(),
      isCheckout = isCheckout(),
      isRead = isRead(),
      isDownloaded = isDownloaded(),
      isSubscribed = isPreview().not(),
      accessType = if (accessType() == 2) IssueAccessType.Checkout else IssueAccessType.Entitlement,
      expireEpoc = 0L,
      downloadPercentage = 0.toFloat(),
      isAutomaticSubscribed = isSubscribed(),
      issueCover = coverUrl()
  )
}
