/*
 * Queues a delete confirmation for the given issues, and shows an error snackbar if the bookmark
 * check throws.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.dennis.theweek.us.R
import com.calnovo.app.library.presentation.model.IssueItem

private suspend fun LibraryMagazinesViewModel.deleteItems(
    issuesToDelete: List<IssueItem>,
    currentTab: LibraryTab,
) {
    runCatching {
        // The check stops at the first issue with bookmarks, and an empty list yields false, so
        // the plain delete dialog is chosen.
        issuesToDelete.any { calnovoSdkInteractor.hasBookmarks(it.publicationId, it.issueId) }
    }.onSuccess { anyIssuesWithBookmarks ->
        val dialogAction = when {
            anyIssuesWithBookmarks -> LibraryAction.DeleteIssuesWithBookmarks(issuesToDelete)
            else -> LibraryAction.DeleteIssues(issuesToDelete)
        }
        dialogs += dialogAction
        // Bulk delete analytics are sent only while edit mode is on.
        if (editMode) {
            analytics.trackBulkDelete(currentTab.id)
        }
    }.onFailure {
        showSnackbar(messageResId = R.string.unexpected_error)
    }
}
