package com.calnovo.app.library.presentation.model

/**
 * A grid entry of the bookmarks tab; bookmarkItem is the bookmark that a tap or a selection acts on.
 */
interface BookmarkedItem : LibraryViewItem {
    val bookmarkItem: BookmarkItem

    override val issueId: Int
        get() = bookmarkItem.issueId

    override val publicationId: Int
        get() = bookmarkItem.publicationId
}
