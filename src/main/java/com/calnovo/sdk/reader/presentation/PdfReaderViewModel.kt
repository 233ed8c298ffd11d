/*
 * Drives a PDF issue reader: it picks a start page, shows that page as soon as its file exists and
 * fills in the other pages as downloads report them. attachIssue builds a list of page sources and
 * waits on a locked mutex until the start page is ready. Only then does it create the
 * PdfReaderState that the UI methods read. Download callbacks feed page numbers through
 * pagesDownloadedChannel into that list. Navigation, bookmark, link and table-of-contents actions
 * read the current readerState and do nothing while it is null. One-off UI requests go out through
 * the events flow.
 */
package com.calnovo.sdk.reader.presentation

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.events.TextMode
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository
import com.calnovo.sdk.reader.domain.PdfReaderInteractor
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderColors
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import com.veltazo.pdf.PdfReaderState
import com.veltazo.pdf.PdfSource
import timber.log.Timber

class PdfReaderViewModel @Inject internal constructor(
    private val application: Application,
    internal val savedStateHandle: SavedStateHandle,
    internal val interactor: PdfReaderInteractor,
    private val userRepository: UserRepository,
    private val pdfPasswordRepository: PdfPasswordRepository,
    private val sdkNavigator: SdkNavigator,
    internal val analytics: ReaderAnalytics,
    internal val eventManager: EventManager,
    private val calnovoProPreferences: CalnovoProPreferences,
    internal val dispatchers: CoroutineDispatchers,
) : ViewModel() {

    /**
     * One-off requests to the screen, sent through _events with tryEmit rather than held as state.
     */
    sealed class Event {
        data class ShowStoriesDialogEvent(
            val stories: List<StoriesAvailableOnPageViewItem>,
            val titleRes: Int
        ) : Event()

        data class ShowBookmarkDialogEvent(
            val pages: List<PdfToBookmarkViewItem>,
            val reverseLayout: Boolean,
        ) : Event()

        data class ShowBookmarkAnimationEvent(
            val bookmark: PdfBookmark,
            val file: File,
        ) : Event()

        object ShowTextToolsDialog : Event()

        object FinishActivity : Event()
    }

    /**
     * Per-attach state shared by the page-loading coroutines of one attachIssue call. A new call
     * builds a fresh context, so the mutex and the cached passwords are never reused across
     * attaches.
     */
    class AttachIssueContext(
        val issueInformation: IssueInformation,
        private val pdfPasswordRepository: PdfPasswordRepository
    ) {
        /**
         * Starts locked. attachIssue suspends on lock() until the loader unlocks it once the start
         * page has a real source, which makes it a one-shot gate rather than a guard around shared
         * data.
         */
        val initialPageMutex: Mutex = Mutex(locked = true)
        private val pdfPasswords = CompletableDeferred<List<String>>()

        suspend fun getPdfPasswords(): List<String> {
            if (!pdfPasswords.isCompleted) {
                val passwords = try {
                    pdfPasswordRepository.getPdfPassword(issueInformation.issueId)
                } catch (e: Throwable) {
                    // A failed lookup returns a one-entry list without completing the deferred,
                    // so a later page retries the lookup.
                    return listOf("")
                }
                pdfPasswords.complete(passwords)
            }

            // If two pages miss the cache at once, both fetch. The second complete() has no
            // effect, and await() returns the first stored list to everyone.
            return pdfPasswords.await()
        }
    }

    var storyFinder: PdfReaderInteractor.StoryFinder? = null
    val issueInformation = savedStateHandle.get<IssueInformation>("ISSUE_INFORMATION")
    val currentTheme: ReaderTheme by getReaderColors(userRepository)
    var readerState: PdfReaderState? by mutableStateOf(null)
        private set

    var toolbarTitle: String by mutableStateOf("")

    var showBars: Boolean by mutableStateOf(true)

    var showThumbnails: Boolean by mutableStateOf(calnovoProPreferences.showThumbnailsBar)
        private set

    var thumbnailsExpanded: Boolean by mutableStateOf(true)

    var thumbnails by mutableStateOf<List<ThumbnailItem>?>(null)
        internal set

    val drawerTocState: DrawerState by mutableStateOf(DrawerState(DrawerValue.Closed))

    var currentPageBookmarked: Boolean by mutableStateOf(false)

    var downloadProgress: Float by mutableStateOf(0f)

    /**
     * The buffer is unbounded, so tryEmit succeeds even when a collector lags. With no collector
     * subscribed, an emitted event is not kept.
     */
    val _events = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)
    val events: Flow<Event>
        get() = _events

    var attachIssueJob: Job? = null

    /**
     * Unlimited buffer, so onPageDownloaded's trySend does not fail while the loader is still busy
     * with its first pass. Numbers queue until the loader reaches its receive loop.
     */
    val pagesDownloadedChannel = Channel<Int>(Channel.UNLIMITED)

    val readerTimerManager = ReaderTimerManager()

    init {
        // Opening is tracked only when SWITCH_MODE is not true.
        if (savedStateHandle.get<Boolean>("SWITCH_MODE") != true) {
            issueInformation?.let { analytics.trackActionReaderOpening(issueInformation = it) }
        }
    }

    fun attachIssue(isLandscape: Boolean) {
        val issueInformation = issueInformation ?: return

        val context = AttachIssueContext(issueInformation, pdfPasswordRepository)

        storyFinder = interactor.StoryFinder(issueInformation)
        toolbarTitle = issueInformation.publicationName

        if (issueInformation.lastItemRead == null) {
            analytics.trackEventPdfIssueStart(
                publicationId = issueInformation.publicationId,
                issueId = issueInformation.issueId
            )
        }

        // A saved page takes priority over lastItemRead and is used without a range check.
        // Example: no saved page, lastItemRead 12 and numPdfPages 10 gives page 0; saved page 5
        // gives 5.
        val initialPage: Int = savedStateHandle.get<Int>(EXTRA_SAVED_PAGE) ?: INVALID_CURRENT_PAGE
        val currentPage = (issueInformation.lastItemRead ?: 0).let {
            if (initialPage == INVALID_CURRENT_PAGE) {
                if (it in 0 until issueInformation.numPdfPages) {
                    it
                } else {
                    // The last read page is out of range, start from the first one
                    0
                }
            } else {
                initialPage
            }
        }

        // The download is asked to prioritise the start page before any page is read from disk.
        changeDownloadPriority(currentPage)

        // Re-attaching, for example with a new isLandscape, cancels the previous job and all its
        // child coroutines. Only one loader then consumes pagesDownloadedChannel.
        attachIssueJob?.cancel()
        attachIssueJob = viewModelScope.launch {
            // Only the start page is read now; every other slot starts as a placeholder so the
            // list has its full size at once.
            val initPages = withContext(dispatchers.io()) {
                List(issueInformation.numPdfPages) { page ->
                    if (page == currentPage) getPageInfo(context, page) else PdfSource.Placeholder
                }
            }.toMutableStateList()

            launch {
                // Releases the reader once the initial page is available and keeps the pages up to date
                var waitingForInitialPage = initPages.getOrNull(currentPage) is PdfSource.Placeholder
                if (!waitingForInitialPage) {
                    context.initialPageMutex.unlock()
                }
                // First pass: picks up pages already on disk. Pages that complete during this pass
                // stay queued in the channel and are handled in the loop below.
                for (page in initPages.indices) {
                    if (page != currentPage) {
                        initPages[page] = withContext(dispatchers.io()) { getPageInfo(context, page) }
                    }
                }
                for (page in pagesDownloadedChannel) {
                    // Out-of-range numbers are dropped so a bad page number cannot index past the
                    // list.
                    if (page !in initPages.indices) continue
                    initPages[page] = withContext(dispatchers.io()) { getPageInfo(context, page) }
                    // The unlock happens at most once, guarded by the flag, because unlocking an
                    // unlocked Mutex throws.
                    if (waitingForInitialPage && page == currentPage) {
                        waitingForInitialPage = false
                        context.initialPageMutex.unlock()
                    }
                }
            }

            launch {
                ensureThumbnails(issueInformation)
            }

            // Waits until the initial page can be shown
            context.initialPageMutex.lock()

            // initPages is a snapshot state list, so later replacements by the loader reach the
            // reader without rebuilding the state.
            val state = PdfReaderState(currentPage, initPages, isLandscape, issueInformation.isRightToLeft)
            readerState = state

            launch {
                // Emits on every change of the first visible page, including the start page.
                snapshotFlow { state.firstVisiblePage }.collect { page ->
                    onCurrentPageChanged(state, issueInformation, page)
                }
            }

            launch {
                // Turning pages hides the bars, but stopping does not bring them back.
                attachIssueBarsHider(state)
            }

            launch {
                attachIssueReadTracking(state)
            }
        }
    }

    /**
     * Cancelling the job also stops the loader, the thumbnail and tracking coroutines, and the
     * channel loop. Clearing readerState makes the action methods return early.
     */
    fun detachIssue() {
        attachIssueJob?.cancel()
        attachIssueJob = null

        readerState = null
    }

    suspend fun getPageInfo(
        context: AttachIssueContext,
        page: Int
    ): PdfSource {
        val issueInformation = context.issueInformation
        val file = interactor.getPdfPage(issueInformation, page)

        // A missing file means the page is not downloaded yet. Passwords are fetched only for
        // pages that exist.
        return if (!file.exists()) {
            PdfSource.Placeholder
        } else {
            val thumbnail = interactor.getPageThumbnail(issueInformation, page)
            val passwords = context.getPdfPasswords()
            PdfSource.PdfFile(file, passwords, thumbnail)
        }
    }

    fun navigateToHowToNavigate() {
        analytics.trackNavigateToHowToNavigate()
        sdkNavigator.navigateToHowToNavigate()
    }

    fun navigateToTextMode() {
        val storyFinder = storyFinder ?: return
        val readerState = readerState ?: return
        // The stories come from the visible page or spread. If there is none, the closest page is
        // tried. More than one candidate opens a picker dialog and exactly one opens directly.
        // Example: an empty viewport with two nearby stories shows the dialog titled
        // zsdk_available_articles.
        val storiesAvailableForViewPort = storyFinder.getStoriesInPage(readerState.maxPage, readerState.isTwoPage).toList()

        val story = when {
            storiesAvailableForViewPort.isEmpty() -> {
                val storiesSurrounding = storyFinder.getStoriesInClosestPage(readerState.maxPage)
                if (storiesSurrounding.size > 1) {
                    _events.tryEmit(
                        Event.ShowStoriesDialogEvent(
                            storiesSurrounding,
                            R.string.zsdk_available_articles
                        )
                    )
                    return
                } else if (storiesSurrounding.isEmpty()) {
                    return
                } else {
                    storiesSurrounding[0]
                }
            }

            storiesAvailableForViewPort.size > 1 -> {
                _events.tryEmit(Event.ShowStoriesDialogEvent(
                    storiesAvailableForViewPort,
                    R.string.zsdk_articles_at_this_page
                ))
                return
            }

            else -> {
                storiesAvailableForViewPort[0]
            }
        }

        navigateToTextMode(story.storyId)
    }

    fun onPageDownloaded(issueId: Int, publicationId: Int, floatPage: Int) {
        val issueInformation = this.issueInformation ?: return
        if (issueInformation.publicationId == publicationId && issueInformation.issueId == issueId) {
            // Events for other issues are ignored. The page number is queued for the attachIssue
            // loader.
            pagesDownloadedChannel.trySend(floatPage)
        }
    }

    fun onProgressEvent(issueId: Int, publicationId: Int, progress: Float) {
        val issueInformation = this.issueInformation ?: return
        if (issueInformation.publicationId == publicationId && issueInformation.issueId == issueId) {
            // Incoming progress is on a 0 to 100 scale and is stored as a fraction, so 45 becomes
            // 0.45f.
            downloadProgress = progress / 100f
        }
    }

    fun onDownloadFinished(issueId: Int, publicationId: Int) {
        val issueInformation = this.issueInformation ?: return
        if (issueInformation.publicationId == publicationId && issueInformation.issueId == issueId) {
            downloadProgress = 0f
            // The flags are set on the shared IssueInformation object and written back to the
            // saved state, so a recreated view model reads them as complete.
            issueInformation.apply {
                pdfDownloadCompleted = true
                htmlDownloadCompleted = true
            }
            savedStateHandle["ISSUE_INFORMATION"] = issueInformation
        }
    }

    /**
     * The value passed as page is reported as articleId and forwarded to the HTML reader
     * unchanged. The pop-up event is sent in addition to the toolbar event, not instead of it.
     */
    fun navigateToTextMode(page: Int, fromPopUp: Boolean = false) {
        val storyFinder = storyFinder ?: return
        val issueInformation = issueInformation ?: return
        val readerState = readerState ?: return
        val pageNumber = readerState.maxPage
        if (fromPopUp) {
            analytics.trackActionChangePDFtoTextPopUpWithStoryId(
                publicationId = issueInformation.publicationId,
                issueId = issueInformation.issueId,
                articleId = page,
                page = pageNumber
            )
        }
        analytics.trackActionChangePDFtoTextToolbar(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
            page = pageNumber
        )
        // The screen is asked to finish before the HTML reader is opened.
        _events.tryEmit(Event.FinishActivity)
        sdkNavigator.navigateToHtmlReader(
            page = page,
            issueInformation = storyFinder.issueInformation,
            isFromStart = false,
            isFromNotification = readerTimerManager.isCountDownEventSent
        )
    }

    fun onBackPressed() {
        val issueInformation = issueInformation ?: return
        analytics.trackActionReaderClosing(issueInformation = issueInformation, ReadMode.PDF)
    }

    fun onClick(link: String?) {
        // A tap with no link toggles the toolbars.
        if (link == null) {
            showBars = !showBars
            return
        }

        runCatching {
            // Any link containing "#" is ignored without tracking.
            if (link.contains("#")) {
                return@runCatching
            }
            val uri = Uri.parse(link)
            if (uri.scheme == "mailto") {
                // Only the first "mailto:" prefix is removed, leaving the rest of the link as the
                // recipient string.
                val email = link.replace("mailto:", "")
                sdkNavigator.sendEmailToRecipients(email)
            } else if (uri.isAbsolute) {
                trackUrlClick(link)
                sdkNavigator.navigateToUrl(link)
            } else {
                val url = "https://$link"
                trackUrlClick(url)
                sdkNavigator.navigateToUrl(url)
            }
        }.onFailure {
            Timber.i("Failed to open link $link: $it")
        }
    }

    fun onThumbnailClick(page: Int) {
        val issueInformation = issueInformation ?: return
        analytics.trackClickPageThumbnailBar(issueInformation.publicationId, issueInformation.issueId)
        setCurrentPage(page)
    }

    /**
     * The dialog event is sent even when no issue or reader state exists; only the analytics call
     * needs them.
     */
    fun openTextToolsDialog() {
        _events.tryEmit(Event.ShowTextToolsDialog)
        val issueInformation = issueInformation ?: return
        val readerState = readerState ?: return
        analytics.trackOnTextToolsClicked(
            issueId = issueInformation.issueId,
            publicationId = issueInformation.publicationId,
            readMode = ReadMode.PDF,
            pageNumber = readerState.maxPage
        )
    }

    fun openToc() {
        val readerState = readerState ?: return
        val scope = readerState.scope ?: return
        // snapTo suspends, so it runs in the reader's own scope. The overview click is tracked
        // only when the drawer was closed.
        scope.launch {
            if (drawerTocState.isClosed) {
                issueInformation?.let {
                    analytics.trackClickOverview(
                        publicationId = it.publicationId,
                        issueId = it.issueId,
                        mode = ReadMode.PDF
                    )
                }
            }
            drawerTocState.snapTo(DrawerValue.Open)
        }
    }

    fun closeToc() {
        val readerState = readerState ?: return
        val scope = readerState.scope ?: return
        scope.launch {
            drawerTocState.snapTo(DrawerValue.Closed)
        }
    }

    fun onSwitchToTextMode() {
        val readerState = readerState ?: return
        val issueInformation = issueInformation ?: return
        analytics.trackActionChangePdfToTextPopUp(issueInformation.publicationId, issueInformation.issueId, readerState.maxPage)
        navigateToTextMode()
    }

    /**
     * In two-page mode the interactor lists the pages on the current spread. Several pages open a
     * choice dialog whose layout is reversed for right-to-left issues; otherwise the single page
     * is toggled.
     */
    fun toggleBookmark() {
        if (!calnovoProPreferences.isBookmarkEnabled) return
        val issueInformation = issueInformation ?: return
        val readerState = readerState ?: return
        val pageNumber = readerState.maxPage
        if (readerState.isTwoPage) {
            val bookmarksToChange = interactor.getPdfThumbnailToBookmark(issueInformation, pageNumber)
            if (bookmarksToChange.size > 1) {
                _events.tryEmit(
                    Event.ShowBookmarkDialogEvent(
                        bookmarksToChange,
                        issueInformation.isRightToLeft
                    )
                )
            } else {
                toggleBookmark(bookmarksToChange.first().page)
            }
        } else {
            // The flag is flipped right away for quick feedback. toggleBookmark(page) later
            // overwrites it with the result computed on the IO dispatcher.
            currentPageBookmarked = !currentPageBookmarked
            toggleBookmark(pageNumber)
        }
    }

    /**
     * The value returned by toggleBookmarkAndCheck becomes currentPageBookmarked. It runs in
     * viewModelScope, so it is not cancelled by detachIssue.
     */
    fun toggleBookmark(page: Int) {
        if (!calnovoProPreferences.isBookmarkEnabled) return
        val readerState = readerState ?: return
        val issueInformation = issueInformation ?: return

        viewModelScope.launch {
            currentPageBookmarked = withContext(dispatchers.io()) {
                toggleBookmarkAndCheck(issueInformation, page, readerState)
            }
        }
    }

    internal fun changeDownloadPriority(newPriorityPage: Int) {
        val page = newPriorityPage
        val issueInformation = issueInformation ?: return
        // Fully downloaded issues send no priority event.
        if (issueInformation.isFullDownloaded) return
        eventManager.invokeEvent(
            com.calnovo.sdk.base.presentation.events.Event.DownloadChangePriorityEvent(
                publicationId = issueInformation.publicationId,
                issueId = issueInformation.issueId,
                mode = TextMode.PDF,
                index = page
            )
        )
    }

    fun trackPageReadEvent(page: Int, startTime: Long) {
        val issueInformation = issueInformation ?: return
        val readerState = readerState ?: return
        // Returns while thumbnails are still null, so page reads before the thumbnail list is set
        // are not tracked.
        val thumbnails = thumbnails ?: return
        // In two-page mode a spread index p covers thumbnails 2p-1 and 2p. Example: p 3 reads
        // thumbnails 5 and 6. For p 0, index -1 gives null, so only thumbnail 0 counts.
        val folioNumbers = if (readerState.isTwoPage) {
            val (first, second) = readerState.pairFor(thumbnails.getOrNull(2 * page - 1), thumbnails.getOrNull(2 * page))
            when {
                // Both folios are formatted together. If only one exists, its folio is used alone;
                // with none, the text is empty.
                first != null && second != null ->
                    application.getString(R.string.zsdk_overview_folios_two_pages, first.folioNumber, second.folioNumber)
                first != null -> first.folioNumber
                second != null -> second.folioNumber
                else -> ""
            }
        } else {
            thumbnails.getOrNull(page)?.folioNumber.orEmpty()
        }
        analytics.trackEventPageRead(
            issueInformation = issueInformation,
            pageNumbers = folioNumbers,
            startTime = startTime
        )
    }

    fun trackUrlClick(link: String) {
        val issueInformation = issueInformation ?: return
        val readerState = readerState ?: return
        val storyFinder = storyFinder ?: return
        analytics.trackClickReaderHyperlink(
            publicationId = issueInformation.publicationId,
            issueId = issueInformation.issueId,
            page = readerState.firstVisiblePage,
            articleId = storyFinder.getStoriesInPage(readerState.maxPage, readerState.isTwoPage).firstOrNull()?.storyId ?: 0,
            url = link,
            readingMode = ReadMode.PDF
        )
    }

    fun setCurrentPage(page: Int) {
        val readerState = readerState ?: return
        readerState.setCurrentPage(page)
    }

    fun setCurrentPageFromRealPage(realPage: Int) {
        val readerState = readerState ?: return
        // Converts a single-page index to a spread index. Real pages 0, 1, 2, 3 and 4 map to 0, 1,
        // 1, 2 and 2, so the first spread holds one page and the later ones hold pairs.
        readerState.setCurrentPage(if (readerState.isTwoPage) {
            (realPage + 1) / 2
        } else {
            realPage
        })
    }

    companion object {
        /**
         * Saved-state key read by attachIssue for the page to reopen.
         */
        const val EXTRA_SAVED_PAGE = "CURRENT_RELATIVE_PAGE"
        /**
         * Marks that no saved page exists, so the last read page decides the start page.
         */
        const val INVALID_CURRENT_PAGE: Int = -1
    }
}
