/*
 * Keeps the archived state of library issues in a local repository and pushes pending changes to a
 * remote archive service. updateArchiveState records analytics, writes each change locally as
 * unsynced and then calls syncArchived. syncArchived gathers every unsynced issue, sends the
 * archived ones with put and the rest with delete in batches, and marks each sent batch as synced
 * locally. Nothing is sent unless a user is logged in. Network errors are only logged, so rows not
 * yet marked synced wait for the next sync.
 */
package com.calnovo.app.library.domain

import app.library.analytics.LibraryAnalyticsTracker
import library.ArchiveIssue as ArchiveUpdate
import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.domain.mapper.mapToArchiveIssue
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.core.domain.exception.CalnovoErrorType
import sh.LibraryIssue
import java.sql.SQLException
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.network.ArchiveNetworkRepository
import repository.LibraryIssueRepository
import user.session.UserSession
import timber.log.Timber

/**
 * Batch size for remote calls; for example, 2500 pending issues go out as chunks of 1000, 1000 and
 * 500.
 */
private const val MAX_ISSUE_NUMBER_REQUEST = 1000
private const val WAIT_TIME_MS = 5000L

class ArchiveInteractor @Inject constructor(
    private val archiveNetworkService: ArchiveNetworkRepository,
    private val libreryIssueRepository: LibraryIssueRepository,
    private val libraryAnalytics: LibraryAnalyticsTracker,
    private val userManagerRepository: UserSession
) {

    /**
     * Sends issues that are no longer archived to the remote delete call, batch by batch.
     */
    private suspend fun deleteArchivedRemotely(localIssues: List<LibraryIssue>) {
        if (localIssues.isEmpty()) {
            return
        }

        val userId = userManagerRepository.getUserId()
        localIssues.chunked(MAX_ISSUE_NUMBER_REQUEST).forEach {
            archiveNetworkService.deleteArchived(it.map { issue -> issue.mapToArchiveIssue(issue.issueId.toLong()) })
            // The batch is marked synced only after the remote call returns; if it throws, this
            // batch and all later ones keep isSynced false.
            saveArchived(it, true)
            // Pauses only after a full batch, so for 2500 issues it waits after the first two
            // chunks but not after the 500.
            if (it.size >= MAX_ISSUE_NUMBER_REQUEST) delay(WAIT_TIME_MS)
        }
    }

    /**
     * Loads every issue and keeps those changed locally but not yet sent.
     */
    private suspend fun getNonSyncedIssues(): List<LibraryIssue> =
        libreryIssueRepository.getAllIssues().filter { !it.isSynced }

    private suspend fun putArchivedRemotely(localIssues: List<LibraryIssue>) {
        if (localIssues.isEmpty()) {
            return
        }

        val userId = userManagerRepository.getUserId()
        localIssues.chunked(MAX_ISSUE_NUMBER_REQUEST).forEach {
            archiveNetworkService.putArchived(it.map { issue -> issue.mapToArchiveIssue(issue.issueId.toLong()) })
            saveArchived(it, true)
            if (it.size >= MAX_ISSUE_NUMBER_REQUEST) delay(WAIT_TIME_MS)
        }
    }

    /**
     * isUpdated is written as the synced flag. An SQLException stops the loop, so issues before
     * the failing one keep the new flag and the rest are left as they were.
     */
    private fun saveArchived(localIssues: List<LibraryIssue>, isUpdated: Boolean) {
        try {
            localIssues.takeIf { it.isNotEmpty() }
                ?.forEach {
                    libreryIssueRepository.setArchivedSynced(
                        issueId = it.issueId,
                        publicationId = it.publicationId,
                        isSynced = isUpdated
                    )
                }
        } catch (e: SQLException) {
            Timber.w(e.message, e)
        }
    }

    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncArchived() {
        // Without a logged-in user, the local unsynced rows are left untouched for a later call.
        if (!userManagerRepository.isUserLogged()) return

        try {
            // The count covers archived and unarchived pending issues together, and is "0" when
            // there are none.
            val uploaded: String = getNonSyncedIssues().takeIf { it.isNotEmpty() }?.run {
                putArchivedRemotely(filter { it.isArchived })
                deleteArchivedRemotely(filter { !it.isArchived })
                size
            }?.toString() ?: "0"

            Timber.i("$uploaded local archived uploaded")
        } catch (error: CalnovoErrorType.NetworkError) {
            Timber.i("Network error in sync archived remotely")
        }
    }

    /**
     * Updates local and remote the state of an issue regarding the changes applied by the user.
     *
     * @param updateList A list of updates to apply for the issues.
     *
     * @return True if an update to any of the issue was made locally in the database. False
     * otherwise. It doesn't imply that the local database update was successfully synced to the
     * remote server, just that the local database was updated.
     */
    suspend fun updateArchiveState(updateList: List<ArchiveUpdate>): Boolean {
        var hasUpdateBeenApplied = false

        updateList.forEach { archiveData ->
            if (archiveData.isCheckout != null) {
                libraryAnalytics.trackArchiveAction(
                    archiveData.publicationId,
                    archiveData.issuedId,
                    archiveData.archived,
                    archiveData.isCheckout
                )
            } else {
                libraryAnalytics.trackArchiveAction(
                    archiveData.publicationId,
                    archiveData.issuedId,
                    archiveData.archived
                )
            }

            // Uses the non-short-circuit or, so setArchived still runs for every update after one
            // has already returned true.
            hasUpdateBeenApplied = hasUpdateBeenApplied or
                    (libreryIssueRepository.setArchived(
                        publicationId = archiveData.publicationId,
                        issueId = archiveData.issuedId,
                        isArchived = archiveData.archived,
                        isSynced = false
                    ) > 0)
        }

        // Sync runs even when nothing changed, which also sends any changes still pending from
        // earlier calls.
        syncArchived()

        return hasUpdateBeenApplied
    }

    /**
     * Archives (isArchived true) or brings back the issues, locally and then remotely; true when
     * any of them changed locally.
     */
    suspend fun toggleArchive(issueItems: List<IssueItem>, isArchived: Boolean): Boolean =
        updateArchiveState(issueItems.map { mapArchive(it.copy(archived = isArchived)) })
}
