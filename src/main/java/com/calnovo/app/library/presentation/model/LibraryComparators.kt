package com.calnovo.app.library.presentation.model

import java.util.Date

private val LibraryItem.publishDate: Date
    get() = when (this) {
        is IssueItem -> publishDate
        is BookmarkItem -> publishDate
        else -> Date(0)
    }

private val LibraryItem.title: String
    get() = when (this) {
        is IssueItem -> name
        is BookmarkItem -> storyTitle ?: name
        else -> ""
    }

/** Newest publish date first (the PublishDate sorting); equal dates keep their order. */
class RecentComparator : Comparator<LibraryItem> {
    override fun compare(first: LibraryItem, second: LibraryItem): Int =
        second.publishDate.compareTo(first.publishDate)
}

/** Issues most recently added to the library first (the AddedDate sorting). */
class IssueFilterComparator : Comparator<LibraryItem> {
    override fun compare(first: LibraryItem, second: LibraryItem): Int =
        addedAt(second).compareTo(addedAt(first))

    private fun addedAt(item: LibraryItem): Date = (item as? IssueItem)?.entitledAt ?: item.publishDate
}

/** Bookmarks most recently made first (the AddedDate sorting). */
class BookmarkFilterComparator : Comparator<LibraryItem> {
    override fun compare(first: LibraryItem, second: LibraryItem): Int =
        createdAt(second).compareTo(createdAt(first))

    private fun createdAt(item: LibraryItem): Date = (item as? BookmarkItem)?.createdAt ?: item.publishDate
}

/** Alphabetical by title, ignoring case. */
class DefaultFilterComparator : Comparator<LibraryItem> {
    override fun compare(first: LibraryItem, second: LibraryItem): Int =
        String.CASE_INSENSITIVE_ORDER.compare(first.title, second.title)
}

/** Publications alphabetical by name, ignoring case (the Title sorting). */
class PublicationGroupComparator : Comparator<LibraryPublicationItem> {
    override fun compare(first: LibraryPublicationItem, second: LibraryPublicationItem): Int =
        String.CASE_INSENSITIVE_ORDER.compare(first.publicationName, second.publicationName)
}
