/*
 * Shows one story in a reader web view inside a nested scroll view and works as the view half of
 * StoryViewPresenter: it forwards scroll, theme and lifecycle signals to the presenter, and the
 * presenter calls back through the StoryViewContract.View methods here. The story comes from the
 * arguments in onCreate and is handed to the presenter, and onResume asks the presenter to load
 * it. Subscriptions to EventManager, started in onCreateView, react to font, theme,
 * story-available, article-available and error events; a matching article event replaces the story
 * and the metered paywall, then reloads. Scroll position survives recreation as a fraction of the
 * content height and is reapplied after the page loads. The host activity must implement
 * HtmlReaderActivityInterface, which supplies the conversion box and receives tap and scroll
 * callbacks.
 */
package com.calnovo.sdk.story.presentation

import app.analytics3.AnalyticsTracker
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.presentation.coroutine.isConnectionError
import com.calnovo.sdk.R
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.sdk.databinding.ZsdkFragmentStoryViewBinding
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics
import com.calnovo.sdk.meteredpaywall.domain.analytics.PaywallFinishedAnalytics
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.calnovo.sdk.reader.presentation.HtmlReaderActivityInterface
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.fadeOut
import app.ui.util.hide
import app.ui.util.invisible
import app.ui.util.show
import app.ui.util.showSnackbar
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class StoryViewFragment : StoryViewContract.View, Hilt_StoryViewFragment() {
    @Inject
    lateinit var presenter: StoryViewPresenter

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var meteredPaywallAnalytics: MeteredPaywallAnalytics

    /**
     * Set in onAttachToContext only when the host also implements ArticleReaderInterface, and
     * cleared again in onDestroy.
     */
    var articleReaderInterface: ArticleReaderInterface? = null

    /**
     * Holds the host activity cast at attach time and is nulled in onDestroy, so most uses go
     * through safe calls.
     */
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    /**
     * Fraction of the content height; for example, 0.25 with a 4000 px range means 1000 px. It
     * starts at 0, which scrollToSavedState treats as nothing to restore.
     */
    private var actualScrollProgress: Float = 0F
    /**
     * Starts as the ARG_STORY argument and is replaced when an ArticleAvailableEvent for the same
     * issue and story arrives.
     */
    private var story: BaseStoryViewItem? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: ZsdkFragmentStoryViewBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Falls back to 0 both when there are no arguments and when the key is absent, because getInt
     * defaults to 0.
     */
    private val position by lazy {
        arguments?.let { it.getPosition() } ?: 0
    }

    /**
     * Empty string when there are no arguments or the key was never written.
     */
    private val sourceScreen by lazy {
        arguments?.let { it.getSourceScreen() } ?: ""
    }

    /**
     * Full scrollable height in pixels, not the visible height, and it is recomputed on every
     * read, so it depends on how much content is laid out at that moment.
     */
    private val contentHeight: Double
        get() = binding.contentNestedScrollView.computeVerticalScrollRange().toDouble()

    /**
     * Stays null until an ArticleAvailableEvent delivers one; a non-null value is what
     * showConversionBox reports as hasAccess.
     */
    private var meteredPaywall: MeteredPaywall? = null

    /**
     * Always runs the attach logic; the Activity overload below repeats it only below API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    // Older platforms only deliver the Activity overload
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, story stays null and the presenter is given null.
        arguments?.let { it.getStory()?.let { data -> story = data } }
        presenter.setStoryViewItem(story)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ZsdkFragmentStoryViewBinding.inflate(inflater, container, false)
        with(binding) {
            // The paywall header starts hidden until the presenter calls showMeteredPaywallHeader.
            hideMeteredPaywallHeader()
            // On first creation there is no saved state, so progress is 0 and no scroll is
            // restored.
            actualScrollProgress = savedInstanceState?.let {
                it.getReadScrollProgress()
            } ?: 0F
            // These subscriptions run in the view's lifecycleScope, so they stay active until
            // the view is destroyed.
            onSubscribeChangeFontEvent()
            onSubscribeChangeThemeMode()
            onSubscribeStoryAvailable()
            onSubscribeArticleAvailable()
            onSubscribeErrorEvent()
            return root
        }
    }

    /**
     * Listeners are wired after onCreateView has run, so binding already exists here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViews()
    }

    private fun setViews() {
        with(binding) {
            rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
            readerWebview.setReaderWebViewListener(presenter)
            // Restoring waits for page load because, before the content is laid out, contentHeight
            // is too small and the scaled offset would land short.
            readerWebview.setOnPageLoaded {
                scrollToSavedState()
            }
            contentNestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    readerWebview.onScrolled()
                    presenter.onScroll()
                    // Only downward scrolls, where scrollY grows, test for the end. Scrolling up
                    // never reports end reached, while each further downward change at the bottom
                    // reports it again.
                    if (scrollY > oldScrollY) {
                        handleScrollEnd()
                    }
                }
            )
        }
    }

    private fun handleScrollEnd() {
        if (hasScrollEndReached()) {
            presenter.onScrollEndReached()
        }
    }

    /**
     * Treats the bottom as reached when the viewport's lower edge meets the floored content range.
     * Example: a range of 2400.7 floors to 2400; with an 800 px viewport, scrollY 1600 gives 2400
     * >= 2400, which is true, while 1599 gives false.
     */
    private fun hasScrollEndReached(): Boolean {
        val webViewContentHeight = contentHeight
        val departmentScrollViewHeight: Int = floor(webViewContentHeight).toInt()
        val nestedScrollViewHeight: Int = binding.contentNestedScrollView.measuredHeight
        return binding.contentNestedScrollView.scrollY + nestedScrollViewHeight >= departmentScrollViewHeight
    }

    private fun scrollToSavedState() {
        // The page-load callback can fire after the fragment is detached, so isAdded guards the
        // binding access; a progress of 0 skips the scroll.
        if (actualScrollProgress > 0 && isAdded) {
            val moveTo = actualScrollProgress * contentHeight
            binding.contentNestedScrollView.scrollTo(0, moveTo.toInt())
        }
    }

    /**
     * Called when the HTML body scrolls; it notifies the host and hides any open conversion box.
     */
    override fun onScrollHtmlBody() {
        htmlReaderInterface?.onReaderScrolled()
        hideConversionBox()
    }

    private fun hideConversionBox() {
        htmlReaderInterface?.conversionBox?.hide()
    }

    /**
     * The host references are dropped in onDestroy rather than in onDetach, so they stay set while
     * the fragment is only detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        htmlReaderInterface = null
        articleReaderInterface = null
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        // The fragment's whole saved bundle is passed to the web view's restoreState.
        bundle?.let { binding.readerWebview.restoreState(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to the fragment asks the
        // presenter to load again.
        presenter.loadStory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view hierarchy once the view is gone.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Scroll position is stored as a fraction of the content height
        val scrolProgress = _binding?.let {
            // Example: scrollY 1000 over a 4000 px range stores 0.25. When the view is already
            // destroyed, the last restored fraction is saved unchanged.
            it.contentNestedScrollView.scrollY.toFloat() / contentHeight.toFloat()
        } ?: actualScrollProgress
        outState.setReadScrollProgress(scrolProgress)
    }

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        binding.readerWebview.changeFontSize(newFontSize)
    }

    override fun onWebViewClicked() {
        htmlReaderInterface?.onActionUp()
    }

    /**
     * One theme change fans out to the presenter, the web view, the host's conversion box and the
     * paywall view, so all of them match.
     */
    override fun changeViewMode(newReaderTheme: ReaderTheme) {
        presenter.onThemeChanged(newReaderTheme)
        binding.readerWebview.changeViewMode(newReaderTheme)
        htmlReaderInterface?.conversionBox?.setViewMode(newReaderTheme)
        binding.meteredPaywallView.setTheme(newReaderTheme)
    }

    /**
     * colorId is a colour resource id; it is used as a background resource and also resolved into
     * the preview shadow's gradient.
     */
    override fun setViewsViewMode(colorId: Int) {
        binding.rlBackground.setBackgroundResource(colorId)
        binding.readerWebview.setBackgroundResource(colorId)
        setPreviewBackgroundShadow(colorId)
    }

    override fun getReaderDeviceType(): String {
        return UIUtilsSDK.getReaderDeviceType(requireContext())
    }

    override fun getReaderOrientation(): String {
        return UIUtilsSDK.getReaderOrientation(requireContext())
    }

    override fun getCurrentStoryIndex(): Int {
        return position
    }

    override fun getScreenOrientation(): Int {
        return resources.configuration.orientation
    }

    override fun allowRotation() {
        // SENSOR lets the activity follow the device rotation again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * Locks to the current orientation family while the sensor variants still allow flipping 180
     * degrees. Any orientation other than landscape, including undefined, maps to portrait.
     */
    override fun blockRotation() {
        val orientation = this.resources.configuration.orientation
        activity?.requestedOrientation = when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }

    override fun isTablet(): Boolean {
        return UIUtilsSDK.isTablet(requireContext())
    }

    /**
     * The conversion box and the paywall view get the same theme as the page being loaded, so they
     * match it from the start.
     */
    override fun loadStory(url: String, readerTheme: ReaderTheme, fontSize: ReaderFontSize) {
        with(binding) {
            readerWebview.loadArticle(url, readerTheme, fontSize)
            htmlReaderInterface?.conversionBox?.setViewMode(readerTheme)
            meteredPaywallView.setTheme(readerTheme)
        }
    }

    /**
     * Returns without showing anything when the fragment is detached or the current story is not
     * an ArticleViewItem. hasAccess becomes true as soon as any metered paywall has been received,
     * and the listener is built from the box, this fragment and the current story.
     */
    override fun showConversionBox(storyViewItem: ArticleViewItem) {
        activity ?: return
        val story: ArticleViewItem = story as? ArticleViewItem ?: return
        htmlReaderInterface!!
            .conversionBox
            .apply {
                setData(
                    articleViewItem = story,
                    hasAccess = meteredPaywall != null
                )
                setOnConversionBoxListener(
                    ConversionBoxListener(
                        conversionBox = this,
                        storyViewFragment = this@StoryViewFragment,
                        storyViewItem = story
                    )
                )
                show()
            }
    }

    /**
     * All fields come from the given story; the event name is resolved from string resources at
     * call time.
     */
    override fun trackConversionBoxOpened(story: ArticleViewItem) {
        trackConversionBoxEvent(
            publicationId = story.publicationId.toString(),
            issueId = story.issueId.toString(),
            articleId = story.storyId.toString(),
            articleName = story.articleName,
            publicationName = story.publicationName,
            eventName = getString(R.string.zsdk_an_event_conversion_box_open),
            showAd = false,
            uniqueStoryId = story.uniqueStoryId
        )
    }

    /**
     * Logs only when the fragment has a story: the ids are read from the fragment's own story,
     * while the names and unique id come from the argument.
     */
    override fun trackConversionBoxClose(story: ArticleViewItem) {
        this.story?.apply {
            trackConversionBoxEvent(
                publicationId = publicationId.toString(),
                issueId = issueId.toString(),
                articleId = storyId.toString(),
                articleName = story.articleName,
                publicationName = story.publicationName,
                eventName = getString(R.string.zsdk_an_action_conversion_box_close),
                showAd = false,
                uniqueStoryId = story.uniqueStoryId
            )
        }
    }

    /**
     * Shows the header and fills it. Only ArticleViewItem stories also get
     * PaywallFinishedAnalytics, built from the story's ids and names plus the paywall's article
     * name; other story types are set up without it.
     */
    override fun showMeteredPaywallHeader(
        meteredPaywall: MeteredPaywall,
        position: Int,
        totalPages: Int,
        sourceScreen: String
    ) {
        // Read once before the view is filled, so both branches receive the same login state.
        val isUserLogged = presenter.isUserLogged()
        binding.meteredPaywallView.apply {
            show()

            val story = this@StoryViewFragment.story
            if (story is ArticleViewItem) {
                setData(
                    meteredPaywall = meteredPaywall,
                    publicationId = position,
                    articleId = totalPages,
                    sourceScreen = sourceScreen,
                    analytics = this@StoryViewFragment.meteredPaywallAnalytics,
                    finishedAnalytics = PaywallFinishedAnalytics(
                        story.issueId,
                        story.issueName,
                        story.publicationId,
                        story.publicationName,
                        story.storyId,
                        meteredPaywall.articleName,
                        story.uniqueStoryId
                    ),
                    isUserLogged = isUserLogged
                )
            } else {
                setData(
                    meteredPaywall = meteredPaywall,
                    publicationId = position,
                    articleId = totalPages,
                    sourceScreen = sourceScreen,
                    analytics = this@StoryViewFragment.meteredPaywallAnalytics,
                    isUserLogged = isUserLogged
                )
            }
        }
    }

    override fun showLoading() {
        binding.progressBar.show()
        binding.readerWebview.invisible()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
        binding.readerWebview.show()
    }

    override fun showUnexpectedError() {
        // The isAdded guard avoids showing a toast with a null activity after detach.
        if (isAdded)
            Toast.makeText(activity, R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * The gradient overlay is shown while the web view fades out, shifting down by 180.
     */
    override fun showShadowPreviewArticle() {
        binding.shadowPreviewArticle.show()
        binding.readerWebview.fadeOut(translationY = 180F)
    }

    override fun hideShadowPreviewArticle() {
        binding.shadowPreviewArticle.hide()
    }

    /**
     * A null AdPage is logged as "false", and the unique story id is added only for
     * ArticleViewItem stories.
     */
    override fun trackClickReaderHyperlink(
        story: BaseStoryViewItem,
        page: Int,
        url: String,
        readingMode: ReadMode,
        AdPage: Boolean?
    ) {
        // The value type is String? so that a null unique story id can be stored in the same map.
        val parameters = hashMapOf<String, String?>(
            getString(R.string.zsdk_an_param_issue_id) to story.issueId.toString(),
            getString(R.string.zsdk_an_param_publication_id) to story.publicationId.toString(),
            getString(R.string.zsdk_an_param_article_id) to story.storyId.toString(),
            getString(R.string.zsdk_an_param_page) to page.toString(),
            getString(R.string.zsdk_an_param_url) to url,
            getString(R.string.zsdk_an_param_reading_mode) to readingMode.toString(),
            getString(R.string.zsdk_an_param_AdPage) to java.lang.Boolean.toString(AdPage ?: false),
        )

        if (story is ArticleViewItem) {
            parameters[getString(R.string.an_param_unique_story_id)] =
                story.uniqueStoryId
        }

        AnalyticsTracker.logEvent(
            eventName = getString(R.string.zsdk_an_action_click_reader_hyperlink),
            customData = parameters
        )
    }

    override fun hideMeteredPaywallHeader() {
        binding.meteredPaywallView.hide()
    }

    private fun onSubscribeChangeFontEvent() {
        onSubscribeEvent<Event.ChangeFontEvent> { event ->
            changeFontSize(event.newFontSize)
        }
    }

    private fun onSubscribeChangeThemeMode() {
        onSubscribeEvent<Event.ChangeThemeModeEvent> { event ->
            changeViewMode(event.newTheme)
        }
    }

    /**
     * reified T supplies the event class at runtime, and crossinline allows the action inside the
     * launched coroutine. viewLifecycleOwner is only available from onCreateView onward, so this
     * must not be called earlier.
     */
    private inline fun <reified T : Event> onSubscribeEvent(crossinline action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            eventManager.subscribe(T::class.java) {
                action(it)
            }
        }
    }

    private fun onSubscribeStoryAvailable() {
        onSubscribeEvent<Event.StoryAvailableEvent> { event ->
            loadStory(event)
        }
    }

    private fun onSubscribeArticleAvailable() {
        onSubscribeEvent<Event.ArticleAvailableEvent> { event ->
            loadStory(event)
        }
    }

    /**
     * Connection errors and all other errors get different snackbar messages, and the loading
     * indicator is hidden in both cases so the spinner does not stay on.
     */
    private fun onSubscribeErrorEvent() {
        onSubscribeEvent<Event.ErrorEvent> { event ->
            when (event.exception.isConnectionError()) {
                true -> {
                    this@StoryViewFragment.showSnackbar(
                        getString(R.string.zsdk_connection_error_message),
                        Snackbar.LENGTH_SHORT
                    )?.show()
                }

                else -> {
                    this@StoryViewFragment.showSnackbar(
                        getString(R.string.zsdk_unexpected_error_message),
                        Snackbar.LENGTH_SHORT
                    )?.show()
                }
            }

            hideLoading()
        }
    }

    /**
     * Builds a top-to-bottom gradient from transparent to the theme colour, so the preview shadow
     * fades the text into the background.
     */
    private fun setPreviewBackgroundShadow(colorId: Int) {
        val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        val color2 = ContextCompat.getColor(requireContext(), colorId)

        binding.shadowPreviewArticle.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(color, color2)
        )
    }

    /**
     * A host that does not implement HtmlReaderActivityInterface makes attach fail with an
     * explicit message; ArticleReaderInterface is optional.
     */
    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
            if (context is ArticleReaderInterface) {
                articleReaderInterface = context
            }
        } catch (exception: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    /**
     * A story event only marks completion and reloads when its ids match the current story; the
     * stored item itself is kept.
     */
    private fun loadStory(event: Event.StoryAvailableEvent) {
        if (isCurrentArticle(event.issueId, event.storyId)) {
            loadStoryWhenIsCompleted()
        }
    }

    /**
     * The story is replaced and handed to the presenter before the paywall callback and the
     * reload, so both act on the new article. Events for other ids are ignored.
     */
    private fun loadStory(event: Event.ArticleAvailableEvent) {
        val article = event.article
        if (isCurrentArticle(article.issueId, article.storyId)) {
            story = article
            presenter.setStoryViewItem(story)
            meteredPaywall = event.meteredPaywall
            presenter.onMeteredPaywallLoaded(meteredPaywall, story, sourceScreen)
            loadStoryWhenIsCompleted()
        }
    }

    /**
     * Only a StoryViewItem carries the completed flag; other story types just trigger a reload.
     */
    private fun loadStoryWhenIsCompleted() {
        (story as? StoryViewItem)?.apply { completed = true }
        presenter.loadStory()
    }

    /**
     * When story is null, both comparisons are null against an Int, so the result is false and no
     * event is accepted.
     */
    private fun isCurrentArticle(issueId: Int, storyId: Int) =
        story?.issueId == issueId && story?.storyId == storyId

    /**
     * The unique story id is stored under a literal key rather than a string resource, and it may
     * be null in the map.
     */
    private fun trackConversionBoxEvent(
        publicationId: String,
        issueId: String,
        articleId: String,
        articleName: String,
        publicationName: String,
        eventName: String,
        showAd: Boolean,
        uniqueStoryId: String?,
    ) {
        val parameters = hashMapOf(
            getString(R.string.zsdk_an_param_publication_id) to publicationId,
            getString(R.string.zsdk_an_param_issue_id) to issueId,
            getString(R.string.zsdk_an_param_article_id) to articleId,
            getString(R.string.zsdk_an_param_article_name) to articleName,
            getString(R.string.zsdk_an_param_publication_name) to publicationName,
            "UniqueStoryId" to uniqueStoryId,
        )

        AnalyticsTracker.logEvent(
            eventName = eventName,
            customData = parameters
        )
    }

    companion object {
        private const val ARG_STORY = "ARG_STORY"
        private const val ARG_SOURCE_SCREEN = "ARG_SOURCE_SCREEN"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES"
        private const val READ_SCROLL_PROGRESS = "ARG_SCROLL_PERCENT"

        private fun Bundle.getPosition() = getInt(ARG_POSITION)

        /**
         * Returns null when no story was stored under the key.
         */
        private fun Bundle.getStory() = getParcelable<BaseStoryViewItem?>(ARG_STORY)

        private fun Bundle.getSourceScreen() = getString(ARG_SOURCE_SCREEN, "")

        private fun Bundle.getTotalPages() = getInt(ARG_TOTAL_PAGES)

        private fun Bundle.getReadScrollProgress() = getFloat(READ_SCROLL_PROGRESS)

        private fun Bundle.setPosition(value: Int) = putInt(ARG_POSITION, value)

        private fun Bundle.setStory(value: BaseStoryViewItem) = putParcelable(ARG_STORY, value)

        private fun Bundle.setSourceScreen(value: String) = putString(ARG_SOURCE_SCREEN, value)

        private fun Bundle.setTotalPages(value: Int) = putInt(ARG_TOTAL_PAGES, value)

        private fun Bundle.setReadScrollProgress(value: Float) =
            putFloat(READ_SCROLL_PROGRESS, value)

        /**
         * The values go into the arguments bundle so they survive recreation, since the system
         * rebuilds the fragment with the no-argument constructor and restores its arguments.
         */
        fun newInstanceOfStoryViewFragment(
            position: Int,
            totalPages: Int,
            story: BaseStoryViewItem,
            sourceScreen: String
        ): StoryViewFragment {
            return StoryViewFragment().apply {
                arguments = Bundle().apply {
                    setStory(story)
                    setPosition(position)
                    setTotalPages(totalPages)
                    setSourceScreen(sourceScreen)
                }
            }
        }
    }
}
