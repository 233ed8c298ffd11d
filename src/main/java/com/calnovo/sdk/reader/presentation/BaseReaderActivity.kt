/*
 * Shared base for the reader screens: it reads the issue from the launch intent, starts a
 * 15-second engaged-reading countdown, and tracks reading time across pause, resume and destroy.
 * It also restores the saved screen brightness, tints the menu and bottom bar for the current
 * theme, and opens the text tools dialog, whose callbacks save brightness and theme through
 * userRepository. onCreate must run first, because it creates readerScope and sets
 * issueInformation, which later methods read. Subclasses supply source, the menu visibility flags
 * and the menu click handlers.
 */
package com.calnovo.sdk.reader.presentation

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.sdk.base.presentation.utils.getScreenBrightness
import com.calnovo.sdk.base.presentation.utils.setScreenBrightness
import com.calnovo.sdk.base.presentation.view.BaseActivity
import com.calnovo.sdk.base.presentation.view.BaseReaderViewContract
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar
import com.calnovo.sdk.reader.presentation.custom.ReaderThemeContract
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseReaderActivity :
    BaseActivity(),
    BaseReaderViewContract,
    ReaderThemeContract, TextToolsListener.CommonActions {

    companion object {
        const val EXTRA_ISSUE_INFORMATION = "ISSUE_INFORMATION"
        const val EXTRA_COUNTDOWN_SENT = "COUNTDOWN_SENT"
        const val EXTRA_SWITCH_MODE = "SWITCH_MODE"
        const val EXTRA_SHOW_ERROR = "SHOW_ERROR"
        /**
         * With no key stored this returns false, so a launch that never set the flag counts as
         * "countdown not sent".
         */
        private fun Bundle.getCountdownSent() = getBoolean(EXTRA_COUNTDOWN_SENT)
        private fun Bundle.setSwitchMode(switchMode: Boolean) =
            putBoolean(EXTRA_SWITCH_MODE, switchMode)

        fun Bundle.isSwitchMode() =
            getBoolean(EXTRA_SWITCH_MODE, false)

        fun Bundle.setIssueInformation(issueInformation: IssueInformation?) {
            putParcelable(EXTRA_ISSUE_INFORMATION, issueInformation)
        }

        fun Bundle.getIssueInformation(): IssueInformation? =
            getParcelable(EXTRA_ISSUE_INFORMATION)

        fun Bundle.setShowError(switchMode: Boolean) =
            putBoolean(EXTRA_SHOW_ERROR, switchMode)

        fun Bundle.getShowError() = getBoolean(EXTRA_SHOW_ERROR, false)

    }

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var readerAnalytics: ReaderAnalytics

    @Inject
    lateinit var userRepository: UserRepository

    protected lateinit var readerScope: CoroutineScope
        private set

    var textToolsDialog: TextToolsDialogFragment? = null

    protected open val readerTimerManager: ReaderTimerManager = ReaderTimerManager()

    private var topBarMenu: Menu? = null
    private var engagedReadingJob: Job? = null

    /**
     * PdfReaderActivity maps to PDF and HtmlReaderActivity to TEXT; any other subclass gets null,
     * which showTextToolsDialog replaces with PDF and trackClickOverview passes on as is.
     */
    private val readerMode get() = when (this) {
        is PdfReaderActivity -> ReadMode.PDF
        is HtmlReaderActivity -> ReadMode.TEXT
        else -> null
    }

    protected open var savedArticle: Boolean? = null

    protected var errorSnackBar: Snackbar? = null
    protected var errorDialog: Dialog? = null

    abstract val source: String

    /**
     * -1 means no brightness has been read or saved yet; loadScreenBrightness replaces it during
     * onCreate.
     */
    var currentBrightness: Int = -1

    /**
     * The callback runs after the new value is stored, on every assignment, including one that
     * repeats the same theme. The initial LIGHT value does not trigger it.
     */
    var currentReaderTheme: ReaderTheme by Delegates.observable(ReaderTheme.LIGHT)
    { _, _, newTheme ->
        when (newTheme) {
            ReaderTheme.LIGHT -> onLightThemeSelected()
            ReaderTheme.SEPIA -> onSepiaThemeSelected()
            ReaderTheme.GREY -> onGreyThemeSelected()
            ReaderTheme.DARK -> onDarkThemeSelected()
            else -> {}
        }
    }

    /**
     * Read once in onCreate and returned by getScreenOrientation; it is not refreshed here after
     * that.
     */
    private var orientation: Int = 0

    override fun isTablet() = UIUtilsSDK.isTablet(this)

    protected var currentPageHasBookmarks: Boolean = false

    override fun getScreenOrientation() = orientation

    internal lateinit var issueInformation: IssueInformation

    /**
     * True if either the launch intent or the saved state carries the show-error flag. A missing
     * bundle or a missing key counts as false.
     */
    protected fun errorInReader(savedInstanceState: Bundle?): Boolean =
        (intent.extras?.getShowError() ?: false) || savedInstanceState?.getShowError() == true

    open fun getExtras(intent: Intent?) {
        intent?.extras?.let { params ->
            if (intent.hasExtra(EXTRA_ISSUE_INFORMATION)) {
                // Throws if the key is present but holds null. When the key is absent the error is
                // only logged, so issueInformation stays uninitialized, and any later read of it
                // throws.
                this.issueInformation = params.getIssueInformation()!!
            } else {
                Timber.e("Reader can not be opened without issueInformation")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before getExtras and the countdown, because setReadingTimerCountdown launches
        // into this scope.
        readerScope = CoroutineScope(Dispatchers.Main)
        getExtras(intent)

        orientation = resources.configuration.orientation

        // If there are no extras, both sides compare null with false and are false, so no
        // countdown starts. If switch mode and countdown-sent are both true, it is skipped too;
        // otherwise a countdown starts unless this is an ArticleReaderActivity.
        if (intent.extras?.isSwitchMode() == false
            || intent.extras?.getCountdownSent() == false) {


            if(this !is ArticleReaderActivity) {
                setReadingTimerCountdown(false)
            }
        }

        loadScreenBrightness()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.zsdk_contents_reader, menu)

        menu.findItem(R.id.item_menu_how_to_navigate)?.isVisible = showMenuHowToNavigate

        menu.findItem(R.id.item_menu_share)?.isVisible = showMenuShare

        // The tint is picked from currentReaderTheme when the menu is inflated. LIGHT and any
        // unlisted theme fall back to high_emphasis.
        for (item in 0 until menu.size()){
            menu.getItem(item)?.let{ menuItem ->
                menuItem.icon?.let {
                    val color = when (currentReaderTheme){
                        ReaderTheme.SEPIA -> R.color.reader_sepia_secondary_text
                        ReaderTheme.GREY -> R.color.reader_grey_secondary_text
                        ReaderTheme.DARK -> R.color.reader_dark_secondary_text
                        else -> R.color.high_emphasis
                    }
                    DrawableCompat.setTint(it, ContextCompat.getColor(this, color))
                }
            }
        }

        return true
    }

    protected open var showMenuHowToNavigate: Boolean = false

    protected open var showMenuShare: Boolean = false

    override fun onOptionsItemSelected(menuItem: MenuItem) =
        when (menuItem.itemId) {
            R.id.item_menu_how_to_navigate -> {
                onClickMenuHowToNavigate()
                true
            }
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            R.id.item_menu_save_article -> {
                onClickMenuSaveArticle()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }

    protected open fun onClickMenuHowToNavigate() {
        // To Override
    }

    protected open fun onClickMenuSaveArticle() {
        // To Override
    }

    protected open fun onClickMenuShare() {
        // To Override
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
    }

    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
    }

    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
    }

    protected fun onDarkThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, titleTextView: TextView?) {
        bottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        setToolbarTheme(toolbar, titleTextView, ReaderTheme.DARK)
    }

    protected fun onGreyThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, titleTextView: TextView?) {
        bottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        setToolbarTheme(toolbar, titleTextView, ReaderTheme.GREY)
    }

    protected fun onLightThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, titleTextView: TextView?) {
        bottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        setToolbarTheme(toolbar, titleTextView, ReaderTheme.LIGHT)
    }

    protected fun onSepiaThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, titleTextView: TextView?) {
        bottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        setToolbarTheme(toolbar, titleTextView, ReaderTheme.SEPIA)
    }

    /**
     * repeatOnLifecycle starts the block each time the activity reaches RESUMED and cancels it
     * when it drops below. Whether the subscription ends then depends on how
     * eventManager.subscribe reacts to cancellation.
     */
    protected inline fun <reified T : Event> onSubscribeEvent(crossinline function: (T) -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(T::class.java) {
                    function(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissing here keeps a still-visible error dialog or snackbar from outliving the
        // destroyed activity.
        errorDialog?.dismiss()
        errorSnackBar?.dismiss()

        // The accumulated reading time is sent before the scope is cancelled. The cancel also
        // stops an engaged-reading countdown that has not yet reached 15 seconds, so no engaged
        // event is sent for it.
        readerAnalytics.sendReaderTimeEvent(readerTimerManager.get())
        readerScope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume keeps background time out of the value that
        // onDestroy reports.
        readerTimerManager.pause()
        textToolsDialog?.let {
            // Only a visible dialog is dismissed; the reference stays set either way.
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        readerTimerManager.resume()
    }


    protected fun setReadingTimerCountdown(isPreviewArticle: Boolean) {
        // Cancelling first ensures at most one countdown is pending. For example, a call at 10 s
        // into an earlier countdown restarts the full 15 s.
        engagedReadingJob?.cancel()

        // Runs on Main through readerScope, so the analytics call and countDownEventSent happen on
        // the UI thread after the delay.
        engagedReadingJob = readerScope.launch {
            delay(15000)
            // send engaged reading
            readerAnalytics.sendEngagedReadingEvent(source, isPreviewArticle)
            readerTimerManager.countDownEventSent()
        }
    }

    override fun showForbiddenDownloadError(executionError: CalnovoErrorType.MobileDataDownloadNotAllowed) {
        // Kept in errorDialog so onDestroy can dismiss it. Pressing OK closes the reader.
        errorDialog = AlertDialog
            .Builder(this)
            .setTitle(R.string.zsdk_forbidden_network_title)
            .setMessage(R.string.zsdk_forbidden_network_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .create()
        errorDialog?.show()
    }

    override fun showTextTools() {
        super.showTextTools()
    }

    /**
     * Reads issueInformation, so it throws if getExtras did not set it.
     */
    protected fun trackClickOverview() {
        readerAnalytics.trackClickOverview(
            issueId = issueInformation.issueId,
            publicationId = issueInformation.publicationId,
            mode = readerMode)
    }

    protected fun showRetrySnackbar(coordinatorLayout: View, functionToExecute: () -> Unit) {
        // LENGTH_INDEFINITE keeps the snackbar up until the retry action is tapped or it is
        // dismissed. The action runs functionToExecute on each tap.
        errorSnackBar = Snackbar.make(coordinatorLayout, R.string.zsdk_download_error_msg, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.zsdk_action_retry) { functionToExecute.invoke() }
        errorSnackBar?.show()
    }

    private fun loadScreenBrightness() {
        // A stored value of -1 means none was saved: the current brightness is only read into
        // currentBrightness and left unchanged. Any other value is applied to the screen right
        // away.
        userRepository.getReaderScreenBrightness().let {
            currentBrightness = it
            if (it == -1) {
                currentBrightness = getScreenBrightness()
            } else {
                setScreenBrightness(it)
            }
        }
    }

    fun showTextToolsDialog(theme: ReaderTheme) {
        // The font size is null unless this is a BaseHtmlReaderActivity. onlyPdfMode is true when
        // the issue does not allow HTML.
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentTheme = theme,
            currentFontSize = (this as? BaseHtmlReaderActivity)?.readerFontSize,
            currentReadMode = readerMode ?: ReadMode.PDF,
            currentBrightness = currentBrightness,
            onlyPdfMode = !issueInformation.isAllowHtml,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        // Registering this activity as the listener routes the dialog's brightness and theme
        // callbacks to the overrides below.
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }



    /**
     * Applies a preview only: neither currentBrightness nor the stored value changes, so the saved
     * brightness is what loadScreenBrightness restores next time.
     */
    override fun onBrightnessChanged(brightness: Int) {
        setScreenBrightness(brightness)
    }

    override fun trackChangesScreenBrightness() {
        readerAnalytics.trackActionChangeScreenBrightness()
    }

    /**
     * Updating currentBrightness as well as the repository means a reopened text tools dialog
     * starts from the saved value.
     */
    override fun onBrightnessSaved(brightness: Int) {
        currentBrightness = brightness
        userRepository.setReaderScreenBrightness(currentBrightness)
        setScreenBrightness(currentBrightness)
    }

    override fun onThemeModeChanged(fromMode: ReaderTheme, toMode: ReaderTheme) {
        // Only toMode is stored, as its value; currentReaderTheme is not assigned here, so this
        // does not trigger the theme callbacks.
        userRepository.setReaderTheme(toMode.value)
    }
}
