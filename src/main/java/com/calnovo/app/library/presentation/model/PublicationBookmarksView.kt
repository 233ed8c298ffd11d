/*
 * Groups a publication's bookmarks into one library entry, taking the name and id from the first
 * bookmark and exposing the distinct covers and the bookmark count.
 */
package com.calnovo.app.library.presentation.model

class PublicationBookmarksView(
    var bookmarks: List<BookmarkItem>
) : BookmarkedItem, LibraryPublicationItem {

    /**
     * An empty list makes first() throw, so this and every getter built on it need at least one
     * bookmark; all getters recompute, so reassigning bookmarks is reflected.
     */
    override val bookmarkItem: BookmarkItem
        get() = bookmarks.first()

    override val coverImages: List<String>
        get() = bookmarks.map { it.coverImage }.distinct()

    override val size: Int
        get() = bookmarks.size

    override val publicationName: String
        get() = bookmarkItem.publicationName

    override val publicationId: Int
        get() = bookmarkItem.publicationId

    override fun toString(): String {
        val size = bookmarks.size
        val id = bookmarkItem.publicationId
        val issueId = bookmarkItem.issueId
        val storyId = bookmarkItem.storyId
        val index = bookmarkItem.pdfIndex
        val createdAt = bookmarkItem.createdAt

        return "PublicationBookmarksView:$size/$id/$issueId/$storyId/$index/$createdAt"
    }
}
