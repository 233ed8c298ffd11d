/*
 * Marks an issue's download as queued, waits three seconds, then records it as cancelled in the
 * repository.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import kotlinx.coroutines.delay

private suspend fun LibraryMagazinesViewModel.updateDownloadStateAfterDelay(issueItem: IssueItem) {
    libraryItemsRepository.updateDownloadState(
        issueId = issueItem.issueId,
        state = DownloadStatus.Queued
    )
    // This suspends without blocking, and if the coroutine is cancelled here the cancelled state
    // is never written.
    delay(3000L)
    libraryItemsRepository.updateDownloadState(
        issueId = issueItem.issueId,
        state = DownloadStatus.DownloadStateCancelled
    )
}
