/*
 * Shows a swipeable pager of articles built from a list of issue and article id pairs passed in
 * the intent, and hands loading, saving, sharing and tracking to an injected presenter.
 * getCallingIntent packs the list, start position, source screen, paywall call-to-action and
 * optional swipe input into extras. onCreate reads them, or the saved-state copy, and passes them
 * to the presenter; loadStories then builds the pager adapter, and onArticleLoaded records each
 * article as it arrives. Each page change tracks reading time, loads the selected article and may
 * fetch more articles through the configured swipe listener, adding them to both the adapter and
 * the presenter. onSaveInstanceState writes the position, the grown list and the swipe input back
 * so a recreated activity resumes on the same page.
 */
package com.calnovo.sdk.article.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.domain.model.asFullType
import com.calnovo.sdk.article.domain.model.asPreviewType
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.article.presentation.model.EmptyArticleViewItem
import com.calnovo.sdk.article.presentation.model.PreviewArticleViewItem
import com.calnovo.sdk.article.presentation.viewmodel.UnlockModuleVM
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.utils.SlideAnimation
import com.calnovo.sdk.reader.presentation.ReaderTimerManager
import com.calnovo.sdk.reader.presentation.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.hide
import app.ui.util.isVisible
import app.ui.util.show
import app.ui.util.toArrayList
import kotlinx.coroutines.launch
import share.ShareArticleData
import javax.inject.Inject

/**
 * Hilt injects its fields through the generated base class; the activity also serves as the bottom
 * bar's tools listener and as the presenter's view.
 */
@AndroidEntryPoint
@Suppress("TooManyFunctions")
class ArticleReaderActivity : Hilt_ArticleReaderActivity(), ReaderBottomBar.ToolsListener,
    ArticleReaderInterface, ArticleReaderContract.View {

    companion object {
        /**
         * The same keys are used for intent extras and the saved-state bundle, so the Bundle
         * accessors below read either source alike.
         */
        private const val EXTRA_ARTICLES_LIST = "ARTICLES_LIST"
        private const val EXTRA_ARTICLE_POSITION = "ARTICLE_POSITION"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val EXTRA_METERED_PAYWALL_CTA = "METERED_PAYWALL_CTA"
        private const val EXTRA_IS_METERED_PAYWALL = "IS_METERED_PAYWALL"
        private const val EXTRA_ARTICLE_SWIPE_INPUT = "ARTICLE_SWIPE_INPUT"

        /**
         * getInt yields 0 when the key is absent, so a missing position opens the first page.
         */
        private var Bundle.articlePosition: Int
            get() = getInt(EXTRA_ARTICLE_POSITION)
            set(value) = putInt(EXTRA_ARTICLE_POSITION, value)

        /**
         * The list is copied into an ArrayList because the Bundle API stores only that type; a
         * null list reads back as null, which initArticles turns into an empty list.
         */
        private var Bundle.articlesList: List<IssueArticleId>?
            get() = getParcelableArrayList(EXTRA_ARTICLES_LIST)
            set(value) = putParcelableArrayList(EXTRA_ARTICLES_LIST, value?.toArrayList())

        private val Bundle.sourceScreen: String
            get() = getString(EXTRA_SOURCE_SCREEN, "")

        private val Bundle.meteredPaywallCta: String
            get() = getString(EXTRA_METERED_PAYWALL_CTA, "")

        /**
         * getBoolean yields false when the key is absent.
         */
        private val Bundle.isMeteredPaywall: Boolean
            get() = getBoolean(EXTRA_IS_METERED_PAYWALL)

        private var Bundle.articleSwipeInput: ArticleSwipeInput?
            get() = getSerializable(EXTRA_ARTICLE_SWIPE_INPUT) as ArticleSwipeInput?
            set(value) = putSerializable(EXTRA_ARTICLE_SWIPE_INPUT, value)

        /**
         * Wraps one article into a one-element list opened at position 0; no swipe input is
         * passed, so checkEmitLoadNextPage never loads more for such an intent.
         */
        fun getCallingIntent(
            context: Context,
            issueId: Int,
            articleId: Int,
            sourceScreen: String,
            meteredPaywallCta: String?
        ): Intent =
            getCallingIntent(
                context,
                listOf(IssueArticleId(issueId, articleId)),
                position = 0,
                sourceScreen = sourceScreen,
                meteredPaywallCta = meteredPaywallCta
            )

        fun getCallingIntent(
            context: Context,
            issueArticleIdList: List<IssueArticleId>,
            position: Int = 0,
            sourceScreen: String,
            meteredPaywallCta: String?,
            articleSwipeInput: ArticleSwipeInput? = null
        ): Intent = Intent(context, ArticleReaderActivity::class.java).apply {
            putParcelableArrayListExtra(EXTRA_ARTICLES_LIST, issueArticleIdList.toArrayList())
            putExtra(EXTRA_ARTICLE_POSITION, position)
            putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            putExtra(EXTRA_METERED_PAYWALL_CTA, meteredPaywallCta)
            // Metered-paywall mode is not a separate argument: it is true exactly when a
            // call-to-action is supplied.
            putExtra(EXTRA_IS_METERED_PAYWALL, meteredPaywallCta != null)
            putExtra(EXTRA_ARTICLE_SWIPE_INPUT, articleSwipeInput)
        }
    }

    @Inject
    override lateinit var mainPresenter: ArticleReaderContract.Presenter

    /**
     * Assigned only in loadStories; restartAdapter reads it, so loadStories must have run before
     * that call.
     */
    lateinit var adapter: HtmlReaderFragmentPagerAdapter
    override var isArticleSwiped: Boolean = false
    /**
     * The getter ignores the stored value and reads true exactly when a share action listener is
     * registered in the SDK preferences.
     */
    override var showMenuShare: Boolean = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null

    /**
     * Created in showPreviewDialog; while null, theme updates and close observation are skipped.
     */
    private var unlockModuleVM: UnlockModuleVM? = null
    /**
     * The last article passed to onArticleLoaded; the save, share, tracking and conversion actions
     * do nothing while it is null.
     */
    private var currentArticle: ArticleInformation? = null
    /**
     * Seeded from the intent or saved state, updated on each page selection, and written back to
     * the pager in loadStories and onResume.
     */
    private var currentPosition = 0
    /**
     * Number of pages before the end that triggers loading more; with 10 pages, lastPosition is 9
     * and position > 8 fires only on index 9.
     */
    private val offset = 1
    /**
     * Paused and resumed with the lifecycle, read and reset on every page change, and read once
     * more when the activity is finally destroyed.
     */
    private val articleReadingTimeManager = ReaderTimerManager()
    internal var articleSwipeInput : ArticleSwipeInput? = null

    override val source: String
        get() = intent.extras?.sourceScreen ?: ""

    /**
     * The safe cast yields null when the pager has no adapter or one of another type.
     */
    override val story: StoryViewItem?
        get() = (binding.viewpagerHtmlReader.adapter as? HtmlReaderFragmentPagerAdapter)
            ?.getStory(binding.viewpagerHtmlReader.currentItem)

    private fun hideConversionBox() = binding.conversionBox.hide()

    /**
     * Runs only when the intent has extras; saved state is preferred so a recreated activity keeps
     * articles added by swiping, while the metered flag always comes from the intent.
     */
    private fun initArticles(savedInstanceState: Bundle?) {
        intent.extras?.let {
            val state = savedInstanceState ?: it
            val articles = state.articlesList ?: listOf()
            val position = state.articlePosition
            articleSwipeInput = state.articleSwipeInput
            currentPosition = position
            mainPresenter.setArticles(articles, position, it.isMeteredPaywall)
        }
    }

    /**
     * Clearing and reassigning the same adapter forces the pager to drop its pages and build them
     * again.
     */
    private fun restartAdapter() {
        binding.run {
            viewpagerHtmlReader.adapter = null
            viewpagerHtmlReader.adapter = (adapter)
        }
    }

    /**
     * The bar starts hidden; enableBottomBar shows it later.
     */
    private fun setUpBottomBar() {
        binding.bottomBar.hide()
        binding.bottomBar.setElements(
            textTools = true
        )
        binding.bottomBar.setElementsListeners(this)
    }

    /**
     * Each call observes the new model's closeActivity with this activity as lifecycle owner, and
     * a true value finishes the reader.
     */
    private fun setupArticlesPreviewDialog(model: UnlockModuleVM) {
        unlockModuleVM = model
        binding.articlePreviewUnlock.root.show()
        binding.articlePreviewUnlock.setModel(unlockModuleVM)
        unlockModuleVM?.closeActivity?.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Both title and description take the publication name, while copy and image take the issue
     * name and cover.
     */
    private fun ArticleInformation.Full.toArticleViewItem() =
        ArticleViewItem(
            publicationId = publicationId,
            issueId = issueId,
            articleId = id,
            copy = issueName,
            image = issueCover,
            title = publicationName,
            description = publicationName,
            isFeaturedArticle = isFeaturedArticle,
            uniqueStoryId = uniqueStoryId
        )

    private fun ArticleInformation.Preview.toPreviewArticleViewItem() =
        PreviewArticleViewItem(publicationId, issueId, id)

    private fun trackEventPaywall(article: ArticleInformation.Preview) {
        mainPresenter.trackEventPaywall(article)
    }

    // Asks the swipe listener for more articles once the pager gets close to its last page.
    fun checkEmitLoadNextPage(position: Int) {
        // Nothing happens unless a swipe listener is configured, a swipe input was supplied and
        // the pager has an adapter.
        CalnovoPro.configuration?.articleSwipeListener?.let { listener ->
            articleSwipeInput?.let { swipeInput ->
                binding.viewpagerHtmlReader.adapter?.let {
                    val lastPosition = it.count - 1
                    val articleList = mainPresenter.getArticleList()
                    // Example: with 3 pages, lastPosition is 2 and only position 2 (> 1) requests
                    // more.
                    val toMoveNext = position > lastPosition - offset
                    if (toMoveNext) {
                        readerScope.launch {
                            // The first value of the pair holds the new ids and the second holds
                            // the next page value for the following request.
                            val pair = listener.loadMore(swipeInput, articleList)
                            val articles = pair.first.map { articleId ->
                                EmptyArticleViewItem(articleId.issueId, articleId.articleId)
                            }

                            (binding.viewpagerHtmlReader.adapter as HtmlReaderFragmentPagerAdapter?)?.addArticles(articles)
                            // Stored so the next request continues from here and so
                            // onSaveInstanceState keeps it.
                            articleSwipeInput?.nextPage = pair.second
                            mainPresenter.addArticles(pair.first)
                        }
                    }
                }
            }
        }
    }

    override fun clickOnNavigateToIssueProfile(isViewed: Boolean) {
        // Only Full articles reach the listener; for a preview asFullType yields null and the
        // click is ignored.
        currentArticle?.asFullType()?.let { article ->
            CalnovoPro.sdk().preferences.conversionBoxActionListener?.onConversionBoxClicked(
                this,
                article,
                isViewed
            )
        }
    }

    override fun disableBottomBar() {
        setShowBottomBar(false)
        binding.bottomBar.hide()
    }

    override fun enableBottomBar() {
        setShowBottomBar(true)
        // Shows the bar only when the bars are on screen and the bottom bar is hidden, so the
        // slide animation does not replay.
        if (barsShown && !binding.bottomBar.isVisible()) {
            showBottomBar()
        }
    }

    override fun hidePreviewDialog() {
        binding.articlePreviewUnlock.root.hide()
    }

    override fun loadStories(stories: List<BaseStoryViewItem>) {
        // A new adapter is built on every call; then the saved position is restored and checked at
        // once, because a single-article list at position 0 (count 1, 0 > -1) already sits on its
        // last page.
        adapter = HtmlReaderFragmentPagerAdapter(supportFragmentManager, stories, source)
        binding.viewpagerHtmlReader.adapter = adapter
        binding.viewpagerHtmlReader.currentItem = currentPosition
        checkEmitLoadNextPage(binding.viewpagerHtmlReader.currentItem)
    }

    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        brightness: Int
    ) {
        super.loadTextToolsPreferences(fontSizeFromPreferences, themeFromPreferences, brightness)
        // Passes the current reader theme on to the preview module, if one is showing.
        unlockModuleVM?.updateTheme(currentReaderTheme)
    }

    override fun onArticleLoaded(position: Int, articleInformation: ArticleInformation) {
        currentArticle = articleInformation
        // Full and Preview articles map to different view items; the event is sent from
        // readerScope rather than directly.
        val articleViewItem: BaseStoryViewItem = when (articleInformation) {
            is ArticleInformation.Full -> articleInformation.toArticleViewItem()
            is ArticleInformation.Preview -> articleInformation.toPreviewArticleViewItem()
        }
        readerScope.launch {
            eventManager.invokeEvent(
                Event.ArticleAvailableEvent(articleViewItem, articleInformation.meteredPaywall)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun onClickMenuSaveArticle() {
        currentArticle?.let {
            mainPresenter.toggleSavedArticle(it)
        }
    }

    override fun onClickMenuShare() {
        // The image is the preview's image for Preview articles and the issue cover for Full ones.
        currentArticle?.let { article ->
            val data = ShareArticleData(
                title = article.title,
                issueName = article.issueName,
                publicationName = article.publicationName,
                publicationId = article.publicationId,
                issueId = article.issueId,
                articleId = article.id,
                image = article.asPreviewType()?.image ?: article.asFullType()?.issueCover,
                uniqueStoryId = article.uniqueStoryId
            )
            CalnovoPro.sdk().preferences.shareActionListener?.onShareArticle(this, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The open is tracked only when errorInReader returns false; setup continues either way.
        if (!errorInReader(savedInstanceState)) {
            mainPresenter.trackOpenExploreArticle()
        }
        setupToolbar()
        setUpBottomBar()
        // Articles are handed to the presenter before the page listener is attached.
        initArticles(savedInstanceState)

        binding.viewpagerHtmlReader.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                currentPosition = position
                isArticleSwiped = true
                // Time for the page being left is tracked before the timer is reset for the new
                // page.
                mainPresenter.trackEventArticleRead(articleReadingTimeManager.get())
                articleReadingTimeManager.reset()
                mainPresenter.loadArticle(
                    position,
                    intent.extras?.isMeteredPaywall ?: false
                )
                checkEmitLoadNextPage(position)
                hidePreviewDialog()
                hideConversionBox()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // savedArticle has three states: null hides the item, true shows the filled icon tinted
        // with the primary color, and false shows the outlined icon tinted for the current theme.
        val isSaved = savedArticle
        val item = menu.findItem(R.id.item_menu_save_article)
        item.isVisible = isSaved != null

        val newIcon = when (isSaved) {
            true -> {
                ContextCompat.getDrawable(this, R.drawable.ic_filled_saved)?.apply {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(this@ArticleReaderActivity, R.color.reader_primary_color)
                    )
                }
            }
            false -> {
                // Any theme other than sepia, dark and grey uses the high-emphasis color.
                val id = when (currentReaderTheme) {
                    ReaderTheme.SEPIA -> R.color.reader_sepia_secondary_text
                    ReaderTheme.DARK -> R.color.reader_dark_secondary_text
                    ReaderTheme.GREY -> R.color.reader_grey_secondary_text
                    else -> R.color.high_emphasis
                }
                ContextCompat.getDrawable(this, R.drawable.ic_outlined_saved)?.apply {
                    DrawableCompat.setTint(this, ContextCompat.getColor(this@ArticleReaderActivity, id))
                }
            }

            // null - hide menu item
            else -> {
                // Returns early so the icon is left unchanged while the item is hidden.
                return result
            }
        }

        item.icon = newIcon
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped during configuration changes, so a rotation neither closes the article nor
        // tracks its reading time a second time.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()
            mainPresenter.trackEventArticleRead(articleReadingTimeManager.get())
            mainPresenter.clearNetworkCache()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent goes only to getExtras; the article list and position are not read again
        // here.
        getExtras(intent)
    }

    override fun onPause() {
        super.onPause()
        articleReadingTimeManager.pause()
    }

    override fun onResume() {
        super.onResume()
        articleReadingTimeManager.resume()
        // When the presenter reports a logged-in user, the preview is dropped, pages are rebuilt,
        // the position is restored, and the current article is loaded again.
        if (mainPresenter.checkUserHasLogged()) {
            hidePreviewDialog()
            restartAdapter()
            binding.viewpagerHtmlReader.currentItem = currentPosition
            val position = binding.viewpagerHtmlReader.currentItem
            checkEmitLoadNextPage(position)
            mainPresenter.loadArticle(currentPosition, intent.extras?.isMeteredPaywall ?: false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These entries are what initArticles prefers over the intent on recreation; the list
        // comes from the presenter and so includes articles added by swiping.
        outState.articlePosition = binding.viewpagerHtmlReader.currentItem
        outState.articlesList = mainPresenter.getArticleList()
        outState.articleSwipeInput = articleSwipeInput
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    override fun sendEngagedReadingEvent(trackEvent: Boolean) {
        setReadingTimerCountdown(trackEvent)
    }

    override fun showBottomBar() {
        with(SlideAnimation) { binding.bottomBar.slideShowBottom() }
    }

    override fun showError(error: Throwable) {
        readerScope.launch {
            eventManager.invokeEvent(Event.ErrorEvent(error))
        }
    }

    override fun showPreviewDialog() {
        // Only Preview articles open the dialog; each call builds a new module with the current
        // theme and tracks a paywall event.
        val previewArticle = currentArticle?.asPreviewType()
        previewArticle?.let { article ->
            setupArticlesPreviewDialog(
                UnlockModuleVM(
                    applicationContext,
                    article,
                    currentReaderTheme
                )
            )
            trackEventPaywall(article)
        }
    }

    override fun showRetrySavedArticle(article: ArticleInformation) {
        Snackbar.make(
            binding.coordinatorLayout,
            R.string.zsdk_unexpected_error_message,
            Snackbar.LENGTH_SHORT
        ).setAction(
            R.string.zsdk_action_retry
        ) {
            // Retrying toggles the same article again through the presenter.
            mainPresenter.toggleSavedArticle(article)
        }.show()
    }

    override fun showSavedArticleState(isSaved: Boolean, showSnackBar: Boolean) {
        savedArticle = isSaved
        // Invalidating the menu makes onCreateOptionsMenu run again with the updated savedArticle
        // value.
        invalidateOptionsMenu()
        if (showSnackBar) {
            Snackbar.make(
                binding.coordinatorLayout,
                if (isSaved) R.string.saved_articles_add else R.string.saved_articles_delete,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showTextTools() {
        // Bars are shown first, then the dialog is built from the current theme, font size and
        // brightness, with this activity as its listener.
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            isTTSEnabled = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun trackOnTextToolsClicked() {
        // Nothing is tracked while no article has loaded; the read mode is always TEXT.
        currentArticle?.let { article ->
            readerAnalytics.trackOnTextToolsClicked(
                articleId = article.id,
                issueId = article.issueId,
                publicationId = article.publicationId,
                readMode = ReadMode.TEXT,
                uniqueStoryId = article.uniqueStoryId
            )
        }
    }
}
