/*
 * Builds library issue items for the presentation layer by combining stored or freshly loaded
 * library issues with download information from the SDK repository, and moves issues to archived
 * or revoked status. fetchIssues reads local storage when offline or when asked to, otherwise
 * loads through the loader interactor and records a library sync; both paths go through
 * toIssueItemsList, which marks matching items as downloaded, with a size in whole megabytes, or
 * as downloading. The archive and revoke methods read the affected issues first, then change their
 * status, delete their files through the SDK repository and return the list they read.
 */
package com.calnovo.app.library.domain

import com.calnovo.app.library.domain.mapper.mapToIssueItem
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.domain.model.EntitlementStatus
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import app.librarysync.LibrarySyncService2 as LibrarySyncService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sh.LibraryIssue
import repository.LibraryIssueRepository
import com.calnovo.app.reader.data.CalnovoSdkRepository

class LibraryIssuesInteractor @Inject constructor(
    private val libraryIssuesLoaderInteractor: LibraryIssuesLoaderInteractor,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val connectionRepository: ConnectivityRepository,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val syncLibraryServiceRepository: LibrarySyncService
) {

    /**
     * Passing locally as true forces the stored list even when connected; issue information is
     * fetched once, before the branch, and used by both paths.
     */
    fun fetchIssues(locally:Boolean = false): Flow<List<IssueItem>> = flow {
        val issuesInformation = calnovoSdkRepository.getIssuesInformation()
        if (!isConnected() || locally) {
           val libraryIssues = libraryIssueRepository.getLibraryIssues()

           val issueItems = toIssueItemsList(libraryIssues,issuesInformation)

            emit(issueItems)
        } else {
            val libraryIssues = libraryIssuesLoaderInteractor.loadLibraryIssues()

            val issueItems = toIssueItemsList(libraryIssues,issuesInformation)

            // The sync flag is saved only after a remote load returns, and before the list is
            // emitted.
            syncLibraryServiceRepository.saveSyncLibrary(true)

            emit(issueItems.toList())
        }
    }

    private suspend fun toIssueItemsList(libraryIssues: List<LibraryIssue>, issuesInformation: List<IssueInformation>): List<IssueItem> {
        val issueItems = libraryIssues.map { it.mapToIssueItem() }

        // The map result is discarded and serves only to loop; items are changed in place, matched
        // on both issueId and publicationId, and items without a match keep the status set by
        // mapToIssueItem.
        issuesInformation.map { issueInformation ->
            issueItems.filter { issueItem ->
                issueInformation.issueId == issueItem.issueId &&
                        issueInformation.publicationId == issueItem.publicationId
            }.forEach { issueItem ->
                if(issueInformation.isFullDownloaded){
                    // The byte count is divided by 1048576 and truncated, so 5,767,168 bytes gives
                    // 5.5 and is stored as 5.
                    issueItem.size = calnovoSdkRepository.getIssueFileSize(issueId = issueInformation.issueId).div(1048576f).toLong()
                    issueItem.downloadStatus = DownloadStatus.Downloaded
                } else {
                    issueItem.downloadStatus = DownloadStatus.Downloading
                }
            }
        }
        return issueItems
    }

    fun getSortTypeFilter(): LibrarySortOption {
        return libraryConfigurationRepository.getLibrarySortType()
    }

    fun isConnected(): Boolean {
        return connectionRepository.isConnected()
    }

    fun saveSortTypeFilter(sorting: LibrarySortOption) {
        libraryConfigurationRepository.saveMyLibrarySortType(sorting)
    }

    suspend fun updateHiddenIssues(): List<LibraryIssue> {
        // The list is read before the status update, so the returned issues and the deleted ids
        // are the ones selected before any status changes.
        val issuesForArchive = libraryIssueRepository.getIssuesForArchive()

        // The enum ordinal is what gets stored, so reordering EntitlementStatus constants changes
        // the stored value.
        libraryIssueRepository.updateIssuesStatus(EntitlementStatus.ARCHIVED.ordinal)

        calnovoSdkRepository.deleteIssues(issuesForArchive.map { it.issueId }, true)
        return issuesForArchive
    }

    suspend fun updateRevokedIssues(): List<LibraryIssue> {
        val issuesForRevoke = libraryIssueRepository.getIssuesForRevoke()

        libraryIssueRepository.updateIssuesStatus(EntitlementStatus.REVOKED.ordinal)

        calnovoSdkRepository.deleteIssues(issuesForRevoke.map { it.issueId }, true)
        return issuesForRevoke
    }

    suspend fun getIssueItem(issueId: Int, publicationId: Int): IssueItem? {
        // Returns null when the repository has no issue for this id pair.
        val libraryIssue = libraryIssueRepository.getIssue(issueId = issueId, publicationId = publicationId) ?: return null
        val issuesInformation = calnovoSdkRepository.getIssuesInformation()
        // A one-element list maps to exactly one item, so first() has an element to return.
        return toIssueItemsList(listOf(libraryIssue),issuesInformation).first()
    }
}
