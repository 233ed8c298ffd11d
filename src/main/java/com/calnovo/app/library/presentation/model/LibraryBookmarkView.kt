/*
 * Wraps a single bookmark so it can be used wherever a BookmarkedItem is expected, and renders its
 * identifying fields as a slash-separated debug string.
 */
package com.calnovo.app.library.presentation.model

data class LibraryBookmarkView(
    val bookmark: BookmarkItem
) : BookmarkedItem {

    override val bookmarkItem: BookmarkItem
        get() = bookmark

    override fun toString(): String {
        val id = bookmark.publicationId
        val issueId = bookmark.issueId
        val storyId = bookmark.storyId
        val index = bookmark.pdfIndex
        val createdAt = bookmark.createdAt

        return "LibraryBookmarkView:$id/$issueId/$storyId/$index/$createdAt"
    }
}
