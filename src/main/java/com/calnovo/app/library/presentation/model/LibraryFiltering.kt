package com.calnovo.app.library.presentation.model

import sh.SavedArticle

/** The sorting whose value is sortValue; an unknown value gives PublishDate. */
fun getSortingFrom(sortValue: Int): LibrarySortOption = when (sortValue) {
    LibrarySortOption.AddedDate.value -> LibrarySortOption.AddedDate
    LibrarySortOption.Title.value -> LibrarySortOption.Title
    else -> LibrarySortOption.PublishDate
}

/** The Magazines tab: issues not archived. */
val filterNotArchived: (LibraryItem) -> Boolean = { it is IssueItem && !it.isArchived }

/** The Downloaded tab: issues fully on the device. */
val filterDownloaded: (LibraryItem) -> Boolean = { it is IssueItem && it.downloadStatus == DownloadStatus.Downloaded }

/** The Archived tab. */
val filterArchived: (LibraryItem) -> Boolean = { it is IssueItem && it.isArchived }

/**
 * Keeps the items of publicationId (all of them when null) whose issue name, publication name or
 * story title holds searchQuery, ignoring case; an empty query keeps everything.
 */
fun List<LibraryItem>.filterBy(searchQuery: String = "", publicationId: Int? = null): List<LibraryItem> =
    filter { item ->
        (publicationId == null || item.publicationId == publicationId) &&
            (searchQuery.isBlank() || item.searchableTexts().any { it.contains(searchQuery.trim(), ignoreCase = true) })
    }

private fun LibraryItem.searchableTexts(): List<String> = when (this) {
    is IssueItem -> listOf(name, publicationName)
    is BookmarkItem -> listOfNotNull(name, publicationName, storyTitle)
    else -> emptyList()
}

/**
 * Saved articles whose title, publication, issue or section holds query, ignoring case; a null or
 * blank query keeps them all.
 */
fun List<SavedArticle>.filterBy(query: String?): List<SavedArticle> {
    if (query.isNullOrBlank()) return this
    val text = query.trim()
    return filter { article ->
        listOf(article.title, article.publication, article.issue, article.section)
            .any { it.contains(text, ignoreCase = true) }
    }
}
