/*
 * Keeps one in-memory list of library items, mixing issues and bookmarks, in a MutableStateFlow
 * and turns it into filtered, sorted view models for the library screens. refreshLibraryItems
 * fills the list from the issues and bookmarks interactors on the IO dispatcher, carrying download
 * status, progress and size over from the previous issue entries, and skips the work while the
 * list is non-empty unless forced. The query methods filter by search text and publication, keep
 * one item type, sort by the chosen option and wrap copies of the items in views. Their Flow
 * variants rerun the query whenever the list changes, and every edit goes through StateFlow.update
 * so concurrent changes are applied atomically.
 */
package com.calnovo.app.library.data

import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.presentation.model.BookmarkFilterComparator
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkedItem
import com.calnovo.app.library.presentation.model.DefaultFilterComparator
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueFilterComparator
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.IssueSelection
import com.calnovo.app.library.presentation.model.LibraryBookmarkView
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.PublicationBookmarksView
import com.calnovo.app.library.presentation.model.PublicationGroupComparator
import com.calnovo.app.library.presentation.model.PublicationIssuesView
import com.calnovo.app.library.presentation.model.RecentComparator
import com.calnovo.app.library.presentation.model.SingleIssueView
import com.calnovo.app.library.presentation.model.filterBy
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.update

/**
 * Injected holder of the shared library list; callers read it through the query methods and change
 * it only through the update methods below.
 */
class LibraryItemsRepository @Inject constructor(
    private val issuesInteractor: LibraryIssuesInteractor,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * Single source of truth for issues and bookmarks together; an empty list also acts as the
     * "not loaded yet" marker checked by refreshLibraryItems.
     */
    val allItems = MutableStateFlow(value = emptyList<LibraryItem>())

    /**
     * Resetting to empty means the next non-forced refreshLibraryItems call loads data again
     * instead of returning early.
     */
    fun clear() {
        allItems.update { emptyList() }
    }

    fun getBookmarksFlowSortedBy(
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null
    ): Flow<List<BookmarkedItem>> {
        // The emitted list is ignored: each emission just triggers the query, which reads
        // allItems.value itself.
        return allItems.map {
            getBookmarksSortedBy(
                sorting = sorting,
                searchQuery = searchQuery,
                publicationId = publicationId
            )
        }
    }

    fun getBookmarksSortedBy(
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null
    ): List<BookmarkedItem> {
        // Only BookmarkItem entries survive this chain, so every branch below works on bookmarks
        // alone.
        val items = allItems.value
            .filterBy(
                searchQuery = searchQuery,
                publicationId = publicationId
            ).filterIsInstance<BookmarkItem>()

        return when (sorting) {
            LibrarySortOption.PublishDate -> {
                // Each bookmark becomes a LibraryBookmarkView around its own copy, so views do not
                // share the stored instances.
                items.sortedWith(comparator = RecentComparator())
                    .mapNotNull { item: LibraryItem ->
                        when (item) {
                            is IssueItem -> SingleIssueView(item.copy())
                            is BookmarkItem -> LibraryBookmarkView(item.copy())
                            else -> null
                        }
                    } as List<BookmarkedItem>
            }
            LibrarySortOption.AddedDate -> {
                // The choice is made on the constant BookmarkItem::class, so this branch always
                // sorts with BookmarkFilterComparator.
                val sortComparator = when (BookmarkItem::class) {
                    IssueItem::class -> IssueFilterComparator()
                    BookmarkItem::class -> BookmarkFilterComparator()
                    else -> DefaultFilterComparator()
                }
                items.sortedWith(comparator = sortComparator)
                    .mapNotNull { item: LibraryItem ->
                        when (item) {
                            is IssueItem -> SingleIssueView(item.copy())
                            is BookmarkItem -> LibraryBookmarkView(item.copy())
                            else -> null
                        }
                    } as List<BookmarkedItem>
            }
            LibrarySortOption.Title -> {
                // Bookmarks are grouped per publicationId; for example, three bookmarks from
                // publications 5, 5 and 9 give two groups of two and one.
                items.groupBy { it.publicationId }
                    .values
                    .mapNotNull {
                        // With the constant BookmarkItem::class, every group becomes a
                        // PublicationBookmarksView, and the groups are then ordered by
                        // PublicationGroupComparator.
                        when (BookmarkItem::class) {
                            IssueItem::class -> PublicationIssuesView((it as List<IssueItem>).map { issueItem -> issueItem.copy() })
                            BookmarkItem::class -> PublicationBookmarksView((it as List<BookmarkItem>).map { bookmarkItem -> bookmarkItem.copy() })
                            else -> null
                        }
                    }
                    .sortedWith(comparator = PublicationGroupComparator()) as? List<BookmarkedItem>
            }
        } ?: emptyList()
    }

    fun getIssuesFlowSortedBy(
        filter: (LibraryItem) -> Boolean,
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null,
    ): Flow<List<IssueSelection>> {
        // Same pattern as the bookmarks flow: each change to the list reruns getIssuesSortedBy,
        // which reads the current value.
        return allItems.map {
            getIssuesSortedBy(
                filter = filter,
                sorting = sorting,
                searchQuery = searchQuery,
                publicationId = publicationId
            )
        }
    }

    fun getIssuesSortedBy(
        filter: (LibraryItem) -> Boolean,
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null,
    ): List<IssueSelection> {
        // The caller's filter runs last, after search, publication and type filtering, so it only
        // ever sees IssueItem entries.
        val items = allItems.value
            .filterBy(
                searchQuery = searchQuery,
                publicationId = publicationId
            ).filterIsInstance<IssueItem>()
            .filter(filter)

        return when (sorting) {
            LibrarySortOption.PublishDate -> {
                items.sortedWith(comparator = RecentComparator())
                    .mapNotNull { item: LibraryItem ->
                        when (item) {
                            is IssueItem -> SingleIssueView(item.copy())
                            is BookmarkItem -> LibraryBookmarkView(item.copy())
                            else -> null
                        }
                    } as List<IssueSelection>
            }
            LibrarySortOption.AddedDate -> {
                // Selected on the constant IssueItem::class, so issues added-date sorting always
                // uses IssueFilterComparator.
                val sortComparator = when (IssueItem::class) {
                    IssueItem::class -> IssueFilterComparator()
                    BookmarkItem::class -> BookmarkFilterComparator()
                    else -> DefaultFilterComparator()
                }
                items.sortedWith(comparator = sortComparator)
                    .mapNotNull { item: LibraryItem ->
                        when (item) {
                            is IssueItem -> SingleIssueView(item.copy())
                            is BookmarkItem -> LibraryBookmarkView(item.copy())
                            else -> null
                        }
                    } as List<IssueSelection>
            }
            LibrarySortOption.Title -> {
                // Issues are grouped by publicationId and each group becomes a
                // PublicationIssuesView of copied issues; the Title branch's safe cast falls back
                // to an empty list through the elvis below.
                items.groupBy { it.publicationId }
                    .values
                    .mapNotNull {
                        when (IssueItem::class) {
                            IssueItem::class -> PublicationIssuesView((it as List<IssueItem>).map { issueItem -> issueItem.copy() })
                            BookmarkItem::class -> PublicationBookmarksView((it as List<BookmarkItem>).map { bookmarkItem -> bookmarkItem.copy() })
                            else -> null
                        }
                    }
                    .sortedWith(comparator = PublicationGroupComparator()) as? List<IssueSelection>
            }
        } ?: emptyList()
    }

    /**
     * locally selects whether issues come from local storage only and whether bookmarks are synced
     * first; force bypasses the already-loaded check.
     */
    suspend fun refreshLibraryItems(
        locally: Boolean,
        force: Boolean = false
    ) {
        // A non-empty list counts as already loaded, so repeated calls are cheap unless force is
        // true or clear() ran first.
        if (force.not() && allItems.value.isNotEmpty()) return
        // Fetching and syncing run on the IO dispatcher; the caller suspends until the list has
        // been replaced.
        withContext(dispatchers.io()) {
            // single() takes the one list the fetch flow emits and throws if the flow emits none
            // or more than one.
            val syncedIssues = issuesInteractor.fetchIssues(locally).single()

            if (locally.not()) {
                // Remote sync happens only for non-local refreshes; bookmarks are then always read
                // from local storage, so a local refresh shows the last synced set.
                bookmarksInteractor.syncBookmarks()
            }
            val bookmarks = bookmarksInteractor.getBookmarksLocally()

            // The new list is fresh issues followed by bookmarks; the lambda works from the
            // current value, so the previous issue state is read atomically.
            return@withContext allItems.update {
                // Called for its side effect: it mutates the fetched IssueItem objects in place
                // before they are put into the list.
                updateNewItemsWithPreviousState(
                    syncedIssues = syncedIssues,
                    bookmarks = bookmarks,
                    items = it
                )
                syncedIssues + bookmarks
            }
        }
    }

    /**
     * Copies per-issue state from the old list onto freshly fetched issues matched by issueId; new
     * issues with no earlier entry keep their fetched values.
     */
    private fun updateNewItemsWithPreviousState(
        syncedIssues: List<IssueItem>,
        bookmarks: List<BookmarkItem>,
        items: List<LibraryItem>,
    ) {
        val previousPurchased = items.filterIsInstance<IssueItem>()
        syncedIssues.forEach {
            // The first earlier IssueItem with the same issueId wins; issues with no match are
            // skipped.
            val previousStateItem = previousPurchased.firstOrNull { purchased ->
                purchased.issueId == it.issueId
            } ?: return@forEach

            val downloadedAvailable: DownloadStatus = previousStateItem.downloadStatus
            // Queued, NotDownloaded and Failed all map to DownloadStateCancelled; for example, an
            // issue Queued before the refresh comes back as DownloadStateCancelled.
            val inProgressOrQueued = downloadedAvailable == DownloadStatus.Queued ||
                    downloadedAvailable == DownloadStatus.NotDownloaded
                    || downloadedAvailable == DownloadStatus.Failed

            it.downloadStatus = when {
                inProgressOrQueued -> DownloadStatus.DownloadStateCancelled
                // A previously DownloadStateCompleted issue is reported as Downloaded; any other
                // earlier status keeps the status the fetch returned.
                downloadedAvailable == DownloadStatus.DownloadStateCompleted -> DownloadStatus.Downloaded
                else -> it.downloadStatus
            }

            // Progress and size are always taken from the earlier entry, whatever status was
            // chosen.
            it.progress = previousStateItem.progress
            it.size = previousStateItem.size
        }
        syncedIssues + bookmarks
    }

    /**
     * General-purpose atomic transform; StateFlow.update may run block more than once under
     * contention, so block should have no side effects.
     */
    fun update(block: (List<LibraryItem>) -> List<LibraryItem>) {
        allItems.update(block)
    }

    fun updateArchiveState(
        issueItems: List<IssueItem>,
        archived: Boolean
    ) {
        // A map keyed by issueId gives constant-time lookups; only its keys are used, so duplicate
        // issues in the input do no harm.
        val issueIds = issueItems.associateBy { it.issueId }
        allItems.update { libraryItems ->
            libraryItems.map { item ->
                if (item is IssueItem && issueIds.containsKey(item.issueId)) {
                    // Matching issues are replaced by copies with the new archived flag, and other
                    // items keep their position.
                    item.copy(archived = archived)
                } else {
                    item
                }
            }
        }
    }

    fun updateDeleteBookmarks(
        bookmarks: List<BookmarkItem>
    ) {
        // Bookmarks are removed by id; ids that are not in the list are ignored, and an empty
        // input leaves the list unchanged.
        allItems.update { libraryItems ->
            val bookmarkIds = bookmarks.map { it.id }.toSet()
            libraryItems.filterNot {
                it is BookmarkItem && bookmarkIds.contains(it.id)
            }
        }
    }

    fun updateDeletedIssues(
        issueIdentifiers: List<Int>
    ) {
        // Deleted issues stay in the list and are only marked DownloadStateCancelled, so they
        // still show in the library.
        allItems.update {
            it.map { item ->
                if (item is IssueItem && issueIdentifiers.contains(item.issueId)) {
                    item.copy(downloadStatus = DownloadStatus.DownloadStateCancelled)
                } else {
                    item
                }
            }
        }
    }

    fun updateDownloadProgress(
        issueId: Int,
        progress: Float
    ) {
        allItems.update {
            // Only the first IssueItem with this issueId is updated; if none exists, the list is
            // returned unchanged.
            val existingItemIndex = it.indexOfFirst { item -> item.issueId == issueId && item is IssueItem }
            if (existingItemIndex != -1) {
                val existingItem = it[existingItemIndex] as IssueItem
                // Any progress report forces the status to Downloading, whatever status the issue
                // had before.
                val updatedItem = existingItem.copy(
                    progress = progress,
                    downloadStatus = DownloadStatus.Downloading
                )
                // The list is copied before the one slot is replaced, so the stored list object
                // itself is not modified.
                it.toMutableList().apply { set(existingItemIndex, updatedItem) }
            } else {
                it
            }
        }
    }

    /**
     * Returns the updated copy, or null when no IssueItem has this issueId.
     */
    fun updateDownloadState(issueId: Int, status: DownloadStatus): IssueItem? {
        // Captured from inside the update lambda so the new item can be returned; if the lambda is
        // retried, the last run's value is kept.
        var updatedItem: IssueItem? = null
        allItems.update { items ->
            val existingItemIndex = items.indexOfFirst { item -> item.issueId == issueId && item is IssueItem }
            if (existingItemIndex != -1) {
                val existingItem = items[existingItemIndex] as IssueItem
                updatedItem = existingItem.copy(downloadStatus = status)
                items.toMutableList().apply { set(existingItemIndex, updatedItem as LibraryItem) }
            } else {
                items
            }
        }
        return updatedItem
    }

}
