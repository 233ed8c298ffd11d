/*
 * Builds a PdfReaderViewModel over the real PdfReaderInteractor, database and file system, opens
 * issue 34 at a saved page and toggles a bookmark there. init seeds the same publication, issue
 * and four page rows as the interactor tests, and also writes "%PDF" into each page's local PDF
 * file. Coroutines run on Unconfined dispatchers and the main looper is idled after each action,
 * so work posted to the main thread has run before the asserts check state.
 */
package com.calnovo.sdk.reader

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseHelper
import com.calnovo.sdk.base.data.db.DatabaseRepositoryImpl
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.bookmarks.domain.BookmarkService
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository
import com.calnovo.sdk.reader.domain.PdfReaderInteractor
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdfReaderViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val helper = DatabaseHelper(app, 7)
    private val database = DatabaseRepositoryImpl(helper)
    private val files = FileSystemRepositoryImpl(app)
    /**
     * The tracker answers click, action and screen tracking with no effect.
     */
    private val tracker = fake<AnalyticsTracker>("trackClick" to {}, "trackAction" to {}, "trackScreen" to {})
    /**
     * The user fake supplies user 5, project 7 and a reader-theme flow that holds 0.
     */
    private val user = fake<UserRepository>("getUserId" to { 5L }, "getProjectId" to { 7 }, "getReaderThemeFlow" to { MutableStateFlow(0) })
    /**
     * Bookmarks and the thumbnails bar are both reported as enabled.
     */
    private val preferences = fake<CalnovoProPreferences>("isBookmarkEnabled" to { true }, "getShowThumbnailsBar" to { true })
    private val reader = PdfReaderInteractor(
        database, files,
        BookmarkInteractor(user, database, fake<BookmarkService>("putBookmarks" to {}), files, preferences, ReaderAnalytics(tracker), 7)
    )
    private val issue = IssueInformation(
        12, 34, 34, 4, 0, "Weekly", Date(0), "No. 34", "", false, true, false, true,
        null, false, null, "", false, 0, 5L
    )

    init {
        val publication = PublicationsTable(12, "Weekly", true, true)
        helper.publicationsDao.create(publication)
        val row = IssuesTable(34, 0, publication, "No. 34", null, true, true, false, true, "dir", false, Date(5), 9L, null, 0)
        helper.issuesDao.create(row)
        repeat(4) {
            helper.pdfTableDao.create(PdfTable(it, "${it + 1}", "", row))
            // The page file's parent folders are created before "%PDF" is written, one file per
            // page index.
            files.getPdfFile(12, 34, it).apply { parentFile!!.mkdirs() }.writeText("%PDF")
        }
    }

    @After
    fun close() = helper.close()

    @Test
    fun anIssueOpensAtItsPageAndABookmarkOnItIsKept() {
        val viewModel = PdfReaderViewModel(
            app, SavedStateHandle(mapOf("ISSUE_INFORMATION" to issue, PdfReaderViewModel.EXTRA_SAVED_PAGE to 2)),
            reader, user, fake<PdfPasswordRepository>("getPdfPassword" to { listOf("secret") }), SdkNavigator(app),
            ReaderAnalytics(tracker), EventManager(), preferences,
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
        )

        // attachIssue is called for a portrait layout. Idling the main looper then runs whatever
        // it posted.
        viewModel.attachIssue(isLandscape = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, viewModel.readerState!!.firstVisiblePage)
        // Opening at page 2 also stores 2 as the issue's last read position.
        assertEquals(2, database.getIssue(34)!!.lastReadPosition)

        viewModel.toggleBookmark()
        shadowOf(Looper.getMainLooper()).idle()
        // After the toggle, the view model marks the current page as bookmarked, and the
        // interactor finds page 2 bookmarked in single-page mode.
        assertTrue(viewModel.currentPageBookmarked)
        assertTrue(reader.isBookmarked(issue, 2, dualPaged = false))
        // detachIssue ends the session once the asserts are done.
        viewModel.detachIssue()
    }
}
