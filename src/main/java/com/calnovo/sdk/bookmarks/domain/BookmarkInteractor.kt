/*
 * Stores PDF-page and story bookmarks in the local database and reconciles them with a remote
 * bookmark service. Read methods map database rows through BookmarkConverter. Write methods first
 * store rows marked unsynchronized and then call syncBookmarks. syncBookmarks pages through remote
 * changes since the last sync date, inserts remote bookmarks missing locally and overwrites local
 * rows whose remote copy is newer. It then uploads or deletes the local rows still unsynchronized.
 * Uploads go out in slices of 100, and a stored row's status is 0 when the bookmark is deleted and
 * 1 when it is active.
 */
package com.calnovo.sdk.bookmarks.domain

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.mapper.BookmarkConverter
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import java.sql.SQLException
import java.util.Calendar
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Largest number of bookmarks sent in one putBookmarks call; the put helpers slice their lists at
 * multiples of this value.
 */
private const val histCount = 100
/**
 * Pause in milliseconds before the next slice is sent, applied only after a full slice.
 */
private const val bookmarkSendingTime = 5000L
/**
 * A slice whose size differs from this value ends the batch loop; since it equals histCount, only
 * a full slice of 100 leads to another round.
 */
private const val bookmarkSendingFinished = 100

/**
 * Holds no mutable state of its own; the database is what the read methods, the toggle path and
 * syncBookmarks share. The projectId given here is the one the save helpers write into stored
 * rows.
 */
class BookmarkInteractor(
    private val userRepository: UserRepository,
    private val databaseRepository: DatabaseRepository,
    private val bookmarkService: BookmarkService,
    private val fileSystemRepository: FileSystemRepository,
    private val calnovoPreferencesManager: CalnovoProPreferences,
    private val readerAnalytics: ReaderAnalytics,
    private val projectId: Int
) {

    /***************************************************************************************
     *                                                                                      *
     *                                 PUBLIC METHODS                                       *
     *                                                                                      *
     ***************************************************************************************/

    fun getPdfBookmark(publicationId: Int, issueId: Int, pageId: Int): PdfBookmark? {
        // A missing row yields null; otherwise the row is mapped to the network model PdfBookmark.
        val tablePdfBookmark = databaseRepository.getPdfBookmark(publicationId, issueId, pageId)

        return tablePdfBookmark?.let { BookmarkConverter.mapToPdfBookmark(it) }
    }

    fun getStoryBookmark(publicationId: Int, issueId: Int, pageId: Int): StoryBookmark? {
        val tableStoryBookmark =
            databaseRepository.getStoryBookmark(publicationId, issueId, pageId)

        return tableStoryBookmark?.let { BookmarkConverter.mapToStoryBookmark(it) }
    }

    fun getAllPdfBookmarks(): List<PdfBookmark> {
        // Reads with the flag true, whereas the sync path reads with false through
        // getLocalPdfBookmarks; the converter also receives the file system repository.
        val pdfBookmark = databaseRepository.getPdfBookmarks(true)

        return BookmarkConverter.convertPdfBookmarks(pdfBookmark, fileSystemRepository)
    }

    fun getAllStoryBookmarks(): List<StoryBookmark> {
        val storyBookmarks = databaseRepository.getStoryBookmarks(true)

        return BookmarkConverter.convertStoryBookmarks(storyBookmarks, fileSystemRepository)
    }

    fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        // True when either the PDF query or the story query for the issue returns at least one
        // row; the story query is skipped if PDF rows exist.
        return databaseRepository.getBookmarksPdfByIssue(publicationId, issueId).isNotEmpty() ||
            databaseRepository.getBookmarksStoryByIssue(publicationId, issueId).isNotEmpty()
    }

    fun isBookmarked(publicationId: Int, issueId: Int, pdfIndex: Int): Boolean {
        val pdfBookmark = getPdfBookmark(publicationId, issueId, pdfIndex)

        // A missing bookmark and a bookmark marked deleted both give false; only an existing row
        // that is not deleted gives true.
        return pdfBookmark?.isDeleted == false
    }

    fun isBookmarked(issueInformation: IssueInformation, pdfIndex: Int): Boolean {
        return isBookmarked(issueInformation.publicationId, issueInformation.issueId, pdfIndex)
    }

    suspend fun createOrUpdatePdfBookmarks(bookmarkPdfListDb: List<PdfBookmark>) {
        // An empty list returns at once, so no sync is started.
        if (bookmarkPdfListDb.isEmpty()) return
        // Rows are stored unsynchronized first, so the upload step of syncBookmarks picks them up;
        // if the sync returns early or fails on the network, they stay pending for a later sync.
        savePdfBookmarks(bookmarkPdfListDb, isSynchronized = false)
        try {
            syncBookmarks()
        } catch (e: CalnovoException) {
            // Only network failures are logged and absorbed here. Every other CalnovoException
            // reaches the caller, with the local save already done.
            if (e is CalnovoErrorType.NetworkError) {
                Timber.e("Error when trying to sync bookmarks")
            } else {
                throw e
            }
        }
    }

    /**
     * Story counterpart of createOrUpdatePdfBookmarks: save locally as unsynchronized, then sync,
     * logging network errors and rethrowing any other CalnovoException.
     */
    suspend fun createOrUpdateStoryBookmarks(bookmarkStoryList: List<StoryBookmark>) {
        if (bookmarkStoryList.isEmpty()) return
        saveStoryBookmarks(bookmarkStoryList, isSynchronized = false)
        try {
            syncBookmarks()
        } catch (e: CalnovoException) {
            if (e is CalnovoErrorType.NetworkError ) {
                Timber.e("Error when trying to sync bookmarks")
            } else {
                throw e
            }
        }
    }

    /**
     * Calls the remote delete first and stores the rows only after it returns, so an exception
     * from the service leaves the local rows unchanged. The input objects are changed in place.
     */
    suspend fun deletePdfBookmarks(bookmarksToRemove: List<PdfBookmark>) {
        if (bookmarksToRemove.isNotEmpty()) {
            val uuids = bookmarksToRemove.map { it.fingerprint }
            bookmarkService.deleteBookmarks(uuids)
            // The status stored comes from each bookmark's isDeleted flag, so it is set here, as
            // the library hands over active bookmarks.
            savePdfBookmarks(bookmarksToRemove.onEach { it.isDeleted = true }, isSynchronized = true)
        }
    }

    /**
     * Flags each input object deleted in place and reuses the create-or-update path; a following
     * sync routes these entries to the remote delete through uploadStoryBookmarks. An empty list
     * does nothing.
     */
    suspend fun deleteStoryBookmarks(bookmarksToRemove: List<StoryBookmark>) {
        bookmarksToRemove.onEach { it.isDeleted = true }
        createOrUpdateStoryBookmarks(bookmarksToRemove)
    }

    /**
     * Runs in four steps: read local rows, fetch all remote changes since the last sync date,
     * merge them into the database, then upload local rows still unsynchronized. The local lists
     * read at the start are used throughout, so rows saved by the merge are not re-read for the
     * upload step.
     */
    @Throws(CalnovoErrorType.InternalError::class)
    suspend fun syncBookmarks() {
        // Bookmarks from database
        val localPdfBookmarks = getLocalPdfBookmarks()
        val localStoryBookmarks = getLocalStoryBookmarks()

        // Local rows are read before this check, but nothing is fetched or sent when bookmarks are
        // disabled or the user id is not positive; pending rows stay unsynchronized.
        if (!calnovoPreferencesManager.isBookmarkEnabled || userRepository.getUserId() <= 0) {
            return
        }

        // Date of last sync from local storage.
        val lastSyncDate = databaseRepository.getLatestBookmarkSyncDate()

        var remoteBookmarks = mutableListOf<BookmarkDto>()
        var isEmptyList: Boolean

        var pageNum = 0
        do {
            // Pages are requested from 1 upward until one comes back empty, so N non-empty pages
            // cost N+1 calls; with no changes, a single call returns an empty list.
            val newBookmarks = bookmarkService.getBookmarks(lastSyncDate, ++pageNum)
            remoteBookmarks.addAll(newBookmarks)
            isEmptyList = newBookmarks.isEmpty()
        } while (!isEmptyList)

        // Remote bookmarks
        val remotePdfBookmarks = remoteBookmarks
            .filter { it.type == "PDF" }.map { it.uuid }
        // Story bookmarks come from type "TEXT"; a remote entry of any type other than "PDF" or
        // "TEXT" ends up in neither list.
        val remoteStoryBookmarks = remoteBookmarks
            .filter { it.type == "TEXT" }.map { it.uuid }

        // New remote bookmarks
        if (remoteBookmarks.isNotEmpty()) {
            // Process remote bookmarks, create or update.
            val localPdfBookmarksUuids = localPdfBookmarks.map { it.fingerprint }
            // List subtraction keeps the remote uuids that have no local row with the same
            // fingerprint, e.g. remote [a, b, c] minus local [b] leaves [a, c].
            val newPdfBookmarksUuids = remotePdfBookmarks - localPdfBookmarksUuids

            val localStoryBookmarksUuids = localStoryBookmarks.map { it.fingerprint }
            val newStoryBookmarksUuids = remoteStoryBookmarks - localStoryBookmarksUuids

            // Remote bookmarks to be added
            val remoteStoryBookmarksToBeProcessed = mutableListOf<StoryBookmark>()
            // For each new uuid, the first remote entry with that uuid is mapped; an entry the
            // converter rejects is logged and skipped instead of ending the sync.
            newStoryBookmarksUuids.forEach { uuid ->
                val remoteBookmark = remoteBookmarks.first { it.uuid == uuid }
                val mapperRemoteBookmarkToLocal = try {
                    BookmarkConverter.mapToStoryBookmark(remoteBookmark)
                } catch (e: Exception) {
                    Timber.e("Story bookmark can't be processed: $e")
                    null
                }
                mapperRemoteBookmarkToLocal?.let { remoteStoryBookmarksToBeProcessed.add(it) }
            }

            // Create or update remote bookmarks in database
            saveStoryBookmarks(remoteStoryBookmarksToBeProcessed, isSynchronized = true)

            // Counts only the entries that mapped, not the number of new uuids.
            var numOfUpdatedBookmarks = remoteStoryBookmarksToBeProcessed.size

            // Remote bookmarks to be added
            val remotePdfBookmarksToBeProcessed = mutableListOf<PdfBookmark>()
            newPdfBookmarksUuids.forEach { uuid ->
                val remoteBookmark = remoteBookmarks.first { it.uuid == uuid }
                val mapperRemoteBookmarkToLocal = try {
                    BookmarkConverter.mapToPdfBookmark(remoteBookmark)
                } catch (e: Exception) {
                    Timber.e("Pdf bookmark can't be processed: $e")
                    null
                }
                mapperRemoteBookmarkToLocal?.let { remotePdfBookmarksToBeProcessed.add(it) }
            }

            // Create or update remote bookmarks in database
            savePdfBookmarks(remotePdfBookmarksToBeProcessed, isSynchronized = true)

            numOfUpdatedBookmarks += remotePdfBookmarksToBeProcessed.size

            Timber.i("$numOfUpdatedBookmarks new remote bookmarks have been added")

            // Check updated dates from local bookmarks (OUT OF DATE BOOKMARKS)
            var outOfDateBookmarks = 0

            // Bookmarks present on both sides are compared by time: the remote copy replaces the
            // local row only when its updatedAt is more than 1 ms after the local
            // modificationDate. For example, remote 1000 and local 998 update the row, while
            // remote 999 and local 998 do not.
            localStoryBookmarksUuids
                .intersect(remoteStoryBookmarks).forEach { uuid ->
                    val remoteBookmark = remoteBookmarks.first { it.uuid == uuid }
                    val localBookmark = localStoryBookmarks.first { it.fingerprint == uuid }

                    if ((remoteBookmark.updatedAt.time - localBookmark.modificationDate.time) > 1) {
                        val mapperRemoteBookmarkToLocal =
                            BookmarkConverter.mapToStoryBookmark(remoteBookmark)
                        // Unlike the new-entry loop, a mapping failure here is not caught and ends
                        // the sync.
                        saveStoryBookmarks(
                            listOf(mapperRemoteBookmarkToLocal),
                            isSynchronized = true
                        )

                        outOfDateBookmarks++
                    }
                }

            // Same more-than-1-ms rule as the story loop, applied to PDF rows, which are saved as
            // synchronized.
            localPdfBookmarksUuids
                .intersect(remotePdfBookmarks).forEach { uuid ->
                    val remoteBookmark = remoteBookmarks.first { it.uuid == uuid }
                    val localBookmark = localPdfBookmarks.first { it.fingerprint == uuid }

                    if ((remoteBookmark.updatedAt.time - localBookmark.modificationDate.time) > 1) {
                        val mapperRemoteBookmarkToLocal =
                            BookmarkConverter.mapToPdfBookmark(remoteBookmark)
                        savePdfBookmarks(
                            listOf(mapperRemoteBookmarkToLocal),
                            isSynchronized = true
                        )

                        outOfDateBookmarks++
                    }
                }

            Timber.i("$outOfDateBookmarks out of date bookmarks have been updated")
        }

        // The upload uses the rows read at the start; each row selected below is mapped back to
        // the network model and split by isDeleted into put and delete calls.
        var numOfUploadedBookmarks = 0

        // Local bookmarks to be uploaded
        localStoryBookmarks
            .filter { !it.isSynchronized }.apply {
                if (isNotEmpty()) {
                    val storyBookmarks = map { BookmarkConverter.mapToStoryBookmark(it) }

                    uploadStoryBookmarks(storyBookmarks)

                    numOfUploadedBookmarks += storyBookmarks.size
                }
            }

        localPdfBookmarks
            .filter { !it.isSynchronized }.apply {
                if (isNotEmpty()) {
                    val pdfBookmarks = map { BookmarkConverter.mapToPdfBookmark(it) }

                    uploadPdfBookmarks(pdfBookmarks)

                    numOfUploadedBookmarks += pdfBookmarks.size
                }
            }

        Timber.i("$numOfUploadedBookmarks local bookmarks uploaded")
    }

    /**
     * Handles three cases: with no row, a new bookmark is created and added; a deleted row is
     * re-added; an active row is removed. The returned object carries the isDeleted value set by
     * addBookmark or removeBookmark. Changes go straight to the service rather than through
     * syncBookmarks, so a service error reaches the caller.
     */
    suspend fun togglePdfBookmark(issueInformation: IssueInformation, pageIndex: Int): PdfBookmark {
        val pdfBookmark =
            getPdfBookmark(issueInformation.publicationId, issueInformation.issueId, pageIndex)
        return when (pdfBookmark) {
            null -> {
                createPdfBookmarkFromPage(issueInformation, pageIndex)
                    .also { addBookmark(issueInformation, it) }
            }
            else -> if (pdfBookmark.isDeleted) {
                pdfBookmark.also { addBookmark(issueInformation, it) }
            } else {
                pdfBookmark.also { removeBookmark(issueInformation, it) }
            }
        }
    }

    /***************************************************************************************
     *                                                                                      *
     *                                 PRIVATE METHOD                                       *
     *                                                                                      *
     ***************************************************************************************/

    private fun getLocalPdfBookmarks(): List<BookmarkPdfTable> {
        // Passes false where getAllPdfBookmarks passes true; these are the rows that sync compares
        // and uploads.
        return databaseRepository.getPdfBookmarks(false)
    }

    private suspend fun addBookmark(
        issueInformation: IssueInformation,
        pdfBookmark: PdfBookmark
    ) {
        // Cleared before saving so the stored status is 1 and the caller's object reads as active.
        pdfBookmark.isDeleted = false
        val bookmarksToAdd = arrayListOf<PdfBookmark>()
        bookmarksToAdd.add(pdfBookmark)
        // Uploads at once; putPdfBookmarks stores the row unsynchronized before the call, so if
        // the upload throws, analytics is not tracked and the row waits for the next sync.
        putPdfBookmarks(bookmarksToAdd)
        readerAnalytics.trackAddPdfBookmark(
            issueInformation.publicationId,
            issueInformation.issueId,
            pdfBookmark.pdfIndex
        )
    }

    private fun createPdfBookmarkFromPage(
        issueInformation: IssueInformation,
        pageIndex: Int
    ): PdfBookmark {
        val date = Calendar.getInstance().time
        val pdfFingerprint = getBookmarkFingerprint(issueInformation, pageIndex)
        // Throws if the issue has no database row, and pages[pageIndex] throws when pageIndex is
        // outside the issue's page list, since the index is used as a position in that list.
        val table = databaseRepository.getIssue(issueInformation.issueId)!!
        val pages = table.pages.toList()
        val pageTable = pages[pageIndex]
        // Both date arguments use the same instant taken above; the id is passed as -1, and the
        // fingerprint computed above is what syncBookmarks matches against remote uuids.
        return PdfBookmark(
            -1,
            issueInformation.publicationId,
            issueInformation.issueId,
            pageIndex,
            issueInformation.publicationName,
            issueInformation.issueName,
            issueInformation.issueCover,
            pageTable.thumbnail,
            pageTable.folioNumber,
            date,
            date,
            issueInformation.publishDate,
            false,
            userRepository.getUserId(),
            pdfFingerprint
        )
    }

    private fun getLocalStoryBookmarks(): List<BookmarkStoryTable> {
        return databaseRepository.getStoryBookmarks(false)
    }

    private fun getBookmarkFingerprint(
        issueInformation: IssueInformation,
        pageIndex: Int
    ): String {
        // The fingerprint is derived from user, project, publication, issue and page only, the ids
        // apart, so that issue 1's page 23 and issue 12's page 3 differ. The same page for the same
        // user gives the same value, so re-adding reuses the remote uuid.
        // It uses userRepository.projectId, not the constructor's projectId.
        val finger = userRepository.getUserId().toString() + "PDF" + userRepository.getProjectId()
            .toString() + "_" + issueInformation.publicationId
            .toString() + "_" + issueInformation.issueId + "_" + pageIndex
        // Hashes the joined string with MD5 through StringUtils, so equal inputs always give the
        // same fingerprint.
        return StringUtils.convertToMD5(finger)
    }

    /**
     * Splits the list by isDeleted: active entries go through putStoryBookmarks in slices, deleted
     * ones go to the remote delete; an empty list returns before either call.
     */
    private suspend fun uploadStoryBookmarks(bookmarksToUpload: List<StoryBookmark>) {
        if (bookmarksToUpload.isEmpty()) return
        putStoryBookmarks(bookmarksToUpload.filter { !it.isDeleted })
        deleteStoryBookmarksRemotely(bookmarksToUpload.filter { it.isDeleted })
    }

    /**
     * Stores the rows as synchronized only after the service call returns; their status stays 0
     * because isDeleted is set.
     */
    private suspend fun deleteStoryBookmarksRemotely(bookmarksToRemove: List<StoryBookmark>) {
        if (bookmarksToRemove.isNotEmpty()) {
            val uuids = bookmarksToRemove.map { it.fingerprint }
            bookmarkService.deleteBookmarks(uuids)
            saveStoryBookmarks(bookmarksToRemove, isSynchronized = true)
        }
    }

    /**
     * PDF counterpart of uploadStoryBookmarks; deleted entries go through the public
     * deletePdfBookmarks, which also stores them as synchronized.
     */
    private suspend fun uploadPdfBookmarks(bookmarksToUpload: List<PdfBookmark>) {
        if (bookmarksToUpload.isEmpty()) return
        putPdfBookmarks(bookmarksToUpload.filter { !it.isDeleted })
        deletePdfBookmarks(bookmarksToUpload.filter { it.isDeleted })
    }

    private suspend fun removeBookmark(
        issueInformation: IssueInformation,
        pdfBookmark: PdfBookmark
    ) {
        // Set before the delete so that savePdfBookmarks writes status 0 and the caller's object
        // reads as deleted.
        pdfBookmark.isDeleted = true
        val bookmarksToDelete = arrayListOf<PdfBookmark>()
        bookmarksToDelete.add(pdfBookmark)
        deletePdfBookmarks(bookmarksToDelete)
        readerAnalytics.trackDeletePdfBookmark(
            issueInformation.publicationId,
            issueInformation.issueId,
            pdfBookmark.pdfIndex
        )
    }

    /**
     * Sends one slice of up to 100 entries per call, starting at bookmarkIndex*100, then recurses
     * after a pause when the slice was full. With 250 entries, slices 0-99 and 100-199 are each
     * followed by a 5 s wait, and slice 200-249 has 50 entries and returns. With exactly 200, the
     * third call finds 0 remaining and returns after the second pause.
     */
    private suspend fun putStoryBookmarks(bookmarkStories: List<StoryBookmark>, bookmarkIndex: Int = 0) {
        if (bookmarkStories.isEmpty()) return
        var numOfRemainingBookmarks = bookmarkStories.size-(bookmarkIndex * histCount)
        if (numOfRemainingBookmarks <= 0) return
        if (numOfRemainingBookmarks >= histCount) numOfRemainingBookmarks = histCount
        bookmarkStories.subList(bookmarkIndex * histCount, bookmarkIndex * histCount + numOfRemainingBookmarks).also {
            // Story entries go in the first argument and an empty PDF list in the second; unlike
            // putPdfBookmarks, no unsynchronized row is written before the call.
            bookmarkService.putBookmarks(it, arrayListOf())
            saveStoryBookmarks(it, isSynchronized = true)
            if (numOfRemainingBookmarks != bookmarkSendingFinished) return
        }
        delay(bookmarkSendingTime)
        putStoryBookmarks(bookmarkStories, bookmarkIndex+1)
    }

    /**
     * Writes each bookmark through the converter with the constructor's projectId; the row's sync
     * flag comes from the argument and its status from isDeleted.
     */
    private fun savePdfBookmarks(
        listPdfBookmarks: List<PdfBookmark>,
        isSynchronized: Boolean
    ) {
        if (listPdfBookmarks.isNotEmpty()) {
            try {
                listPdfBookmarks.forEach { pdfBookmark ->
                    val convertToPdfBookmarkTable =
                        BookmarkConverter.mapToPdfBookmarkTable(pdfBookmark, projectId)
                    convertToPdfBookmarkTable.isSynchronized = isSynchronized
                    val isDeleted = pdfBookmark.isDeleted
                    convertToPdfBookmarkTable.status = if (isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkPdf(convertToPdfBookmarkTable)
                }
            } catch (e: SQLException) {
                // An SQLException ends the loop, so bookmarks after the failing one are not saved;
                // the error is logged and not rethrown.
                Timber.e(e.message, e)
            }
        }
    }
    /**
     * Same slicing as putStoryBookmarks, with the PDF list as the second argument of putBookmarks.
     */
    private suspend fun putPdfBookmarks(bookmarkPdfs: List<PdfBookmark>, bookmarkIndex: Int = 0) {
        if (bookmarkPdfs.isEmpty()) return
        var numOfRemainingBookmarks = bookmarkPdfs.size-(bookmarkIndex * histCount)
        if (numOfRemainingBookmarks <= 0) return
        if (numOfRemainingBookmarks >= histCount) numOfRemainingBookmarks = histCount
        // The batch is stored as unsynchronized before the upload call and marked synchronized
        // only after putBookmarks returns, so a failed upload is retried by a later sync.
        bookmarkPdfs.subList(bookmarkIndex * histCount, bookmarkIndex * histCount + numOfRemainingBookmarks).also {
            savePdfBookmarks(it, isSynchronized = false)
            bookmarkService.putBookmarks(arrayListOf(), it)
            savePdfBookmarks(it, isSynchronized = true)
            // Returns for any slice smaller than 100; a full slice falls through to the pause and
            // the next index.
            if (numOfRemainingBookmarks != bookmarkSendingFinished) return
        }
        delay(bookmarkSendingTime)
        putPdfBookmarks(bookmarkPdfs, bookmarkIndex+1)
    }

    private fun saveStoryBookmarks(
        listStoryBookmarks: List<StoryBookmark>,
        isSynchronized: Boolean
    ) {
        if (listStoryBookmarks.isNotEmpty()) {
            try {
                listStoryBookmarks.forEach { bookmarks ->
                    val convertToStoryBookmarkTable =
                        BookmarkConverter.mapToStoryBookmarkTable(bookmarks, projectId)
                    convertToStoryBookmarkTable.isSynchronized = isSynchronized
                    val isDeleted = bookmarks.isDeleted
                    convertToStoryBookmarkTable.status = if (isDeleted) 0 else 1
                    databaseRepository.createOrUpdateBookmarkStory(
                        convertToStoryBookmarkTable
                    )
                }
            } catch (e: SQLException) {
                // As in savePdfBookmarks, an SQLException stops the remaining writes and is only
                // logged.
                Timber.e(e.message, e)
            }
        }
    }
}
