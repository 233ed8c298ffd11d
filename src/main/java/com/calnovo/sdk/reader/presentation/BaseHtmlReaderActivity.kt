/*
 * Ties the layout binding, the presenter and the event bus together. onCreate creates the binding
 * first, because every view method reads it. It then asks the presenter for the saved mode, which
 * arrives through loadTextToolsPreferences. Text-tool callbacks go to mainPresenter, while the
 * View-contract methods apply font and theme to the bottom bar and post events the pages act on.
 * Two flags, barsShown and showBottomBar, decide together what showBars and hideBars put on
 * screen, and both analytics events share one map of story ids.
 */
package com.calnovo.sdk.reader.presentation

import android.os.Bundle
import android.view.View
import app.analytics3.AnalyticsTracker
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.view.ConversionBoxView
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderBinding
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsListener
import javax.inject.Inject

/**
 * Base of the text readers (an issue's stories in [HtmlReaderActivity], single articles in the
 * article reader): the pager of pages under a toolbar and the bottom bar, which a tap on a page
 * shows or hides, the reader's font size and theme, which reach the pages as events, and the text
 * tools' answers, which go to the presenter.
 */
abstract class BaseHtmlReaderActivity : BaseReaderActivity(), BaseHtmlReaderContract.View,
    HtmlReaderActivityInterface, TextToolsListener.TextModeActions {

    /**
     * Filled by field injection; as a lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var articleAnalytics: ArticleAnalytics

    /**
     * Each subclass supplies its presenter, and it must be usable by the time onCreate reaches
     * loadViewMode.
     */
    abstract val mainPresenter: BaseHtmlReaderContract.Presenter

    /**
     * Assigned in onCreate; any method that touches the views needs it, so none of them may run
     * earlier.
     */
    protected lateinit var binding: ZsdkActivityHtmlReaderBinding

    /**
     * S6 holds until loadTextToolsPreferences or changeFontSize replaces it.
     */
    var readerFontSize: ReaderFontSize = ReaderFontSize.S6

    /** Whether the toolbar and the bottom bar are on screen. */
    protected var barsShown: Boolean = true
        /**
         * Only showBars and hideBars change it, so it stays in step with the toolbar's visibility.
         */
        private set

    /** The bottom bar is shown with the bars only while this is set. */
    private var showBottomBar: Boolean = true

    /**
     * Read through binding on each access, so pages must not ask for it before onCreate.
     */
    override val conversionBox: ConversionBoxView
        get() = binding.conversionBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the binding here makes it ready for setupToolbar and every later view call.
        binding = ZsdkActivityHtmlReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Runs after the views exist, so the saved mode can be applied to them.
        mainPresenter.loadViewMode()
    }

    /**
     * Makes the custom toolbar the action bar and hides its built-in title, since htmlToolbarTitle
     * shows the publication name instead.
     */
    protected fun setupToolbar() {
        setSupportActionBar(binding.htmlToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        // Goes through the back dispatcher, so registered back callbacks run rather than a bare
        // finish.
        binding.htmlToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Takes effect at the next showBars; a bottom bar already on screen stays visible.
     */
    fun setShowBottomBar(show: Boolean) {
        showBottomBar = show
    }

    fun showBars() {
        barsShown = true
        binding.htmlToolbar.visibility = View.VISIBLE
        binding.htmlToolbarTitle.visibility = View.VISIBLE
        // With the flag false the bottom bar keeps its current visibility, e.g. GONE after
        // hideBars.
        if (showBottomBar) {
            binding.bottomBar.visibility = View.VISIBLE
        }
    }

    fun hideBars() {
        barsShown = false
        binding.htmlToolbar.visibility = View.GONE
        binding.htmlToolbarTitle.visibility = View.GONE
        // All three views are hidden whatever showBottomBar says.
        binding.bottomBar.visibility = View.GONE
    }

    override fun onActionUp() {
        // A tap toggles: shown bars are hidden, hidden bars are shown.
        if (barsShown) hideBars() else showBars()
    }

    override fun onReaderScrolled() {
        // Scrolling only ever hides the bars; it never brings them back.
        if (barsShown) hideBars()
    }

    /**
     * closeScreen serves the pages and closeReader serves the presenter; both just finish the
     * activity.
     */
    override fun closeScreen() {
        finish()
    }

    override fun closeReader() {
        finish()
    }

    override fun setTitle(publicationName: String?, issueName: String?) {
        // orEmpty turns a null name into an empty string for both the title and the subtitle.
        binding.htmlToolbarTitle.text = publicationName.orEmpty()
        binding.htmlToolbar.subtitle = issueName.orEmpty()
    }

    /**
     * Unlike changeFontSize and changeThemeMode, posts no events; it only sets the fields and the
     * bottom bar.
     */
    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        brightness: Int
    ) {
        readerFontSize = fontSizeFromPreferences
        currentReaderTheme = themeFromPreferences
        // A value of -1 leaves currentBrightness as it is; any other value, say 120, replaces it.
        if (brightness != -1) currentBrightness = brightness
        binding.bottomBar.loadBottomBarPreferences(fontSizeFromPreferences, themeFromPreferences)
    }

    /** The pages resize their text on the event. */
    override fun changeFontSize(newFontSize: ReaderFontSize) {
        readerFontSize = newFontSize
        binding.bottomBar.setCurrentFontSize(newFontSize)
        eventManager.invokeEvent(Event.ChangeFontEvent(newFontSize))
    }

    /** The pages repaint on the event; the bars follow through [currentReaderTheme]. */
    override fun changeThemeMode(newTheme: ReaderTheme) {
        currentReaderTheme = newTheme
        binding.bottomBar.setCurrentTheme(newTheme)
        eventManager.invokeEvent(Event.ChangeThemeModeEvent(newTheme))
        // Asks Android to rebuild the options menu after the theme change.
        invalidateOptionsMenu()
    }

    /**
     * Each theme callback runs the superclass handling first, then recolours the bottom bar,
     * toolbar and title through the overload that takes those views.
     */
    override fun onLightThemeSelected() {
        super.onLightThemeSelected()
        onLightThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onSepiaThemeSelected() {
        super.onSepiaThemeSelected()
        onSepiaThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onGreyThemeSelected() {
        super.onGreyThemeSelected()
        onGreyThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onDarkThemeSelected() {
        super.onDarkThemeSelected()
        onDarkThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // Passes the old and new size on to the presenter.
        mainPresenter.onFontSizeChanged(oldFontSize, newFontSize)
    }

    override fun onThemeModeChanged(fromMode: ReaderTheme, toMode: ReaderTheme) {
        super.onThemeModeChanged(fromMode, toMode)
        mainPresenter.onReaderThemeChanged(fromMode, toMode)
    }

    override fun onTextToSpeechClicked() {
        mainPresenter.onTextToSpeechClicked()
    }

    override fun trackChangeFontSize(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        uniqueStoryId: String?,
        oldFontSize: ReaderFontSize,
        newFontSize: ReaderFontSize
    ) {
        // Logs the story's ids plus From and To as enum names, e.g. From=S6 and To set to the new
        // size's name.
        AnalyticsTracker.logEvent(
            ActionChangeFontSize,
            storyParams(publicationId, issueId, storyId, uniqueStoryId) +
                mapOf(ParamFrom to oldFontSize.name, ParamTo to newFontSize.name)
        )
    }

    /**
     * uniqueStoryId comes last here, unlike in trackChangeFontSize, because the contract gives it
     * a default of null.
     */
    override fun trackChangeMode(
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        oldTheme: ReaderTheme,
        newTheme: ReaderTheme,
        uniqueStoryId: String?
    ) {
        AnalyticsTracker.logEvent(
            ActionChangeReaderTheme,
            storyParams(publicationId, issueId, storyId, uniqueStoryId) +
                mapOf(ParamFrom to oldTheme.name, ParamTo to newTheme.name)
        )
    }

    /**
     * The ids become strings, and uniqueStoryId may stay null. E.g. publication 3, issue 12 and
     * story 40 give PublicationId=3, IssueId=12 and ArticleId=40.
     */
    private fun storyParams(publicationId: Int, issueId: Int, storyId: Int, uniqueStoryId: String?) =
        mapOf(
            ParamPublicationId to publicationId.toString(),
            ParamIssueId to issueId.toString(),
            ParamArticleId to storyId.toString(),
            ParamUniqueStoryId to uniqueStoryId
        )

    /**
     * Event and parameter names sent to AnalyticsTracker; the story id is logged under ArticleId.
     */
    private companion object {
        const val ActionChangeFontSize = "ActionChangeFontSize"
        const val ActionChangeReaderTheme = "ActionChangeReaderTheme"
        const val ParamPublicationId = "PublicationId"
        const val ParamIssueId = "IssueId"
        const val ParamArticleId = "ArticleId"
        const val ParamUniqueStoryId = "UniqueStoryId"
        const val ParamFrom = "From"
        const val ParamTo = "To"
    }
}
