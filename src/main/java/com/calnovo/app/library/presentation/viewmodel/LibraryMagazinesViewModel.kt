/*
 * Holds the library screen's state as Compose state: tabs, the selected tab, sorting, search
 * query, edit-mode selection, a queue of pending dialogs, a loading flag and the sync state. The
 * UI reads that state and changes it through the public methods. Library data lives in
 * LibraryItemsRepository; this class passes user actions to the SDK and domain interactors on
 * viewModelScope, writes the outcome back to the repository, and reports it through dialogs or
 * snackbars. A pipeline set up in init runs sync whenever login state changes or a sync is
 * requested, and a DownloadListener registered there mirrors download events into the repository
 * until onCleared. Several actions take two steps: one method only queues a LibraryAction dialog,
 * and a separate call does the work.
 */
package com.calnovo.app.library.presentation.viewmodel

import app.library.analytics.LibraryAnalyticsTracker
import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.library.data.LibraryItemsRepository
import com.calnovo.app.library.domain.ArchiveInteractor
import com.calnovo.app.library.domain.LibraryBookmarksInteractor
import com.calnovo.app.library.domain.LibraryIssuesInteractor
import com.calnovo.app.library.domain.SyncLibraryUseCase
import com.calnovo.app.library.navigator.LibraryNavigator
import com.calnovo.app.library.presentation.model.BookmarkItem
import com.calnovo.app.library.presentation.model.BookmarkedItem
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.IssueSelection
import com.calnovo.app.library.presentation.model.LibraryBookmarkView
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibraryPublicationItem
import com.calnovo.app.library.presentation.model.LibrarySelectionItem
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.LibraryViewItem
import com.calnovo.app.library.presentation.model.SingleIssueView
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.coroutine.isServerError
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import config.AppConfig
import home.HomeNavigator
import issue.IssueView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.PushNotificationManager
import sync.SyncState
import timber.log.Timber
import user.session.UserSession

/**
 * The saved-state handle decides whether the screen lists the whole library or one publication's
 * items for a single tab.
 */
class LibraryMagazinesViewModel @Inject constructor(
    override val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val userManagerRepository: UserSession,
    private val syncLibraryInteractor: SyncLibraryUseCase,
    private val libraryItemsRepository: LibraryItemsRepository,
    private val issuesInteractor: LibraryIssuesInteractor,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val bookmarksInteractor: LibraryBookmarksInteractor,
    private val pushNotificationManager: PushNotificationManager,
    private val analytics: LibraryAnalyticsTracker,
    private val homeNavigator: HomeNavigator,
    private val libraryNavigator: LibraryNavigator,
    private val issueNavigator: IssueNavigator,
    private val configurationRepository: AppConfig,
    private val dispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    /**
     * These three saved-state values are read once at construction; only when all three are
     * present does the screen show a single publication (see createLibraryTabs and showTabs).
     */
    private val tabId: LibraryTabId? = savedStateHandle.get("LIBRARY_TAB_ID")
    val publicationId: Int? = savedStateHandle.get("PUBLICATION_ID")
    val publicationName: String? = savedStateHandle.get("PUBLICATION_TITLE")
    /**
     * A single instance is kept so onCleared unregisters the same object that init registered.
     */
    private val downloadListener = DownloadListener()

    /**
     * Starts from the stored sort choice; createLibraryTabs may overwrite it, which works only
     * because this property is initialised before tabsState below.
     */
    var currentSorting: LibrarySortOption by mutableStateOf(issuesInteractor.getSortTypeFilter())
        private set
    /**
     * createLibraryTabs runs during construction here, so it can read the saved-state fields above
     * and assign currentSorting.
     */
    var tabsState by mutableStateOf(LibraryTabsState(createLibraryTabs()))
        private set
    /**
     * Defaults to the first tab, or null if the list is empty; most actions below do nothing while
     * it is null.
     */
    var selectedTab by mutableStateOf(tabsState.tabs.firstOrNull())
        internal set
    /**
     * Falls back to 0 when no tab is selected; indexOf gives -1 for a tab object that is not in
     * the current list.
     */
    val selectedTabIndex by derivedStateOf {
        selectedTab?.let { selectedTab ->
            tabsState.tabs.indexOf(selectedTab)
        } ?: 0
    }
    var isLoading by mutableStateOf(false)
        private set

    /**
     * Besides being exposed to the UI, this is one of the two triggers of the sync pipeline in
     * init.
     */
    val isUserLogged: Flow<Boolean> = userManagerRepository.observeLoginState()

    // One buffered slot, so syncLibrary()'s tryEmit is kept while the collector is busy.
    private val syncLibraryFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Overwritten with every value the sync pipeline emits.
     */
    var syncState by mutableStateOf<SyncState>(SyncState.Idle)
        private set
    /**
     * null means search is closed; an empty string means search is open with no text yet (see
     * toggleSearchMode).
     */
    var currentQuery by mutableStateOf<String?>(null)
        private set
    var editMode by mutableStateOf(false)
        private set
    /**
     * Holds LibrarySelectionItem keys rather than view items; they are matched against the visible
     * items with isEqualTo.
     */
    var selectedItems by mutableStateOf(setOf<LibrarySelectionItem>())
        private set

    override var snackbarState = SnackbarHostState()

    /**
     * Queue of dialogs for the UI; confirmDialogShown removes entries by uuid, so two actions of
     * the same kind stay separate entries.
     */
    var dialogs by mutableStateOf(listOf<LibraryAction>())
        internal set

    /**
     * Tabs are hidden on the single-publication screen (all three saved-state values present) and
     * while editing.
     */
    val showTabs by derivedStateOf {
        (tabId == null || publicationId == null || publicationName == null) && !editMode
    }
    /**
     * Title sorting disables editing: toggleEditMode, toggleItem and toggleSelectAll do nothing
     * while this is false.
     */
    val editAllowed by derivedStateOf {
        currentSorting != LibrarySortOption.Title
    }

    init {
        // Login changes and manual sync requests feed one pipeline; flatMapLatest cancels a sync
        // still running when either source emits again.
        merge(
            isUserLogged
                .onEach {
                    // On logout the cached library is cleared before the sync for that emission
                    // starts.
                    if (it.not()) {
                        libraryItemsRepository.clear()
                    }
                },
            syncLibraryFlow
        ).flatMapLatest {
            syncLibraryInteractor.syncLibrary()
        }.onEach {
            syncState = it
            // A sync that refreshed the library (wasRefreshed) has the synced issues stored, and
            // the items are reloaded from them; otherwise they are fetched again.
            if (it is SyncState.SyncStateRefreshed) refreshLibraryItems(forceRefresh = true, locally = it.wasRefreshed)
        }.launchIn(viewModelScope)

        // Registered for the lifetime of the view model; paired with the unregister call in
        // onCleared.
        calnovoSdkInteractor.registerDownloaderListener(downloadListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same listener instance that init registered.
        calnovoSdkInteractor.unregisterDownloaderListener(downloadListener)
    }

    /**
     * With all three saved-state values, the screen gets one tab titled with the publication name
     * and publish-date sorting. Otherwise the tab order depends on whether saved articles are
     * enabled. Titles come from the string array by position, so titles[1] labels Downloaded in
     * one order and Bookmarks in the other, and the array must have at least four entries or
     * indexing throws.
     */
    private fun createLibraryTabs(): List<LibraryTab> {
        return if (tabId != null && publicationId != null && publicationName != null) {
            // Set directly without saveSortTypeFilter, so the stored sort choice stays unchanged.
            currentSorting = LibrarySortOption.PublishDate
            listOf(LibraryTab(id = tabId, title = publicationName))
        } else {
            val titles = application.resources.getStringArray(R.array.my_library_tabs).toList()
            if (configurationRepository.isSavedArticlesEnabled()) {
                listOf(
                    LibraryTab(id = LibraryTabId.V1.Magazines, title = titles[0]),
                    LibraryTab(id = LibraryTabId.V1.Downloaded, title = titles[1]),
                    LibraryTab(id = LibraryTabId.V1.Archived, title = titles[2]),
                    LibraryTab(id = LibraryTabId.V1.Bookmarks, title = titles[3])
                )
            } else {
                listOf(
                    LibraryTab(id = LibraryTabId.V1.Magazines, title = titles[0]),
                    LibraryTab(id = LibraryTabId.V1.Bookmarks, title = titles[1]),
                    LibraryTab(id = LibraryTabId.V1.Downloaded, title = titles[2]),
                    LibraryTab(id = LibraryTabId.V1.Archived, title = titles[3])
                )
            }
        }
    }

    /**
     * Passes the bookmark's page and story position on to openReader; checkout becomes checkOnline
     * in the SDK calls.
     */
    private fun openBookmark(
        bookmark: BookmarkItem,
        checkout: Boolean = false,
    ) {
        openReader(
            publicationId = bookmark.publicationId,
            issueId = bookmark.issueId,
            pdfIndex = bookmark.pdfIndex,
            storyId = bookmark.storyId,
            checkout = checkout
        )
    }

    /**
     * Tracks the open, marks the issue Pending unless it is already downloaded, then asks the SDK
     * to open the reader; failures are reported and the status is later restored.
     */
    private fun openIssue(issueItem: IssueItem) {
        analytics.trackOpenIssueClick(
            publicationId = issueItem.publicationId,
            issueId = issueItem.issueId,
            isCheckout = issueItem.isCheckout
        )

        // Downloaded issues keep their status; all others show Pending while the reader opens.
        if (issueItem.downloadStatus != DownloadStatus.Downloaded)
            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Pending)

        viewModelScope.launch {
            runCatching {
                calnovoSdkInteractor.openReader(
                    publicationId = issueItem.publicationId,
                    issueId = issueItem.issueId,
                    checkOnline = issueItem.isCheckout
                )
            }.onFailure {
                // Expired checkouts ask for a library reload. Other errors are sorted into
                // network, server and unexpected errors, and each retry calls openIssue again with
                // the same item.
                when (it) {
                    is CalnovoErrorType.CheckoutExpiredException -> {
                        dialogs += LibraryAction.ReloadLibrary
                    }
                    else -> {
                        when {
                            it.isNetworkError() -> {
                                // A network error while the device reports a connection queues a
                                // forbidden-download dialog for this one issue; without a
                                // connection a retry snackbar is shown instead.
                                if (issuesInteractor.isConnected()) {
                                    dialogs += LibraryAction.ForbiddenDownload(
                                        setOf(LibrarySelectionItem(issueId = issueItem.issueId))
                                    )
                                } else {
                                    showSnackbarWithRetry(R.string.network_error, { openIssue(issueItem) })
                                }
                            }
                            it.isServerError() -> {
                                showSnackbarWithRetry(R.string.network_error, { openIssue(issueItem) })
                            }
                            else -> {
                                showSnackbarWithRetry(R.string.unexpected_error, { openIssue(issueItem) })
                            }
                        }

                        // For MobileDataDownloadNotAllowed the status set at the start is not
                        // restored here.
                        if (it !is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                            // Restores the issue's previous download state once the indicator has been shown
                            launch {
                                // DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR is 3000 ms, so the
                                // Pending state lasts about three seconds before the item's
                                // original status is written back.
                                delay(DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR)
                                libraryItemsRepository.updateDownloadState(issueItem.issueId, issueItem.downloadStatus)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets isLoading for the whole attempt; runCatching swallows any failure, so isLoading is
     * reset whether or not the open succeeds, and no error is shown.
     */
    fun openReader(
        publicationId: Int,
        issueId: Int,
        pdfIndex: Int?,
        storyId: Int?,
        checkout: Boolean = false
    ) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                // A page index wins over a story id; with neither, the issue opens where it was left.
                when {
                    pdfIndex != null -> calnovoSdkInteractor.openPdfByPage(
                        publicationId = publicationId,
                        issueId = issueId,
                        page = pdfIndex,
                        checkOnline = checkout
                    )
                    storyId != null -> calnovoSdkInteractor.openStoryById(
                        publicationId = publicationId,
                        issueId = issueId,
                        storyId = storyId,
                        checkOnline = checkout
                    )
                    else -> calnovoSdkInteractor.openReader(
                        publicationId = publicationId,
                        issueId = issueId,
                        checkOnline = checkout
                    )
                }
            }
            isLoading = false
        }
    }

    /**
     * Hands the arguments to the repository unchanged; the defaults are an empty query and no
     * publicationId.
     */
    fun getBookmarksFlowSortedBy(
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null
    ): Flow<List<BookmarkedItem>> {
        return libraryItemsRepository.getBookmarksFlowSortedBy(
            sorting = sorting,
            searchQuery = searchQuery,
            publicationId = publicationId
        )
    }

    /**
     * Same pass-through for issues; the filter lambda is forwarded with the sort and search
     * arguments.
     */
    fun getIssuesFlowSortedBy(
        filter: (LibraryItem) -> Boolean,
        sorting: LibrarySortOption,
        searchQuery: String = "",
        publicationId: Int? = null
    ): Flow<List<IssueSelection>> {
        return libraryItemsRepository.getIssuesFlowSortedBy(
            filter = filter,
            sorting = sorting,
            searchQuery = searchQuery,
            publicationId = publicationId
        )
    }

    /**
     * Resolves the selected keys to IssueItems through the current tab's items by issueId; a
     * selection with no matching item, or whose item is not an IssueSelection, is dropped.
     * Analytics is sent right away, before the archive call launched in toggleArchiveIssueItems
     * finishes and whether or not it succeeds.
     */
    private fun toggleArchiveSelectedItems(value: Boolean) {
        selectedTab?.let { selectedTabState ->
            val issueItems = selectedTabState.current.items
                .associateBy(LibraryViewItem::issueId)
                .let { itemsMap ->
                    selectedItems
                        .mapNotNull { itemsMap[it.issueId] as? IssueSelection }
                        .map(IssueSelection::issueItem)
                }

            toggleArchiveIssueItems(issueItems, value)

            if (value) {
                analytics.trackBulkArchive(selectedTabState.id)
            } else {
                analytics.trackBulkUnarchive(selectedTabState.id)
            }
        }
    }

    fun archiveSelectedItems() {
        toggleArchiveSelectedItems(true)
    }

    @VisibleForTesting
    fun cancelIssue(issueId: Int) {
        cancelIssues(setOf(LibrarySelectionItem(issueId = issueId)))
    }

    /**
     * Each issue gets its own coroutine, so a failed cancellation is only logged and does not stop
     * the others.
     */
    @VisibleForTesting
    fun cancelIssues(selectionItems: Set<LibrarySelectionItem>) {
        selectionItems.forEach { selectionItem ->
            viewModelScope.launch {
                runCatching {
                    calnovoSdkInteractor.cancelDownload(selectionItem.issueId)
                }.onFailure {
                    Timber.w("cancel download error", it)
                }
            }
        }
    }

    /**
     * Runs the update on the IO dispatcher. One affected issue gives a notification naming it,
     * several give a count (e.g. 3 gives showHiddenIssuesNotification(3)), and none gives nothing;
     * failures are ignored.
     */
    internal fun checkHiddenIssues() {
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io()) {
                    issuesInteractor.updateHiddenIssues()
                }
            }.onSuccess { issues ->
                if (issues.size == 1) {
                    pushNotificationManager.showHiddenIssueNotification(issues.first().name)
                } else if (issues.size > 1) {
                    pushNotificationManager.showHiddenIssuesNotification(issues.size)
                }
            }
        }
    }

    /**
     * Same shape as checkHiddenIssues for revoked issues: for example, two revoked issues call
     * showRevokedIssuesNotification(2).
     */
    internal fun checkRevokedIssues() {
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io()) {
                    issuesInteractor.updateRevokedIssues()
                }
            }.onSuccess { issues ->
                if (issues.size == 1) {
                    pushNotificationManager.showRevokedIssueNotification(issues.first().name)
                } else if (issues.size > 1) {
                    pushNotificationManager.showRevokedIssuesNotification(issues.size)
                }
            }
        }
    }

    /**
     * Called once a dialog has been shown; matching on uuid removes only that entry.
     */
    fun confirmDialogShown(dialog: LibraryAction) {
        dialogs = dialogs.filterNot { it.uuid == dialog.uuid }
    }

    /**
     * Deletes on the IO dispatcher, then on success updates the repository, shows a plural
     * snackbar and sets the navigator's OK result.
     */
    fun deleteBookmarks(bookmarks: List<BookmarkItem>) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io()) {
                    bookmarksInteractor.deleteBookmarks(bookmarks)
                }
            }.onSuccess {
                isLoading = false
                analytics.trackBulkDelete(LibraryTabId.V1.Bookmarks)
                libraryItemsRepository.updateDeleteBookmarks(bookmarks)
                // The size is passed twice, once to choose the plural form and once as the format
                // argument; 3 bookmarks picks the plural form filled with 3.
                val message = application.resources.getQuantityString(
                    R.plurals.my_library_bookmarks_deletion_success,
                    bookmarks.size,
                    bookmarks.size
                )
                showSnackbar(message)
                libraryNavigator.setResultOk()
            }.onFailure {
                isLoading = false
                Timber.w("deletion error", it)
                showSnackbar(R.string.unexpected_error)
            }
        }
        // Runs as soon as the coroutine is launched, not after deletion, so edit mode ends and the
        // selection is cleared (when editing is allowed) while the delete is still running.
        toggleEditMode(false)
    }

    /**
     * Deletes the given ids through the SDK on IO, optionally with their bookmarks, then reports
     * which of them ended up deleted.
     */
    fun deleteIssues(issues: List<IssueItem>, deleteBookmarks: Boolean) {
        val issuesIds = issues.map { it.issueId }
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io()) {
                    calnovoSdkInteractor.deleteIssues(issuesIds, deleteBookmarks)
                }
            }.onSuccess {
                libraryItemsRepository.updateDeletedIssues(issuesIds)
                // After the repository update, the ids are checked against allItems; only issues
                // now in Cancelled status are tracked and counted in the message.
                libraryItemsRepository.allItems.value
                    .filterIsInstance<IssueItem>()
                    .filter {
                        it.issueId in issuesIds && it.downloadStatus == DownloadStatus.Cancelled
                    }.also { deletedIssues ->
                        deletedIssues.forEach { issue ->
                            analytics.trackActionDeleteIssue(
                                publicationId = issue.publicationId,
                                issueId = issue.issueId,
                                deleteBookmark = deleteBookmarks,
                                isCheckout = issue.isCheckout
                            )
                        }
                    }.let { deletedIssues ->
                        when (deletedIssues.size) {
                            // No match gives no snackbar; one match names its publication and
                            // issue; more give a count, so 4 issues use the multiple-deletion
                            // string with 4.
                            0 -> null
                            1 -> application.getString(
                                R.string.my_library_issue_single_deletion_success,
                                deletedIssues.first().publicationName,
                                deletedIssues.first().name
                            )
                            else -> application.getString(
                                R.string.my_library_issue_multiple_deletion_success,
                                deletedIssues.size
                            )
                        }
                    }?.also { message ->
                        showSnackbar(message)
                    }
                libraryNavigator.setResultOk()
            }.onFailure {
                Timber.w("deletion error", it)
                showSnackbar(R.string.unexpected_error)
            }
        }
        // As in deleteBookmarks, this runs before the deletion finishes.
        toggleEditMode(false)
    }

    fun deleteItem(item: LibrarySelectionItem) {
        deleteItems(setOf(item))
    }

    /**
     * Only queues a confirmation dialog; nothing is deleted here. Keys are matched against the
     * selected tab's items, so selections not in that tab are dropped. On the bookmarks tab they
     * become BookmarkItems; on other tabs they become IssueItems, with Cancelled ones left out.
     */
    fun deleteItems(items: Set<LibrarySelectionItem>) {
        selectedTab?.let { tab ->
            if (tab.id == LibraryTabId.V1.Bookmarks) {
                val bookmarks = items.mapNotNull {
                    tab.current.items
                        .firstOrNull(it::isEqualTo)
                        ?.let { it as? BookmarkedItem }
                        ?.bookmarkItem
                }
                dialogs += LibraryAction.DeleteBookmarks(bookmarks)
            } else {
                val items = items
                    .mapNotNull {
                        tab.current.items
                            .firstOrNull(it::isEqualTo)
                            ?.let { it as? IssueSelection }
                            ?.issueItem
                    }.filterNot {
                        it.downloadStatus == DownloadStatus.Cancelled
                    }
                viewModelScope.launch {
                    // Tracked when the dialog is queued, before any deletion is confirmed.
                    analytics.trackBulkDelete(tab.id)
                    dialogs += LibraryAction.DeleteIssues(items)
                }
            }
        }
    }

    fun deleteSelectedItems() {
        deleteItems(selectedItems)
    }

    /**
     * Expired checkouts get the renewal dialog instead of a download. Otherwise the item shows
     * Pending until the SDK call returns. Success moves it to Downloading; an expired checkout
     * moves it to Queued and queues a reload dialog; a mobile-data refusal moves it to Failed; any
     * other error moves it to Queued.
     */
    @VisibleForTesting
    fun downloadIssue(
        issueItem: IssueItem,
        lastInBulk: Boolean = true
    ) {
        // Snapshot taken before launching: downloadSelectedItems calls toggleEditMode right after
        // starting the downloads, which can clear selectedItems before a failure arrives, and the
        // ForbiddenDownload dialog needs the original set.
        val selectedIssues = selectedItems
        if (issueItem.isAnExpiredCheckout()) {
            showCheckoutExpiredMessage(issueItem.publicationId, issueItem.issueId)
        } else {
            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Pending)
            viewModelScope.launch {
                runCatching {
                    calnovoSdkInteractor.downloadIssue(
                        issueId = issueItem.issueId,
                        checkOnline = issueItem.isCheckout
                    )
                }.onSuccess {
                    libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Downloading)
                }.onFailure {
                    when (it) {
                        is CalnovoErrorType.CheckoutExpiredException -> {
                            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Queued)
                            dialogs += LibraryAction.ReloadLibrary
                        }
                        is CalnovoErrorType.MobileDataDownloadNotAllowed -> {
                            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Failed)
                            // In a bulk download every issue can fail this way, so only the last
                            // one queues the dialog, and that dialog covers all selected issues.
                            if (lastInBulk) {
                                dialogs += LibraryAction.ForbiddenDownload(selectedIssues)
                            }
                        }
                        else -> {
                            libraryItemsRepository.updateDownloadState(issueItem.issueId, DownloadStatus.Queued)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the selection to IssueItems of the selected tab and starts each download, flagging
     * only the last one so this call queues at most one forbidden-download dialog. It then toggles
     * edit mode and reports the count; 2 issues give bulk_items_downloading filled with 2.
     */
    fun downloadSelectedItems() {
        selectedTab?.let { selectedTabState ->
            selectedItems
                .mapNotNull {
                    selectedTabState.current.items
                        .firstOrNull(it::isEqualTo)
                        ?.let { it as? IssueSelection }
                        ?.issueItem
                }.filterNot {
                    it.downloadStatus != DownloadStatus.Cancelled
                }.also { issueItems ->
                    issueItems.forEachIndexed { index, issueItem ->
                        downloadIssue(issueItem, index == issueItems.lastIndex)
                    }

                    toggleEditMode(value = !editMode, fromLongClick = false, trackAction = false)
                    analytics.trackBulkDownload(selectedTabState.id)

                    showSnackbar(application.getString(R.string.bulk_items_downloading, issueItems.size))
                }
        }
    }

    fun isSelected(viewItem: LibraryViewItem): Boolean {
        // Matches with isEqualTo rather than set membership, since selectedItems holds keys, not
        // view items.
        return selectedItems.any { it.isEqualTo(viewItem) }
    }

    fun navigateToStorefront() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.StorefrontTab())
    }

    fun onCancelDownloadClick(issue: IssueSelection) {
        cancelIssue(issue.issueId)
    }

    /**
     * In edit mode a click only toggles selection. Otherwise, issues open unless their checkout
     * has expired, bookmarks are tracked and then opened the same way, and publication items
     * navigate to that publication's items within the selected tab.
     */
    fun onClick(viewItem: LibraryViewItem) {
        if (editMode) {
            toggleItem(viewItem)
        } else {
            when (viewItem) {
                is SingleIssueView -> {
                    viewItem.issueItem.run {
                        if (isAnExpiredCheckout()) {
                            showCheckoutExpiredMessage(publicationId, issueId)
                        } else {
                            openIssue(this)
                        }
                    }
                }
                is LibraryBookmarkView -> {
                    viewItem.bookmark.also {
                        analytics.trackOpenBookmark(
                            publicationId = it.publicationId,
                            issueId = it.issueId,
                            isCheckout = it.isCheckout,
                            isPdf = it.isPdf,
                            pageNumber = it.pdfIndex,
                            articleId = it.storyId
                        )

                        if (it.isFromAnExpiredCheckout()) {
                            showCheckoutExpiredMessage(it.publicationId, it.issueId)
                        } else {
                            openBookmark(it, it.isCheckout)
                        }
                    }
                }
                is LibraryPublicationItem -> {
                    selectedTab?.let { selectedTabState ->
                        libraryNavigator.navigateToPublicationLibraryItems(
                            publicationId = viewItem.publicationId,
                            publicationTitle = viewItem.publicationName,
                            tabId = selectedTabState.id
                        )
                    }
                }
            }
        }
    }

    fun onLongClick(viewItem: LibraryViewItem) {
        // When the long click starts edit mode, it is tracked as coming from a long click.
        toggleItem(viewItem, fromLongClick = true)
    }

    fun onMoreOptionsClick(issue: IssueSelection) {
        // In edit mode the options button selects the item instead of queuing its options dialog.
        if (editMode) {
            toggleItem(issue)
        } else {
            dialogs += LibraryAction.IssueOptions(issue.issueItem)
        }
    }

    fun onSortClick() {
        // Only queues a ClearSelection dialog; the sort order itself changes through setSorting.
        dialogs += LibraryAction.ClearSelection
    }

    fun onTabSelected(index: Int) {
        tabsState.tabs.let { tabs ->
            selectedTab = tabs.getOrNull(index.coerceIn(0, tabs.size))
            selectedTab?.let { tab -> analytics.trackActionOnPageChanged(tab.id) }
        }
    }

    @VisibleForTesting
    fun refreshLibraryItems(
        forceRefresh: Boolean = false,
        locally: Boolean = false
    ) {
        // Shows loading around the repository refresh. The revoked and hidden checks launch their
        // own coroutines, so isLoading turns false without waiting for them; if the refresh
        // throws, the failure is swallowed and both checks are skipped.
        viewModelScope.launch {
            isLoading = true
            runCatching {
                libraryItemsRepository.refreshLibraryItems(locally, forceRefresh)
                checkRevokedIssues()
                checkHiddenIssues()
            }
            isLoading = false
        }
    }

    fun renewSubscription(
        publicationId: Int,
        issueId: Int,
        sourceScreen: String
    ) {
        // Tracks the renewal click, then opens the issue detail screen for that issue with the
        // caller's source screen.
        analytics.trackClickRenewSubscription(publicationId, issueId)
        issueNavigator.navigateToIssueDetail(
            issueView = IssueView(
                issueId = issueId,
                publicationId = publicationId
            ),
            sourceScreen = sourceScreen
        )
    }

    /**
     * Persists the choice before updating state; switching to Title sorting makes editAllowed
     * false, which turns the edit toggles into no-ops.
     */
    fun setSorting(sorting: LibrarySortOption) {
        issuesInteractor.saveSortTypeFilter(sorting)
        analytics.trackSorting(sorting)
        currentSorting = sorting
    }

    internal fun showCheckoutExpiredMessage(
        publicationId: Int,
        issueId: Int
    ) {
        // The renewal click is tracked when the dialog is queued, not when the user acts on it.
        analytics.trackClickRenewSubscription(publicationId, issueId)
        dialogs += LibraryAction.CheckoutExpired(
            publicationId = publicationId,
            issueId = issueId
        )
    }

    @VisibleForTesting
    fun showUncheckoutIssueDialog(issueItem: IssueItem) {
        dialogs += LibraryAction.UncheckoutIssue(issueItem)
    }

    fun syncLibrary() {
        // If a request is already buffered, this one is dropped; the result of tryEmit is ignored.
        syncLibraryFlow.tryEmit(Unit)
    }

    fun toggleArchiveIssue(issue: IssueItem, isArchived: Boolean) {
        toggleArchiveIssueItems(listOf(issue), isArchived)
    }

    /**
     * Archives or unarchives on IO. On success it sets the navigator's OK result, updates the
     * repository, leaves edit mode and shows a message chosen by count.
     */
    @VisibleForTesting
    internal fun toggleArchiveIssueItems(
        issueItems: List<IssueItem>,
        isArchive: Boolean
    ) {
        isLoading = true
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io()) {
                    archiveInteractor.toggleArchive(issueItems, isArchive)
                }
            }.onSuccess {
                libraryNavigator.setResultOk()
                isLoading = false
                libraryItemsRepository.updateArchiveState(issueItems, isArchive)
                toggleEditMode(false)

                // One item names its publication and issue; two or more use the bulk string with
                // the count, so 5 items give the bulk archived or unarchived text with 5; an empty
                // list yields null and no snackbar.
                when (issueItems.size) {
                    1 -> (if (isArchive) R.string.my_library_issue_archive_success else R.string.my_library_issue_unarchive_success)
                        .let { message ->
                            application.getString(
                                message,
                                issueItems.first().publicationName,
                                issueItems.first().name
                            )
                        }
                    else -> (if (issueItems.size > 1) {
                        if (isArchive)
                            R.string.my_library_bulk_items_archived
                        else
                            R.string.my_library_bulk_items_unarchived
                    } else {
                        null
                    })?.let { stringResId ->
                        application.getString(stringResId, issueItems.size)
                    }
                }.also { message ->
                    if (message != null) {
                        showSnackbar(message)
                    }
                }
            }.onFailure {
                isLoading = false
                showSnackbar(R.string.unexpected_error)
            }
        }
    }

    @VisibleForTesting
    fun toggleEditMode(
        value: Boolean = !editMode,
        fromLongClick: Boolean = false,
        trackAction: Boolean = false
    ) {
        // Does nothing while editAllowed is false. Leaving edit mode always clears the selection,
        // and analytics is sent only when trackAction is set and a tab is selected.
        if (editAllowed) {
            editMode = value

            if (editMode.not()) {
                selectedItems = emptySet()
            }

            if (trackAction) {
                selectedTab?.let { tab ->
                    analytics.trackActionStartEditActionMode(tab.id, fromLongClick)
                }
            }
        }
    }

    internal fun toggleItem(viewItem: LibraryViewItem, fromLongClick: Boolean = false) {
        // A view item that yields no key (null) is ignored. Selecting while not editing first
        // enters edit mode with tracking, so the first long click both starts editing and selects
        // the item.
        if (editAllowed) {
            with(LibrarySelectionItem) { viewItem.toLibrarySelectedItem() }?.also { selectionItem ->
                selectedItems =
                    if (isSelected(viewItem)) {
                        selectedItems - selectionItem
                    } else {
                        if (editMode.not()) {
                            // Runs before the new set is assigned; entering edit mode does not
                            // clear the selection, so the item added below is kept.
                            toggleEditMode(fromLongClick = fromLongClick, trackAction = true)
                        }
                        selectedItems + selectionItem
                    }
            }
        }
    }

    fun toggleSearchMode() {
        // Opening search is tracked and starts with an empty query; closing sets the query back to
        // null.
        if (currentQuery == null) {
            analytics.trackSearchAction()
            currentQuery = ""
        } else {
            currentQuery = null
        }
    }

    fun toggleSelectAll() {
        if (editAllowed) {
            selectedTab?.let { tab ->
                tab.current.items
                    .let {
                        // Compares counts only: with 5 visible items and 5 selected the selection
                        // is cleared; otherwise every item that can produce a key is selected.
                        // Both cases are tracked.
                        if (tab.current.items.size == selectedItems.size) {
                            emptySet()
                        } else {
                            it.mapNotNull { item -> with(LibrarySelectionItem) { item.toLibrarySelectedItem() } }.toSet()
                        }
                    }.also { updatedItemsList ->
                        selectedItems = updatedItemsList
                    }

                analytics.trackActionSelectAll(tab.id)
            }
        }
    }

    fun unarchiveSelectedItems() {
        toggleArchiveSelectedItems(false)
    }

    /**
     * Returns the checkout, then deletes the issue with its bookmarks; the delete runs only if the
     * checkout call did not throw. On success refreshLibraryItems resets isLoading; on failure it
     * is reset here.
     */
    @VisibleForTesting
    fun uncheckoutIssue(issueItem: IssueItem) {
        isLoading = true

        viewModelScope.launch {
            runCatching {
                calnovoSdkInteractor.checkout(
                    issueItem.publicationId,
                    issueItem.issueId,
                    false
                )
                calnovoSdkInteractor.deleteIssue(issueItem.issueId, includingBookmarks = true)
            }.onSuccess {
                refreshLibraryItems(forceRefresh = true)
            }.onFailure {
                isLoading = false
                showSnackbar(R.string.unexpected_error)
                Timber.w("Unexpected error making unCheckout", it)
            }
        }
    }

    fun updateQuery(value: String) {
        currentQuery = value
    }

    companion object {
        /**
         * Milliseconds the Pending state is shown after a failed open before the issue's original
         * status returns.
         */
        private const val DELAY_HIDE_ISSUE_DOWNLOADING_STATUS_INDICATOR = 3000L
    }

    /**
     * Listener to react to issue downloads state
     */
    inner class DownloadListener : DownloaderListener {
        /**
         * Progress writes are moved to the IO dispatcher, while the pause, start, stop and error
         * callbacks write to the repository on the calling thread.
         */
        override fun onProgressChanged(
            publicationId: Int,
            issueId: Int,
            progress: Float,
            file: String
        ) {
            this@LibraryMagazinesViewModel.viewModelScope
                .launch(dispatchers.io()) {
                    libraryItemsRepository.updateDownloadProgress(issueId, progress)
                }
        }

        override fun onPause(publicationId: Int, issueId: Int) {
            // A paused download shows zero progress.
            libraryItemsRepository.updateDownloadProgress(issueId, 0f)
        }

        override fun onIssueStarted(publicationId: Int, issueId: Int) {
            // Starts at 0.01 rather than 0, so a started issue has non-zero progress before the
            // first onProgressChanged.
            libraryItemsRepository.updateDownloadProgress(issueId, .01f)
            analytics.trackActionDownloadStarted(publicationId, issueId)
        }

        override fun onIssueStopped(publicationId: Int, issueId: Int) {
            libraryItemsRepository.updateDownloadProgress(issueId, 0f)
            analytics.trackActionDownloadStopped(publicationId, issueId)
        }

        /**
         * Per-story, per-page, all-pages, all-stories and finished events are not used here.
         */
        override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, pageCount: Int) {
        }

        override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageCount: Int) {
        }

        override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        }

        override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        }

        override fun onIssueCompleted(publicationId: Int, issueId: Int) {
            // Marks the issue Downloaded inside viewModelScope rather than on the calling thread.
            this@LibraryMagazinesViewModel.viewModelScope.launch {
                libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.Downloaded)
                analytics.trackActionDownloadFinished(publicationId, issueId)
            }
        }

        override fun onError(publicationId: Int, issueId: Int, exception: Exception) {
            // A failed download goes back to NotDownloaded and is tracked as a stop, not as a
            // separate error event.
            libraryItemsRepository.updateDownloadState(issueId, DownloadStatus.NotDownloaded)
            analytics.trackActionDownloadStopped(publicationId, issueId)
        }

        override fun onFinished() {
        }
    }
}
