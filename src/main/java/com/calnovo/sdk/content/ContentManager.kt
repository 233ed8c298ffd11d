/*
 * Exposes the SDK's content operations (downloading, cancelling and deleting issues, expiring old
 * ones, reading issue information and sizes, and managing bookmarks) by delegating to the injected
 * interactors and repositories. Deletion goes through deleteIssues, which pauses the download
 * service for the whole batch and restarts it afterwards. cancelDownload, deleteExpiredIssues and
 * a cancelled downloadIssue all reuse deleteIssues. deleteExpiredIssues selects issues from the
 * database by last-opened date and then reports the outcome through the event manager. Bookmark
 * calls pass straight to the bookmark interactor, with only the error wrapping added.
 */
package com.calnovo.sdk.content

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import java.io.File
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Each public method that can fail rethrows a CalnovoException unchanged and wraps any other
 * Throwable in InternalError, using an empty message when the cause has none.
 */
class ContentManager(
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val databaseRepository: DatabaseRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val sdkContentProvider: SdkContentProvider,
    private val fileSystemRepository: FileSystemRepository,
    private val bookmarksInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val eventManager: EventManager
) : CalnovoProContent {

    /**
     * Stops an in-progress download and then removes the issue's records while keeping downloaded
     * content, since deleteDownloadedContent is false.
     */
    @Throws(CalnovoException::class)
    override suspend fun cancelDownload(issueId: Int) {
        // The interactor cancels first, so the delete that follows does not race a download still
        // writing the issue.
        try {
            issueDownloaderInteractor.cancelDownload(issueId)
            deleteIssues(listOf(issueId), false)
        } catch (e: CalnovoErrorType.ContentError) {
            // A ContentError is caught ahead of the general CalnovoException branch, so it is
            // logged here and never reaches the caller.
            Timber.e(e.message.toString())
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * Removes issues not opened within the window set by the preferred auto-delete mode, then
     * fires one event summarising what was removed.
     */
    @Throws(CalnovoException::class)
    override suspend fun deleteExpiredIssues() {
        Timber.i("Deleting expired Issues older than: ${calnovoPreferencesManager.defaultAutoDeleteMode}")
        try {
            // WEEK sets the cutoff 7 days back and MONTH sets it 30 days back. For example, an
            // issue last opened 8 days ago is deleted in WEEK mode but kept in MONTH mode.
            val deletionDate = when (calnovoPreferencesManager.defaultAutoDeleteMode) {
                AutoDeleteMode.WEEK -> {
                    Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_YEAR, -7)
                    }
                }
                AutoDeleteMode.MONTH -> {
                    Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_YEAR, -30)
                    }
                }
                else -> return
            }
            // The comparison is strict, so an issue opened exactly at the cutoff stays. A null
            // issue list becomes empty, and deleteIssues then returns at once while an event
            // reporting 0 is still sent.
            val issuesToDelete = databaseRepository.getIssues()?.filter {
                it.lastOpenedDate < deletionDate.time
            } ?: emptyList()
            // This passes false, so downloaded content is kept for the expired issues.
            deleteIssues(issuesToDelete.map { it.issueId }, false)

            // The event is dispatched on the IO dispatcher after deletion has finished.
            withContext(coroutineDispatchers.io()) {
                notifyExpiredIssuesDeleted(issuesToDelete)
            }
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * Reports how many issues were removed. The issue and publication names are filled in only
     * when the count is exactly 1.
     */
    private suspend fun notifyExpiredIssuesDeleted(issues: List<IssuesTable>) {
        val (name, publicationName) = if (issues.size == 1) {
            val firstItem = issues.first()
            firstItem.name to firstItem.publication.name
        } else {
            // Both zero and several issues give null names. For example, deleting 3 issues sends
            // issuesDeleted = 3 with both names null.
            null to null
        }
        eventManager.invokeEvent(
            Event.ExpiredIssuesDeletedEvent(
                issuesDeleted = issues.size,
                name = name,
                publicationName = publicationName
            )
        )
    }

    /**
     * Returns true whenever it completes without throwing, including when some ids were unknown
     * and skipped.
     */
    @Throws(CalnovoException::class)
    override suspend fun deleteIssues(
        issueIds: List<Int>,
        deleteDownloadedContent: Boolean
    ): Boolean {
        // An empty list returns early, before the downloader is stopped, so the service is never
        // paused for nothing.
        if (issueIds.isEmpty()) return true
        try {
            // The downloader is paused for the whole batch so it cannot write files for issues
            // being removed.
            downloadServiceInteractor.stopDownloader()
            issueIds.forEach {
                val issueInfo = getIssueInfo(it)
                if (issueInfo != null) {
                    // Issues that are not fully downloaded go through deleteIssueAndMetadata,
                    // while fully downloaded ones use deleteIssue. Both receive the same
                    // deleteDownloadedContent flag.
                    if (!issueInfo.isFullDownloaded) {
                        sdkContentProvider.deleteIssueAndMetadata(
                            issueInfo.publicationId,
                            it,
                            deleteDownloadedContent
                        )
                    } else sdkContentProvider.deleteIssue(
                        issueInfo.publicationId,
                        it,
                        deleteDownloadedContent
                    )
                } else {
                    // An id with no issue information is logged and skipped, and the remaining ids
                    // are still processed.
                    Timber.e("Issue does not exists on sdk")
                }
            }
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        } finally {
            // The downloader restarts even when a deletion throws, so one failing issue does not
            // leave downloads paused.
            downloadServiceInteractor.startDownloader()
        }
        return true
    }

    @Throws(CalnovoException::class)
    override suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        try {
            bookmarksInteractor.deletePdfBookmarks(pdfBookmarks)
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun deleteStoryBookmarks(pageBookmarks: List<StoryBookmark>) {
        try {
            bookmarksInteractor.deleteStoryBookmarks(pageBookmarks)
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * Builds the download request for the issue, then hands it to the downloader interactor.
     */
    @Throws(CalnovoException::class)
    override suspend fun downloadIssue(issueId: Int) {
        try {
            val request = issueDownloaderInteractor.getDownloadIssueRequest(issueId)
            issueDownloaderInteractor.downloadIssue(request)
        } catch (e: CancellationException) {
            // A cancelled download leaves partial content behind, so remove it
            deleteIssues(arrayListOf(issueId))
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun getAllPdfBookmarks(): List<PdfBookmark> {
        try {
            return bookmarksInteractor.getAllPdfBookmarks()
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    @Throws(CalnovoException::class)
    override suspend fun getAllStoryBookmarks(): List<StoryBookmark> {
        try {
            return bookmarksInteractor.getAllStoryBookmarks()
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * Returns null when the content provider has no information for the id, and it performs no
     * error wrapping.
     */
    override suspend fun getIssueInfo(issueId: Int): IssueInformation? {
        return sdkContentProvider.getIssueInformation(issueId)
    }

    /**
     * Returns the byte size of the issue's base directory.
     */
    override suspend fun getIssueSize(issueId: Int): Long {
        return try {
            // For an unknown id, the non-null assertion throws inside the try. That exception is
            // logged and yields 0, the same result as any other failure here.
            fileSystemRepository.sizeOfDirectory(
                File(getIssueInfo(issueId)!!.basePath)
            )
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting directory Size: $issueId")
            0L
        }
    }

    /**
     * Passes the provider's list through unchanged, with no error wrapping.
     */
    override suspend fun getIssuesInfo(): List<IssueInformation> {
        return sdkContentProvider.getIssuesInformation()
    }

    @Throws(CalnovoException::class)
    override suspend fun hasBookmarks(
        publicationId: Int,
        issueId: Int
    ): Boolean {
        try {
            return bookmarksInteractor.hasBookmarks(publicationId, issueId)
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * The downloader is stopped before the provider clears everything, so no download writes
     * during removal.
     */
    @Throws(CalnovoException::class)
    override suspend fun removeAllData() {
        try {
            downloadServiceInteractor.stopDownloader()
            sdkContentProvider.removeAllData()
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }

    /**
     * Delegates the whole sync to the bookmark interactor; this class adds only the error wrapping
     * described above.
     */
    @Throws(CalnovoException::class)
    override suspend fun syncBookmarks() {
        try {
            bookmarksInteractor.syncBookmarks()
        } catch (e: CalnovoException) {
            throw e
        } catch (error: Throwable) {
            throw CalnovoErrorType.InternalError(error.message ?: "")
        }
    }
}
