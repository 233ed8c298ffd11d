/*
 * Exercises PdfReaderInteractor over a real DatabaseHelper and file system. One test saves the
 * reading position and mode. The others toggle bookmarks through BookmarkInteractor and read them
 * back for single-page and dual-page views. init seeds publication 12, its issue 34 and four page
 * rows. Bookmark uploads go to a fake service that records how many bookmarks each put carried,
 * and the helper is closed after each test.
 */
package com.calnovo.sdk.reader

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseHelper
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.bookmarks.domain.BookmarkService
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.reader.domain.PdfReaderInteractor
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.texttools.presentation.ReadMode
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfReaderPageAndBookmarkTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = DatabaseHelper(app, 7)
    private val database = DatabaseRepositoryImpl(helper)
    /**
     * Holds one entry per putBookmarks call: the size of the list that call uploaded.
     */
    private val uploaded = mutableListOf<Int>()
    private val files = FileSystemRepositoryImpl(app)
    /**
     * BookmarkInteractor gets a user fake answering user 5 and project 7, and a preferences fake
     * with bookmarks enabled.
     */
    private val reader = PdfReaderInteractor(
        database, files,
        BookmarkInteractor(
            fake<UserRepository>("getUserId" to { 5L }, "getProjectId" to { 7 }), database,
            fake<BookmarkService>("putBookmarks" to { args -> uploaded += (args[1] as List<*>).size }, "deleteBookmarks" to {}),
            files, fake<CalnovoProPreferences>("isBookmarkEnabled" to { true }), ReaderAnalytics(fake<AnalyticsTracker>("trackClick" to {})), 7
        )
    )
    /**
     * Refers to publication 12 and issue 34 (also given as its legacy id), matching the rows
     * seeded in init.
     */
    private val issue = IssueInformation(
        12, 34, 34, 4, 0, "Weekly", Date(0), "No. 34", "", false, true, false, true,
        null, false, null, "", false, 0, 5L
    )

    init {
        val publication = PublicationsTable(12, "Weekly", true, true)
        helper.publicationsDao.create(publication)
        val row = IssuesTable(34, 0, publication, "No. 34", null, true, true, false, true, "dir", false, Date(5), 9L, null, 0)
        helper.issuesDao.create(row)
        // Creates four page rows from 0 to 3, named "1" to "4", all under issue 34.
        repeat(4) { helper.pdfTableDao.create(PdfTable(it, "${it + 1}", "", row)) }
    }

    @After
    fun close() = helper.close()

    @Test
    fun theIssueReopensAtThePageLastReadInPdf() {
        // Saving page 2 must store both the position and PDF as the last reader mode.
        reader.savePageAndMode(issue, 2)

        val stored = database.getIssue(34)!!
        assertEquals(2, stored.lastReadPosition)
        assertEquals(ReadMode.PDF, stored.lastReaderMode)
    }

    @Test
    fun aBookmarkedPageIsKeptAndShownOnItsSpread() = runBlocking {
        reader.toggleBookmark(issue, 3)

        assertTrue(reader.isBookmarked(issue, 3, dualPaged = false))
        // In dual-page mode, page 2 sits on the same spread as the bookmarked page 3, so it counts
        // as bookmarked. Page 1 in single-page mode does not.
        assertTrue(reader.isBookmarked(issue, 2, dualPaged = true))
        assertFalse(reader.isBookmarked(issue, 1, dualPaged = false))
        // The first toggle sent exactly one put, carrying one bookmark.
        assertEquals(listOf(1), uploaded)

        // A second toggle on the same page removes the bookmark.
        reader.toggleBookmark(issue, 3)
        assertFalse(reader.isBookmarked(issue, 3, dualPaged = false))
    }

    @Test
    fun pagesOfIssuesWhoseIdsRunTogetherAreBookmarkedApart() = runBlocking {
        // Publication 1's issue 234 and publication 12's issue 34, each at page 3.
        val daily = PublicationsTable(1, "Daily", true, true).also { helper.publicationsDao.create(it) }
        // The second issue gets its own publication, issue row and four pages, just like the seed
        // in init.
        val row = IssuesTable(234, 0, daily, "No. 234", null, true, true, false, true, "dir", false, Date(5), 9L, null, 0)
        helper.issuesDao.create(row)
        repeat(4) { helper.pdfTableDao.create(PdfTable(it, "${it + 1}", "", row)) }
        val other = issue.copy(publicationId = 1, issueId = 234, issueLegacyId = 234)

        // Joining the publication and issue ids as digits gives 1234 for both issues, which is the
        // case these toggles must keep apart.
        reader.toggleBookmark(issue, 3)
        reader.toggleBookmark(other, 3)

        // Both issues must read as bookmarked. If they shared a key, the second toggle would have
        // removed the first bookmark.
        assertEquals(listOf(true, true), listOf(issue, other).map { reader.isBookmarked(it, 3, dualPaged = false) })
    }
}
