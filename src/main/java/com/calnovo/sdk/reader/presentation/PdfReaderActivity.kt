/*
 * Runs the PDF reader screen. onCreate attaches the issue to PdfReaderViewModel, inflates a layout
 * holding a table-of-contents drawer and a Compose host, and draws the reader in that host;
 * onDestroy detaches the issue. Drawer state is kept in step both ways: drawer callbacks report
 * opening and closing to the view model, and snapshotFlow observers of the view model's drawer
 * state and theme drive the drawer back. Downloader events from eventManager reach the view model
 * only while the activity is resumed, and view model events open dialogs or finish the activity.
 */
package com.calnovo.sdk.reader.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.snapshotFlow
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.sdk.R
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.bookmarks.presentation.BookmarkPdfPageDialogFragment
import com.calnovo.sdk.databinding.TocLayoutComposeBinding
import com.calnovo.sdk.reader.presentation.components.PdfReaderContent
import com.calnovo.sdk.reader.presentation.custom.OnClickStoryItemListener
import com.calnovo.sdk.story.presentation.StoriesAvailableOnPageDialogFragment
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.SwitchToTextModeDialogFragment
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import com.calnovo.sdk.toc.presentation.TocLayout
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This Activity is used to show PDF reader view.
 * It extends [BaseReaderActivity].
 */

@AndroidEntryPoint
class PdfReaderActivity : Hilt_PdfReaderActivity(), TextToolsListener.PdfModeActions {
    private val viewModel: PdfReaderViewModel by viewModels()

    /**
     * Resolved lazily from the view model on first read, so the timer belongs to the view model
     * rather than to a single activity instance.
     */
    override val readerTimerManager: ReaderTimerManager by lazy { viewModel.readerTimerManager }

    /*
     * Event handlers
     */

    private fun setupDownloaderEvents() {
        // Each subscription gets its own coroutine because repeatOnLifecycle suspends until the
        // lifecycle is destroyed, so a second call in the same coroutine would never run; the
        // block starts on each RESUMED and is cancelled on leaving it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Forwards a single finished page, identified by issue, publication and page
                // number.
                eventManager.subscribe(Event.DownloadPdfPageCompletedEvent::class.java) { event: Event.DownloadPdfPageCompletedEvent ->
                    viewModel.onPageDownloaded(event.issueId, event.publicationId, event.pageNumber)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Forwards the whole-issue percentage for progress display.
                eventManager.subscribe(Event.DownloadProgressEvent::class.java) { event ->
                    viewModel.onProgressEvent(event.issueId, event.publicationId, event.issuePercent)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Forwards completion of the entire issue download.
                eventManager.subscribe(Event.DownloadIssueCompletedEvent::class.java) { event: Event.DownloadIssueCompletedEvent ->
                    viewModel.onDownloadFinished(event.issueId, event.publicationId)
                }
            }
        }
    }

    private fun setupTocLayout(tocLayout: TocLayout) {
        // The drawer is styled with the theme current at setup; later theme changes arrive through
        // the theme observer below.
        tocLayout.setup(
            issueInformation,
            viewModel.currentTheme,
            object : TocLayout.OnClickTocItemListener {
                override fun onClicked(tocStoryView: TocStoryView) {
                    // A story without a first page is ignored: the page does not change and the
                    // drawer stays open.
                    tocStoryView.firstPage?.let { firstPage ->
                        viewModel.setCurrentPageFromRealPage(firstPage.toInt())
                        // Closing goes through the view model; the drawer-state observer below
                        // then calls tocLayout.close().
                        viewModel.closeToc()
                    }
                }
            }
        )

        // User swipes report back to the view model so its drawer state matches the real drawer.
        tocLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                viewModel.openToc()
            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.closeToc()
            }
        })

        // snapshotFlow emits the current value at once, so the drawer is put into the view model's
        // state as soon as setup runs.
        snapshotFlow { viewModel.drawerTocState.currentValue }
            .onEach { state ->
                when (state) {
                    DrawerValue.Open -> tocLayout.open()
                    DrawerValue.Closed -> tocLayout.close()
                    else -> Unit
                }
            }
            .launchIn(readerScope)

        // drop(1) skips the first emission because setup already applied that theme; starting from
        // LIGHT and switching to DARK, LIGHT is dropped and DARK calls onDarkThemeSelected.
        snapshotFlow { viewModel.currentTheme }
            .drop(1)
            .onEach { theme ->
                when (theme) {
                    ReaderTheme.LIGHT -> tocLayout.onLightThemeSelected()
                    ReaderTheme.SEPIA -> tocLayout.onSepiaThemeSelected()
                    ReaderTheme.GREY -> tocLayout.onGreyThemeSelected()
                    ReaderTheme.DARK -> tocLayout.onDarkThemeSelected()
                    else -> {}
                }
            }
            .launchIn(readerScope)
    }

    private fun setupViewModelEvents() {
        // Collected in lifecycleScope without repeatOnLifecycle, so events are handled from
        // onCreate until destruction, including while stopped; the bookmark animation and unlisted
        // events do nothing here.
        viewModel.events
            .onEach { event ->
                when (event) {
                    is PdfReaderViewModel.Event.ShowStoriesDialogEvent -> showStoriesDialog(event = event)
                    is PdfReaderViewModel.Event.ShowBookmarkDialogEvent -> showBookmarksDialog(event)
                    is PdfReaderViewModel.Event.ShowBookmarkAnimationEvent -> {}
                    // The dialog uses the theme current when the event arrives.
                    PdfReaderViewModel.Event.ShowTextToolsDialog -> showTextToolsDialog(viewModel.currentTheme)
                    PdfReaderViewModel.Event.FinishActivity -> finish()
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showBookmarksDialog(event: PdfReaderViewModel.Event.ShowBookmarkDialogEvent) {
        val fragment = BookmarkPdfPageDialogFragment.newInstance(
            event.pages,
            event.reverseLayout,
        )
        // A selection toggles that page's bookmark and then dismisses the dialog, so each dialog
        // handles one selection.
        fragment.setOnClickPdfToBookmarkItemListener { selectedPage ->
            viewModel.toggleBookmark(selectedPage)
            fragment.dismiss()
        }
        fragment.setCurrentTheme(viewModel.currentTheme)
        fragment.show(supportFragmentManager, BookmarkPdfPageDialogFragment.TAG)
    }

    private fun showStoriesDialog(event: PdfReaderViewModel.Event.ShowStoriesDialogEvent) {
        // The title is resolved here from the event's string resource id.
        val fragment = StoriesAvailableOnPageDialogFragment.newInstance(
            event.stories,
            R.layout.zsdk_stories_available_on_page_dialog,
            getString(event.titleRes)
        )

        fragment.initializeOnClickStoryItemListener(object : OnClickStoryItemListener {
            override fun onClickStoryItem(storyId: Int, itemView: View) {
                // Tapping a story asks the view model to open that story in text mode; the dialog
                // is not dismissed here.
                viewModel.navigateToTextMode(storyId, true)
            }
        })

        fragment.setCurrentTheme(viewModel.currentTheme)
        fragment.show(supportFragmentManager, StoriesAvailableOnPageDialogFragment.TAG)
    }

    private fun showTextToolFeatureNotAvailable() {
        // Shown when PDF mode cannot offer the text tools; its action asks the view model to
        // switch to text mode.
        val fragment = SwitchToTextModeDialogFragment.newInstance()
        fragment.setSwitchToTextModeActionsListener(object : SwitchToTextModeDialogFragment.SwitchToTextModeActionsListener {
            override fun onSwitchToTextModeClicked() {
                viewModel.onSwitchToTextMode()
            }
        })
        fragment.setCurrentTheme(viewModel.currentTheme)
        fragment.show(supportFragmentManager, SwitchToTextModeDialogFragment.TAG)
    }

    /**
     * Left empty on purpose so the device orientation is free; onCreate reads the current
     * orientation instead.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockOrientationOnPhone() {
        // We don't lock the orientation. The user decides
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If rotation recreates the activity, onDestroy detaches and this attaches again with the
        // new landscape value.
        viewModel.attachIssue(
            isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )

        val binding = TocLayoutComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tocComposeContent.setContent {
            ReaderTheme(viewModel.currentTheme) {
                // The Compose back action goes through the dispatcher, so it reaches the same
                // callback as the system back button.
                PdfReaderContent(
                    viewModel = viewModel,
                    onBack = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }

        val tocLayout = binding.tocLayout
        setupTocLayout(tocLayout)
        setupViewModelEvents()
        setupDownloaderEvents()

        // Enabled from the start, it replaces the default back behaviour: the view model is told
        // first, then the activity finishes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
                finish()
            }
        })
    }

    /*
     * Lifecycle
     */

    override fun onDestroy() {
        // Pairs with attachIssue in onCreate, so each attach is matched by one detach.
        viewModel.detachIssue()
        super.onDestroy()
    }

    /**
     * Called through TextToolsListener.PdfModeActions when a text tool cannot be used on a PDF
     * page.
     */
    override fun onTextToolFeatureNotAvailable() {
        showTextToolFeatureNotAvailable()
    }

    /**
     * Read from resources again on each access.
     */
    override val source: String
        get() = getString(R.string.zsdk_an_value_source_reader)

    companion object {
        // The other extra keys in this object are plain literals; any code reading these extras
        // must use the same strings.
        private const val EXTRA_CURRENT_RELATIVE_PAGE = "CURRENT_RELATIVE_PAGE"

        /**
         * Get Intent to call this activity.
         *
         * @param context Context to create the Intent.
         * @param issueInformation Issue information to show.
         */
        fun getCallingIntent(context: Context, issueInformation: IssueInformation): Intent =
            Intent(context, PdfReaderActivity::class.java).apply {
                putExtra("ISSUE_INFORMATION", issueInformation)
                // FLAG_ACTIVITY_NEW_TASK lets a caller start the reader from a context that is not
                // an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        /**
         * Get Intent to call this activity. The switch mode flag is always set.
         *
         * @param context Context to create the Intent.
         * @param issueInformation Issue information to show.
         * @param currentRelativePage The relative page to navigate to.
         * @param showOfflineError A boolean indicating whether to show an error message.
         * @param showCountdownAnimation A boolean stored as the countdown-sent flag.
         */
        fun getCallingIntent(
            context: Context,
            issueInformation: IssueInformation,
            currentRelativePage: Int,
            showOfflineError: Boolean,
            showCountdownAnimation: Boolean,
        ): Intent = Intent(context, PdfReaderActivity::class.java).apply {
            putExtra("ISSUE_INFORMATION", issueInformation)
            putExtra(EXTRA_CURRENT_RELATIVE_PAGE, currentRelativePage)
            putExtra("SHOW_ERROR", showOfflineError)
            // This overload always sets the switch flag; the shorter overload puts only the issue
            // information.
            putExtra("SWITCH_MODE", true)
            // Stored under COUNTDOWN_SENT, taken straight from showCountdownAnimation.
            putExtra("COUNTDOWN_SENT", showCountdownAnimation)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
