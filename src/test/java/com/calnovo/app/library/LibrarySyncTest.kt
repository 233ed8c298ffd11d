package com.calnovo.app.library

import analytics.AnalyticsTracker
import androidx.room.Room
import app.library.analytics.LibraryAnalyticsTracker
import app.librarysync.LibrarySyncAnalytics
import app.librarysync.LibrarySyncService2
import app.product.model.ProductDetails
import com.calnovo.app.library.data.LibraryItemsRepository
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.LibraryIssuesLoaderInteractor
import com.calnovo.app.library.domain.LibraryIssuesSyncInteractor
import com.calnovo.app.library.domain.SavedArticlesInteractor2
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.domain.SyncLibraryUseCase
import com.calnovo.app.library.navigator.LibraryNavigator
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueSelection
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived
import com.calnovo.app.library.presentation.viewmodel.LibraryAction
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.core.navigation.NavigationDispatcher
import home.HomeNavigator
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import notification.PushNotificationManager
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import com.calnovo.app.library.presentation.model.PublicationIssuesView
import com.calnovo.app.library.presentation.model.SingleIssueView
import com.calnovo.app.profile.SignedInReader
import com.calnovo.app.profile.SignedInReader.Companion.await
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServicePresenter
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.LibrarySyncServiceView
import com.calnovo.app.profile.startStandInSdk
import com.calnovo.app.reader.SdkHostApplication
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.data.db.AppDatabase
import com.calnovo.data.repository.LibraryIssueRepositoryImpl
import com.calnovo.sdk.fake
import com.calnovo.services.service.ArchiveNetworkServiceImpl
import com.calnovo.services.service.EntitlementServiceImpl
import com.calnovo.services.service.NewsstandsServiceImpl
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider
import server.StandInBackend
import shortcuts.LauncherShortcutsInteractor
import user.session.UserSession

/**
 * The library sync against the stand-in backend: what the reader is entitled to there reaches
 * the library, which lists it by the chosen sorting, deletes downloads and opens the reader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkHostApplication::class)
class LibrarySyncTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication() as SdkHostApplication
    /**
     * Lazy, so the sign-in happens on first use inside a test, after JUnit has applied the backend
     * rule, rather than while the instance is being built.
     */
    private val reader by lazy { SignedInReader(backend, app).also { it.signIn(ProductDetails("Phone", "Pixel", "fp", "Android App")) } }
    /**
     * allowMainThreadQueries lets the test thread and the unconfined coroutines query the database
     * directly.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val library = LibraryIssueRepositoryImpl(database)
    /**
     * Unconfined runs each coroutine on the calling thread up to its first suspension, so most
     * work finishes inside the call that starts it.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * Ordered log of the saveSyncLibrary flags and the sync view's outcome, cleared at the start
     * of each sync.
     */
    private val events = mutableListOf<String>()
    /**
     * Each deleteIssues call on the SDK content part appends its first argument here, the list of
     * issue ids to delete.
     */
    private val deleted = mutableListOf<Any?>()
    /**
     * Reader calls are logged as "issue <id>" for openReader and "page <id>/<index>" for
     * openReaderByPage.
     */
    private val opened = mutableListOf<String>()

    /**
     * A signed-in session whose user id is USER, the same id entitle checks out for, so the sync
     * reads the issues entitled in the test.
     */
    private val session = fake<UserSession>(
        "isUserLogged" to { true }, "getUserId" to { USER }, "getExpirationDate" to { Date(0) }, "markLibraryRequested" to {},
        "observeLoginState" to { emptyFlow<Boolean>() }, "countReviewPromptDay" to {}
    )
    /**
     * Records each saveSyncLibrary flag; a sync is expected to save false first and true once it
     * ends.
     */
    private val syncState = fake<LibrarySyncService2>("saveSyncLibrary" to { events += "synced ${it[0]}" })
    private val sdk = CalnovoSdkRepository()
    /**
     * Lazy because the services use the signed-in reader's adapter.
     */
    private val newsstands by lazy { NewsstandsServiceImpl(reader.adapter, 1, 2, 3) }
    /**
     * Combines the sync interactor, the archive interactor and the Room repository; sync and
     * issues share this one instance, so both read and write the same rows.
     */
    private val loader by lazy {
        LibraryIssuesLoaderInteractor(
            LibraryIssuesSyncInteractor(newsstands, library, sdk, session),
            archive,
            fake("getCurrentNewsstandId" to { 10 }), library, sdk, session,
        )
    }

    private val archive by lazy {
        ArchiveInteractor(ArchiveNetworkServiceImpl(newsstands), library, LibraryAnalyticsTracker(silent<AnalyticsTracker>()), session)
    }
    /**
     * Reader interactor shared by the bookmarks interactor and the view model; connectivity always
     * reports true.
     */
    private val calnovo = CalnovoSdkInteractor(sdk, fake(), session, fake("isConnected" to { true }), LauncherShortcutsInteractor(fake("setLastReadIssueShortcut" to {})),
        fake(), fake("trackReadEvent" to {}), dispatchers, ResourceProvider(app.resources), fake())
    private val issues by lazy {
        // The library's sort preference is fixed at PublishDate.
        LibraryIssuesInteractor(loader, fake("getLibrarySortType" to { LibrarySortOption.PublishDate }), library,
            fake("isConnected" to { true }), sdk, syncState)
    }
    /**
     * Builds the views that the tests sort and filter; it depends on the lazy issues, so it is
     * lazy too.
     */
    private val items by lazy { LibraryItemsRepository(issues, LibraryBookmarksInteractor(fake(), library, LibraryAnalyticsTracker(silent()), fake(), calnovo), dispatchers) }

    /**
     * Starts the SDK while the test instance is built, so it is running before any test body. The
     * content fake reports no issue info and no bookmarks, logs deletions into deleted and answers
     * true. The reader fake logs each open into opened.
     */
    init {
        app.startStandInSdk(fake("getIssuesInfo" to { emptyList<Any>() }, "deleteIssues" to { deleted += it[0]; true },
            "getAllPdfBookmarks" to { emptyList<Any>() }, "getAllStoryBookmarks" to { emptyList<Any>() }, "deleteExpiredIssues" to {}),
            engine = fake("registerDownloaderListener" to {}),
            reader = fake("openReader" to { opened += "issue ${it[0]}" }, "openReaderByPage" to { opened += "page ${it[0]}/${it[1]}" }))
    }

    /**
     * Closes the in-memory database after each test; JUnit builds a new instance, and so a fresh
     * database, for every test.
     */
    @After
    fun close() = database.close()

    /**
     * Checks the issue out for USER on the backend and blocks until the call returns, so the next
     * sync sees it.
     */
    private fun entitle(publicationId: Int, issueId: Int) = runBlocking {
        EntitlementServiceImpl(reader.adapter, 1).checkoutEntitlement(USER, publicationId, issueId, true)
    }

    /**
     * Builds a new presenter for each sync; it reports its outcome through an anonymous view as
     * "done" or "failed" in events.
     */
    private fun sync() {
        val presenter = LibrarySyncServicePresenter(object : LibrarySyncServiceView {
            override fun onLibrarySynced() { events += "done" }
            override fun onLibrarySyncError() { events += "failed" }
        }, syncState, loader, SavedArticlesInteractor2(fake(), fake("isSavedArticlesEnabled" to { false }), session),
            LibrarySyncAnalytics(silent()), dispatchers)
        // Cleared before starting, otherwise the "done" left by an earlier sync would end the wait
        // at once.
        events.clear()
        presenter.syncLibrary()
        // Runs the main looper until the view reports an outcome, and fails once the await limit
        // runs out.
        await("the sync") { events.lastOrNull() in setOf("done", "failed") }
    }

    @Test
    fun aSyncBringsTheEntitledIssuesAndReportsItsEnd() = runBlocking {
        entitle(200, 1004)
        sync()
        // The first sync of a fresh library saves false, saves true when it finishes, and the view
        // reports success last.
        assertEquals(listOf("synced false", "synced true", "done"), events)
        assertEquals(listOf(1004), library.getLibraryIssues().map { it.issueId })

        // A second entitlement, synced again, adds 1002 while 1004 stays.
        entitle(100, 1002)
        sync()
        assertEquals(setOf(1002, 1004), library.getLibraryIssues().map { it.issueId }.toSet())
    }

    @Test
    fun theLibraryListsItsIssuesByTheChosenSorting() = runBlocking {
        // Publication 200 holds issue 1004; publication 100 holds issues 1001 and 1002.
        listOf(200 to 1004, 100 to 1001, 100 to 1002).forEach { (publication, issue) -> entitle(publication, issue) }
        sync()
        items.refreshLibraryItems(locally = true)

        // With PublishDate, every issue is its own SingleIssueView; 1002 must come first, and the
        // order of 1001 and 1004 is left open.
        val byDate = items.getIssuesSortedBy({ true }, LibrarySortOption.PublishDate).map { (it as SingleIssueView).issue.issueId }
        assertEquals(1002, byDate.first())
        assertEquals(setOf(1001, 1004), byDate.drop(1).toSet())
        // With Title, issues are grouped per publication into a PublicationIssuesView. Ids are
        // sorted within each group before comparing, so only the group order and membership are
        // checked: publication 200's group comes before publication 100's.
        val byTitle = items.getIssuesSortedBy({ true }, LibrarySortOption.Title).map { view ->
            (view as PublicationIssuesView).issues.map { it.issueId }.sorted()
        }
        assertEquals(listOf(listOf(1004), listOf(1001, 1002)), byTitle)
    }

    /**
     * Builds the library view model from the test's shared interactors and repositories. A new
     * NavigationDispatcher is shared by its three navigators, and saved articles are switched off.
     */
    private fun viewModel() = NavigationDispatcher().let { navigation ->
        LibraryMagazinesViewModel(app, SavedStateHandle(), session, SyncLibraryUseCase(session, syncState), items, issues, calnovo,
            archive, LibraryBookmarksInteractor(fake(), library, LibraryAnalyticsTracker(silent()), fake(), calnovo),
            PushNotificationManager(app, app.resources, NotificationManagerCompat.from(app)), LibraryAnalyticsTracker(silent()),
            HomeNavigator(app, navigation), LibraryNavigator(app, navigation), IssueNavigator(app, navigation),
            fake("isSavedArticlesEnabled" to { false }), dispatchers)
    }

    /**
     * Runs every task queued on Robolectric's main looper, where the view model's work resumes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun deletingTheIssuesSelectedInEditModeDeletesThemInTheReaderAndMarksThemNotDownloaded() = runBlocking {
        listOf(200 to 1004, 100 to 1001, 100 to 1002).forEach { (publication, issue) -> entitle(publication, issue) }
        sync()
        items.refreshLibraryItems(locally = true)
        // Every issue starts out downloaded, so the deletion shows up as a change under
        // filterDownloaded.
        listOf(1001, 1002, 1004).forEach { items.updateDownloadState(it, DownloadStatus.Downloaded) }
        val model = viewModel()
        // The new view model must already have a selected tab; !! fails the test otherwise.
        val tab = model.selectedTab!!
        // Fills the tab with the not-archived issues sorted by publish date.
        tab.current = LibraryTab.LibraryTabContent(model.getIssuesFlowSortedBy(filterNotArchived, LibrarySortOption.PublishDate).first())
        // A long click selects an item in edit mode; every issue except 1002 is selected, which
        // leaves 1001 and 1004.
        tab.current.items.filter { (it as IssueSelection).issueId != 1002 }.forEach(model::onLongClick)

        // Deleting the selection raises a confirmation dialog, and the test then confirms with the
        // issues that dialog carries.
        model.deleteSelectedItems()
        idle()
        model.deleteIssues((model.dialogs.single() as LibraryAction.DeleteIssues).issues, deleteBookmarks = false)
        idle()

        // The last deleteIssues call on the SDK received exactly the two selected ids, in any
        // order.
        assertEquals(setOf(1001, 1004), (deleted.last() as List<*>).toSet())
        // Only the unselected 1002 is still marked downloaded.
        assertEquals(listOf(1002), items.getIssuesSortedBy(filterDownloaded, LibrarySortOption.PublishDate).map { it.issueId })
        assertFalse(model.editMode)
    }

    @Test
    fun openingAnIssueFromTheLibraryOpensTheReaderAtThatIssueOrPage() = runBlocking {
        entitle(200, 1004)
        sync()
        items.refreshLibraryItems(locally = true)
        val model = viewModel()

        // Clicking the single issue opens it from the start, logged as "issue 1004".
        model.onClick(items.getIssuesSortedBy({ true }, LibrarySortOption.PublishDate).single())
        // Opening with a pdf index uses the page call instead, logged as "page 1004/7"; storyId is
        // null.
        model.openReader(publicationId = 200, issueId = 1004, pdfIndex = 7, storyId = null)
        idle()

        assertEquals(listOf("issue 1004", "page 1004/7"), opened)
        assertFalse(model.isLoading)
    }

    private companion object {
        /**
         * The seed user that SignedInReader signs in, so the entitlements and the session agree.
         */
        const val USER = 5001L
    }
}
