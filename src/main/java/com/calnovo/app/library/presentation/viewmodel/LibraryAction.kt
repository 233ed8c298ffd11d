/*
 * Defines the closed set of actions the library screen can issue, each carrying the issues,
 * bookmarks, ids or selection it applies to.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import java.util.UUID

sealed class LibraryAction {

    /**
     * Each instance draws a random UUID, but it lives outside every data class constructor, so
     * equals and hashCode ignore it; ClearSelection and ReloadLibrary are singletons, so each
     * keeps one uuid for the process.
     */
    val uuid: UUID = UUID.randomUUID()

    data class CheckoutExpired(val publicationId: Int, val issueId: Int) : LibraryAction()
    data class IssueOptions(val issue: IssueItem) : LibraryAction()
    data class DeleteIssues(val issues: List<IssueItem>) : LibraryAction()
    data class DeleteIssuesWithBookmarks(val issues: List<IssueItem>) : LibraryAction()
    data class DeleteBookmarks(val bookmarks: List<BookmarkItem>) : LibraryAction()
    data class UncheckoutIssue(
        val issue: IssueItem
    ) : LibraryAction()
    data class ForbiddenDownload(val itemsSelected: Set<LibrarySelectionItem>) : LibraryAction()
    object ClearSelection : LibraryAction()
    object ReloadLibrary : LibraryAction()
}
