/*
 * Builds a copy of each issue item with the requested archived flag, maps it, and returns the
 * archive interactor's result for the whole batch.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.domain.mapper.mapArchive
import com.calnovo.app.library.presentation.model.IssueItem

private suspend fun LibraryMagazinesViewModel.archiveIssueItems(
    issueItems: List<IssueItem>,
    isArchive: Boolean,
): Boolean {
    val libraryItems = issueItems.map { item ->
        mapArchive(item.copy(archived = isArchive))
    }
    return archiveInteractor.updateArchiveState(libraryItems)
}
