/*
 * Holds a flat snapshot of a selected library entry, built from either an issue or a bookmark, and
 * compares that snapshot back against live library items.
 */
package com.calnovo.app.library.presentation.model

data class LibrarySelectionItem(
    val issueId: Int,
    val isDownloaded: Boolean = false,
    val isArchived: Boolean = false,
    val bookmarkId: Int? = null
) {

    /**
     * Issues match on issueId alone, while bookmarks must also match bookmarkId, so a selection
     * built from an issue (bookmarkId null) matches a bookmark only if that bookmark's id is also
     * null.
     */
    fun isEqualTo(other: LibraryItem): Boolean = when (other) {
        is IssueSelection -> this.issueId == other.issueId
        is BookmarkedItem -> this.issueId == other.issueId && other.bookmarkItem.id == bookmarkId
        else -> false
    }

    companion object {

        fun LibraryItem.toLibrarySelectedItem(): LibrarySelectionItem? = when (this) {
            is IssueSelection -> this.issueItem.toLibrarySelectedItem()
            is BookmarkedItem -> this.bookmarkItem.toLibrarySelectedItem()
            else -> null
        }

        fun IssueItem.toLibrarySelectedItem() = LibrarySelectionItem(
            issueId = this.issueId,
            isDownloaded = this.downloadStatus == DownloadStatus.Downloaded,
            isArchived = this.isArchived
        )

        fun BookmarkItem.toLibrarySelectedItem() = LibrarySelectionItem(
            issueId = this.issueId,
            bookmarkId = this.id
        )
    }
}
