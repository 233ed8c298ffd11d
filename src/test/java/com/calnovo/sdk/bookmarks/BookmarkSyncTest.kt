/*
 * Runs BookmarkInteractor's sync and delete paths against an in-memory service and in-memory
 * bookmark tables. The service object returns the remote list for page 1 and nothing for later
 * pages. It records uploaded and deleted fingerprints, and it can be set to throw on upload. The
 * database fake keeps rows in two lists and works like an upsert by fingerprint. It updates a
 * matching row's sync flag and status, or adds the row when none matches. Each test seeds these
 * lists, calls the interactor and reads the lists back.
 */
package com.calnovo.sdk.bookmarks

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.bookmarks.data.network.model.BookmarkDto
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.bookmarks.domain.BookmarkService
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarkSyncTest {

    /** The bookmarks service: what it holds, and what it was sent. */
    private val remote = mutableListOf<BookmarkDto>()
    /**
     * Fingerprints sent to putBookmarks, story ones before PDF ones in each call.
     */
    private val uploaded = mutableListOf<String>()
    /**
     * Ids passed to deleteBookmarks, in the order received.
     */
    private val deleted = mutableListOf<String>()
    /**
     * When set, putBookmarks throws IOException before it records anything.
     */
    private var uploadFails = false
    private val service = object : BookmarkService {
        // Only page 1 holds bookmarks, and the date argument is ignored.
        override suspend fun getBookmarks(from: Date, page: Int) = if (page == 1) remote.toList() else emptyList()
        override suspend fun putBookmarks(storyBookmarks: List<StoryBookmark>, pdfBookmarks: List<PdfBookmark>) {
            if (uploadFails) throw IOException("offline")
            uploaded += storyBookmarks.map { it.fingerprint } + pdfBookmarks.map { it.fingerprint }
        }
        override suspend fun deleteBookmarks(bookmarkIds: List<String>) {
            deleted += bookmarkIds
        }
    }

    /** The local bookmark tables, matched by fingerprint as the database does. */
    private val pdfRows = mutableListOf<BookmarkPdfTable>()
    private val storyRows = mutableListOf<BookmarkStoryTable>()
    /**
     * Each getter returns a copy, so a list the interactor holds does not change when rows are
     * added during sync.
     */
    private val database: DatabaseRepository = fake(
        "getPdfBookmarks" to { pdfRows.toList() },
        "getStoryBookmarks" to { storyRows.toList() },
        "getLatestBookmarkSyncDate" to { Date(0) },
        "createOrUpdateBookmarkPdf" to { args ->
            val row = args[0] as BookmarkPdfTable
            // Only isSynchronized and status are copied onto a matching row; its other fields keep
            // their first values.
            pdfRows.firstOrNull { it.fingerprint == row.fingerprint }
                ?.apply { isSynchronized = row.isSynchronized; status = row.status } ?: pdfRows.add(row)
            // Always reports success to the interactor.
            true
        },
        "createOrUpdateBookmarkStory" to { args ->
            val row = args[0] as BookmarkStoryTable
            storyRows.firstOrNull { it.fingerprint == row.fingerprint }
                ?.apply { isSynchronized = row.isSynchronized; status = row.status } ?: storyRows.add(row)
            true
        }
    )

    /**
     * User 5 and project 7 match the userId and projectId strings of the remote bookmark below.
     */
    private val interactor = BookmarkInteractor(
        fake<UserRepository>("getUserId" to { 5L }, "getProjectId" to { 7 }),
        database,
        service,
        FileSystemRepositoryImpl(ApplicationProvider.getApplicationContext<Application>()),
        fake<CalnovoProPreferences>("isBookmarkEnabled" to { true }),
        ReaderAnalytics(fake<AnalyticsTracker>()),
        7
    )

    @Test
    fun bookmarksSyncBothWays() = runBlocking {
        pdfRows += BookmarkPdfTable(12, 34, 3, "Weekly", "No. 1", null, null, "4", Date(1), 5L, "pdf-local")
        // A story bookmark that exists only on the server, for article 56.
        remote += BookmarkDto(
            uuid = "story-remote", userId = "5", type = "TEXT", projectId = "7", publicationId = "12",
            publicationName = "Weekly", issueId = "34", issueName = "No. 1", issueCover = "", page = "",
            folioNumber = "", thumbnail = "", articleId = "56", articleTitle = "A story",
            publishDate = Date(1), createdAt = Date(2), updatedAt = Date(3), isDeleted = false
        )

        interactor.syncBookmarks()

        // Only the local page bookmark is uploaded; the bookmark that came from the server is not
        // sent back.
        assertEquals(listOf("pdf-local"), uploaded)
        assertTrue(pdfRows.single().isSynchronized)
        val story = storyRows.single()
        // The remote uuid becomes the local fingerprint, and the articleId string "56" becomes the
        // story id 56.
        assertEquals("story-remote" to 56, story.fingerprint to story.storyId)
        assertTrue(story.isSynchronized)
    }

    @Test
    fun aBookmarkWhoseUploadFailsStaysUnsynchronized() = runBlocking {
        pdfRows += BookmarkPdfTable(12, 34, 3, "Weekly", "No. 1", null, null, "4", Date(1), 5L, "pdf-local")
        uploadFails = true

        // The upload error may escape syncBookmarks; runCatching lets the test still check the
        // row.
        runCatching { interactor.syncBookmarks() }

        // After the failed upload, the row is still not marked as synchronized.
        assertFalse(pdfRows.single().isSynchronized)
    }

    @Test
    fun aStoryBookmarkDeletedHereIsDeletedOnTheServer() = runBlocking {
        // The last argument, story-1, is the id expected in the server deletion.
        val bookmark = StoryBookmark(
            -1, 12, 34, 56, "A story", null, "Weekly", "No. 1", null, Date(3), Date(2), Date(1), false, 5L, "story-1"
        )

        interactor.deleteStoryBookmarks(listOf(bookmark))

        assertEquals(listOf("story-1"), deleted)
        // Deleting writes a local row with status 0 that is marked synchronized, rather than
        // removing the row.
        assertEquals(0 to true, storyRows.single().status to storyRows.single().isSynchronized)
    }

    @Test
    fun aPageBookmarkDeletedFromTheLibraryIsDeletedOnTheServerAndHere() = runBlocking {
        // Marked synchronized up front, as a bookmark already on the server.
        pdfRows += BookmarkPdfTable(12, 34, 3, "Weekly", "No. 1", null, null, "4", Date(1), 5L, "pdf-1").apply { isSynchronized = true }

        interactor.deletePdfBookmarks(interactor.getAllPdfBookmarks())

        assertEquals(listOf("pdf-1"), deleted)
        // The row stays, now with status 0 and still marked synchronized.
        assertEquals(0 to true, pdfRows.single().status to pdfRows.single().isSynchronized)
    }
}
