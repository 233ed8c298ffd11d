package com.calnovo.app.library.domain

import app.library.analytics.LibraryAnalyticsTracker
import com.calnovo.app.library.domain.mapper.mapToBookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import repository.LibraryIssueRepository
import javax.inject.Inject

/**
 * The reader's bookmarks (PDF pages and stories) as the library's bookmarks tab shows them.
 */
class LibraryBookmarksInteractor @Inject constructor(
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val libraryAnalytics: LibraryAnalyticsTracker,
    private val connectivityRepository: ConnectivityRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
) {

    /** Exchanges the bookmarks with the backend; offline it does nothing. */
    suspend fun syncBookmarks() {
        if (connectivityRepository.isConnected()) {
            calnovoSdkInteractor.syncBookmarks()
        }
    }

    /**
     * The stored bookmarks, each with its library issue when the library holds it (the issue tells
     * whether the bookmark belongs to an expired checkout).
     */
    suspend fun getBookmarksLocally(): List<BookmarkItem> {
        val issues = libraryIssueRepository.getAllIssues().associateBy { it.publicationId to it.issueId }
        val pdfBookmarks = calnovoSdkInteractor.getPdfBookmarks()
            .map { it.mapToBookmarkItem(issues[it.publicationId to it.issueId]) }
        val storyBookmarks = calnovoSdkInteractor.getStoryBookmarks()
            .map { it.mapToBookmarkItem(issues[it.publicationId to it.issueId]) }
        return pdfBookmarks + storyBookmarks
    }

    /** Deletes the bookmarks from the reader, which passes the deletion on to the backend. */
    suspend fun deleteBookmarks(bookmarks: List<BookmarkItem>) {
        val (pdfItems, storyItems) = bookmarks.partition { it.isPdf }
        val pdfIds = pdfItems.map { it.id }.toSet()
        val storyIds = storyItems.map { it.id }.toSet()
        val pdfBookmarks = calnovoSdkInteractor.getPdfBookmarks().filter { it.id in pdfIds }
        val storyBookmarks = calnovoSdkInteractor.getStoryBookmarks().filter { it.id in storyIds }
        if (pdfBookmarks.isNotEmpty()) {
            calnovoSdkInteractor.deletePdfBookmarks(pdfBookmarks)
            libraryAnalytics.trackDeletePdfBookmarks(pdfBookmarks)
        }
        if (storyBookmarks.isNotEmpty()) {
            calnovoSdkInteractor.deleteStoryBookmarks(storyBookmarks)
            libraryAnalytics.trackDeleteStoryBookmarks(storyBookmarks)
        }
    }
}
