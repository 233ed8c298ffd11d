/*
 * Pulls one page of library issues for a newsstand from the network service and reconciles each
 * one into the local library store and the reader SDK. syncLibraryIssues fetches the page and, if
 * it is non-empty, passes the list to updateDB, which writes only when the session has a logged-in
 * user. Each issue then takes one of three paths. A lapsed checkout removes its downloaded files
 * through the SDK. An archived entitlement updates the stored status and deletes the download with
 * its cache. Any other issue replaces its stored row.
 */
package com.calnovo.app.library.domain

import com.calnovo.domain.model.EntitlementStatus
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.services.model.response.LibraryIssueItemDto
import app.network.NewsstandsService
import app.environment.toLibraryIssue
import repository.LibraryIssueRepository
import com.calnovo.app.reader.data.CalnovoSdkRepository
import user.session.UserSession
import javax.inject.Inject
import timber.log.Timber

class LibraryIssuesSyncInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val sdkRepository: CalnovoSdkRepository,
    private val userManagerRepository: UserSession,
) {

    /**
     * Returns false for an empty page and otherwise updateDB's result; for example, a page 3 with
     * no items yields false.
     */
    suspend fun syncLibraryIssues(
        newsstandId: Int,
        userId: Long?,
        page: Int,
        fromDate: String?
    ): Boolean = newsstandsService.getLibraryIssues(newsstandId, userId, page, fromDate).let {
        if (it.isNotEmpty()) return@let updateDB(it)
        false
    }

    /**
     * Per-issue results are not collected: for a non-empty list this yields true whether or not a
     * user is logged in, though issues are written only when one is.
     */
    private suspend fun updateDB(issues: List<LibraryIssueItemDto>) =
        if (userManagerRepository.isUserLogged()) {
            issues.forEach { updateLibraryIssueDB(it) }
            true
        } else {
            true
        }

    private suspend fun updateLibraryIssueDB(issue: LibraryIssueItemDto): Boolean {
        // Matches a checkout that exists but is not active: the checkout is present, isCheckout is
        // true and isCheckedOut is false or null. In that case only the local files are removed.
        if (issue.checkout != null && issue.isCheckout && issue.checkout?.isCheckedOut != true) {
            return removeLibraryIssue(issue)
        }
        // Entitlement status is held as the enum ordinal, so it is compared with ARCHIVED.ordinal;
        // a null entitlement falls to the else branch.
        return if (issue.entitlement?.status == EntitlementStatus.ARCHIVED.ordinal) {
            try {
                libraryIssueRepository.updateEntitlementStatus(
                    publicationId = issue.publication?.id ?: 0,
                    issueId = issue.id,
                    status = EntitlementStatus.ARCHIVED.ordinal
                )
                // If update is successful, delete the issue in case it is downloaded
                sdkRepository.deleteIssue(
                    issueId = issue.id,
                    shouldDeleteCache = true
                )
            } catch (e: Exception) {
                // If the status update or the download deletion throws, the issue is reported as
                // not handled; its bookmarks are kept.
                Timber.e(e, "Archived issue ${issue.id} could not be updated")
                return false
            }
        } else {
            // Deleting by id before saving leaves a single fresh row for this issue.
            val libraryIssue = issue.toLibraryIssue()
            libraryIssueRepository.deleteLibraryIssues(
                listOf(libraryIssue.id)
            )

            libraryIssueRepository.saveLibraryIssue(libraryIssue)
        }
    }

    private suspend fun removeLibraryIssue(issue: LibraryIssueItemDto): Boolean {

        val publicationId = issue.publication?.id ?: 0
        val issueId = issue.id
        // Publication id falls back to 0 when publication is null; the download check decides
        // whether SDK deletion is attempted at all.
        val hasLocalFiles = libraryIssueRepository.isIssueDownloaded(publicationId, issueId)

        return deleteDownloadedIssue(
            shouldDeleteCache = hasLocalFiles,
            issueId = issueId
        )
    }

    /**
     * Collects story and PDF bookmarks whose publication id and issue id both match, then deletes
     * each kind in its own call, which may receive an empty list.
     */
    private suspend fun removeBookmarks(publicationId: Int, issueId: Int) {
        val storyBookmarks = sdkRepository.getStoryBookmarks()

        val storyBookmarksToDelete = ArrayList<StoryBookmark>()

        storyBookmarks.forEach { bookmark ->
            if (bookmark.publicationId == publicationId && bookmark.issueId == issueId) {
                storyBookmarksToDelete.add(bookmark)
            }
        }

        sdkRepository.deleteStoryBookmarks(storyBookmarksToDelete)

        val pdfBookmarks = sdkRepository.getPdfBookmarks()

        val pdfBookmarksToDelete = ArrayList<PdfBookmark>()

        pdfBookmarks.forEach { bookmark ->
            if (bookmark.publicationId == publicationId && bookmark.issueId == issueId) {
                pdfBookmarksToDelete.add(bookmark)
            }
        }

        sdkRepository.deletePdfBookmarks(pdfBookmarksToDelete)
    }

    private suspend fun deleteDownloadedIssue(shouldDeleteCache: Boolean, issueId: Int): Boolean {
        if (shouldDeleteCache) {
            // Deletion runs only if the SDK still has information for the issue; otherwise, or
            // when there were no local files, the removal counts as done and returns true.
            sdkRepository.getIssueInformation(issueId)?.let {
                return sdkRepository.deleteIssues(
                    idsToDelete = arrayListOf(issueId),
                    shouldDeleteCache = true
                )
            }
        }
        return true
    }
}
