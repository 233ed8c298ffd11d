/*
 * Declares the storage operations the downloader, the readers and the bookmarks run against the
 * local database. These cover creating or updating rows, deleting an issue's rows table by table,
 * lookups by publication, issue, story and page, per-issue counts, and the download-priority
 * queue. Several changes can be grouped with callInTransaction so they succeed or roll back
 * together.
 */
package com.calnovo.sdk.base.data.db

import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.data.db.DownloadPriorityTable
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.downloader.domain.DownloadStatus
import com.calnovo.sdk.story.data.db.AdsTable
import com.calnovo.sdk.story.data.db.StoriesImageTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable
import java.sql.SQLException
import java.util.Date
import java.util.concurrent.Callable

/**
 * The reader SDK's store of downloaded issues, their pages and stories, the download queue and the
 * bookmarks.
 */
interface DatabaseRepository {

    /**
     * Unlike the createOrUpdate calls, download metadata has separate create and update steps, and
     * neither returns a result.
     */
    fun createDownloadMetadataTable(downloadMetadata: DownloadMetadataTable)

    fun createOrUpdateAd(adTable: AdsTable): Boolean

    fun createOrUpdateBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean

    fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean

    fun createOrUpdateIssue(issuesTable: IssuesTable): Boolean

    fun createOrUpdatePage(pdfTable: PdfTable): Boolean

    @Throws(SQLException::class)
    fun createOrUpdatePriority(item: DownloadPriorityTable)

    fun createOrUpdatePublication(publicationTable: PublicationsTable): Boolean

    fun createOrUpdateStory(storyTable: StoriesTable): Boolean

    fun createOrUpdateStoryImage(storyImageTable: StoriesImageTable): Boolean

    fun createOrUpdateStorySearchableContents(content: StorySearchableContentsTable): Boolean

    fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int

    /**
     * The deletes that take collections of stories or pages work on rows tied to those parents.
     * Removing an issue's stories or pages therefore takes these calls as well as deleteStories
     * and deletePages.
     */
    fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean

    fun deleteIssue(issuesTable: IssuesTable): Boolean

    @Throws(SQLException::class)
    fun deleteIssueByIssueId(issueId: Int): Boolean

    fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean

    fun deletePages(pages: Collection<PdfTable>): Boolean

    fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean

    fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean

    fun deletePublication(publicationId: Int): Boolean

    fun deleteStories(stories: Collection<StoriesTable>): Boolean

    fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean

    fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean

    fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean

    fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean

    fun deleteStorySearchableContents(issueId: Int): Boolean

    fun deleteTables()

    fun existsIssue(publicationId: Int, issueId: Int): Boolean

    /**
     * This lookup suspends and its result type is non-null, so a missing ad cannot be reported as
     * null here.
     */
    suspend fun getAdById(adId: Int): AdsTable

    fun getBookmarksPdfByIssue(publicationId: Int, issueId: Int): List<BookmarkPdfTable>

    fun getBookmarksStoryByIssue(publicationId: Int, issueId: Int): List<BookmarkStoryTable>

    fun getDownloadCompletedStories(issueId: Int): List<StoriesTable>

    /**
     * The result is nullable, so callers must handle an issue that is not stored.
     */
    fun getIssue(issueId: Int): IssuesTable?

    fun getIssueStories(issueId: Int): List<StoriesTable>

    fun getIssues(): List<IssuesTable>

    fun getIssuesCountByPublication(publicationId: Int): Long

    fun getLatestBookmarkSyncDate(): Date

    /**
     * The result type is non-null, and a failure surfaces as SQLException.
     * getPriorityDownloadsCount lets a caller see beforehand whether the queue holds anything.
     */
    @Throws(SQLException::class)
    fun getMostPriorityDownload(): DownloadPriorityTable

    /**
     * A page can be looked up by folio string or by its index in the issue. Both lookups may
     * return null.
     */
    fun getPageByFolio(issueId: Int, folio: String): PdfTable?

    fun getPageByIndex(issueId: Int, pageIndex: Int): PdfTable?

    fun getPagesPerStory(story: StoriesTable): List<PdfTable>

    fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable>

    fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): BookmarkPdfTable?

    fun getPdfBookmarks(activeOnly: Boolean): List<BookmarkPdfTable>

    @Throws(SQLException::class)
    fun getPendingDownloadFiles(publicationId: Int, issueId: Int): List<DownloadMetadataTable>

    fun getPendingPagesCount(publicationId: Int, issueId: Int): Long

    fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long

    fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable?

    fun getPriorityDownloads(): List<DownloadPriorityTable>

    @Throws(SQLException::class)
    fun getPriorityDownloadsCount(): Long

    fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable>

    fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): BookmarkStoryTable?

    fun getStoryBookmarks(activeOnly: Boolean): List<BookmarkStoryTable>

    /**
     * A story can be found by two different ids within one issue, getStoryById or
     * getStoryByLocalId. Both may return null.
     */
    fun getStoryById(issueId: Int, storyId: Int): StoriesTable?

    fun getStoryByLocalId(issueId: Int, localStoryId: Int): StoriesTable?

    fun getStoryImagesByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable>

    fun getStoryImagesByStoryId(issueId: Int, storyId: Int): List<StoriesImageTable>

    fun getStorySearchableContents(issueId: Int): List<StorySearchableContentsTable>

    @Throws(SQLException::class)
    fun getTotalDownloads(publicationId: Int, issueId: Int): Long

    fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean

    /**
     * Only the story check suspends, so it needs a coroutine, while the issue check can be called
     * directly.
     */
    suspend fun isStoryDownloading(publicationId: Int, issueId: Int, storyId: Int): Boolean

    fun removeDownloads(publicationId: Int, issueId: Int): Int

    fun updateBookmarksOwner(ownerId: Long)

    fun updateDownloadMetadataTable(downloadMetadata: DownloadMetadataTable)

    /**
     * The status change can throw SQLException, which Java callers must catch.
     */
    @Throws(SQLException::class)
    fun updateDownloadStatus(issueId: Int, downloadStatus: DownloadStatus): Boolean

    fun updateIssuesOwner(ownerId: Long)

    /** Runs the block in one database transaction, which rolls back if the block throws. */
    fun <T> callInTransaction(callable: Callable<T>): T
}
