/*
 * Checks ContentManager.deleteExpiredIssues on three issues last opened 10, 1 and 40 days ago.
 * Issues 1 and 2 are fully downloaded and issue 3 is not. The content provider fake records
 * deletions, the launcher fake records stop and resume, and a real EventManager carries the event
 * sent afterwards. With WEEK, issue 1 is deleted and issue 3 is deleted with its metadata, while
 * issue 2 stays. With NEVER, nothing is deleted and downloads are neither stopped nor resumed.
 */
package com.calnovo.sdk.content

import analytics.AnalyticsTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.TestConnectivity
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher
import com.calnovo.sdk.fake
import com.calnovo.sdk.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiredIssuesTest {

    /**
     * Taken once, so every lastOpenedDate is counted back from the same moment.
     */
    private val now = System.currentTimeMillis()
    private val publication = PublicationsTable(12, "Weekly", true, true)
    /**
     * Against WEEK, the issues opened 10 and 40 days ago are deleted and the one opened a day ago
     * is kept.
     */
    private val issues = listOf(issue(1, daysAgo = 10), issue(2, daysAgo = 1), issue(3, daysAgo = 40))
    /**
     * Sets both done flags in information; issue 3 reports as not fully downloaded.
     */
    private val fullyDownloaded = setOf(1, 2)
    /**
     * A var, so a test can change the mode that getDefaultAutoDeleteMode returns before the call.
     */
    private var mode = AutoDeleteMode.WEEK

    private val orders = mutableListOf<String>()
    private val deletions = mutableListOf<String>()
    private val eventManager = EventManager()

    /**
     * The launcher fake turns each stop or resume call into an entry in orders.
     */
    private val downloads = DownloadServiceInteractor(
        TestConnectivity(),
        fake<DownloaderLauncher>("stop" to { orders += "stop" }, "resume" to { orders += "resume" }),
        fake<ReaderConfigurationRepository>("isPdfReadingModeEnabled" to { true }, "isTextReadingModeEnabled" to { true })
    )
    private val preferences = fake<CalnovoProPreferences>("getDefaultAutoDeleteMode" to { mode }, "isBookmarkEnabled" to { true })
    private val files = FileSystemRepositoryImpl(ApplicationProvider.getApplicationContext<Application>())
    private val user = fake<UserRepository>()

    /**
     * The same DownloadServiceInteractor goes to ContentManager and to IssueDownloaderInteractor.
     */
    private val content = ContentManager(
        downloads,
        IssueDownloaderInteractor(fake(), user, DownloadIssueRequestFactory(fake()), downloads, fake()),
        fake<DatabaseRepository>("getIssues" to { issues }),
        preferences,
        fake<SdkContentProvider>(
            "getIssueInformation" to { args -> information(args[0] as Int) },
            "deleteIssue" to { args -> deletions += "issue ${args[1]}" },
            "deleteIssueAndMetadata" to { args -> deletions += "issue and metadata ${args[1]}" }
        ),
        files,
        BookmarkInteractor(user, fake(), fake(), files, preferences, ReaderAnalytics(fake<AnalyticsTracker>()), 7),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined),
        eventManager
    )

    private fun issue(id: Int, daysAgo: Long) =
        IssuesTable(id, id, publication, "No. $id", "", true, true, true, true, "", false, Date(0), 5L, 2, 0).apply {
            // Set after construction, counted back from now by the given number of days.
            lastOpenedDate = Date(now - TimeUnit.DAYS.toMillis(daysAgo))
        }

    private fun information(issueId: Int): IssueInformation {
        val done = issueId in fullyDownloaded
        return IssueInformation(
            12, issueId, issueId, 4, 3, "Weekly", Date(0), "No. $issueId", "", done, done, true, true,
            null, false, null, "", false, 0, 5L
        )
    }

    @Test
    fun issuesNotOpenedForAWeekAreDeletedAndReported() = runBlocking {
        // Started UNDISPATCHED, so the collector is already waiting on events before
        // deleteExpiredIssues can emit; first() then takes that single event.
        val event = async(start = CoroutineStart.UNDISPATCHED) { eventManager.events.first() }

        content.deleteExpiredIssues()

        // The one still downloading goes with its pending downloads.
        assertEquals(listOf("issue 1", "issue and metadata 3"), deletions)
        // The count 2 matches the two deletions above.
        assertEquals(Event.ExpiredIssuesDeletedEvent(2, null, null), event.await())
        // Downloads are stopped and then resumed, once each.
        assertEquals(listOf("stop", "resume"), orders)
    }

    @Test
    fun withAutoDeleteOffNothingIsDeleted() = runBlocking {
        // Set before the call, since mode is read each time getDefaultAutoDeleteMode is asked.
        mode = AutoDeleteMode.NEVER

        content.deleteExpiredIssues()

        assertTrue(deletions.isEmpty() && orders.isEmpty())
    }
}
