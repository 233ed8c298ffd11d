/*
 * Cancels an issue's download by marking it Cancelled in the repository before the SDK cancel call
 * and, if that call succeeds, marking it Cancelled again.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import kotlinx.coroutines.withContext

suspend fun LibraryMagazinesViewModel.cancelIssue(item: LibrarySelectionItem) {
    val issueId = item.issueId
    libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.Cancelled)

    // An exception from the SDK call is captured here rather than thrown, so the Cancelled state
    // set earlier stays in place.
    val operationResult = runCatching {
        withContext(dispatchers.io()) { calnovoSdkInteractor.cancelDownload(issueId) }
    }

    if (operationResult.isSuccess) {
        libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.Cancelled)
    }
}
