/*
 * Finishes an issue download: it marks the issue Completed, shows a success snackbar, tracks
 * analytics, and after a three-second pause sets the issue to Downloaded.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.DownloadStatus
import kotlinx.coroutines.delay

suspend fun LibraryMagazinesViewModel.completeIssueDownload(
    issueId: Int,
    publicationId: Int
) {
    val issue = libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.Completed)

    // When the repository returns null, no snackbar is shown, but the analytics call and the
    // delayed Downloaded update still run.
    if (issue != null) {
        val title = "${issue.publicationId}, ${issue.name}"
        val message = application.getString(R.string.my_library_issue_download_success, title)
        showSnackbar(this, message)
    }

    analytics.trackActionDownloadFinished(publicationId, issueId)

    // Update download status after 3s when "successful download" state is already shown to users
    delay(3000L)
    libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.Downloaded)
}
