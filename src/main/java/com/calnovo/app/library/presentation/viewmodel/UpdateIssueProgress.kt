/*
 * Forwards an issue's download percentage to the repository without suspending.
 */
package com.calnovo.app.library.presentation.viewmodel

fun LibraryMagazinesViewModel.updateIssueProgress(
    issueId: Int,
    issuePercent: Float
) = libraryItemsRepository.updateDownloadProgress(
    issueId,
    issuePercent
)
