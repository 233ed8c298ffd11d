/*
 * Shows an issue's stories as horizontally paged HTML articles, ads, a cover and a closing
 * thank-you page, and acts as the view half of a presenter contract. onCreate subscribes to
 * download and issue events and asks the presenter for stories; the presenter answers through
 * loadStories, which installs the pager adapter and jumps to storyId, and then calls back through
 * the navigateTo methods and toggleStoryDependantFeatures. Pager callbacks report page changes to
 * the presenter, time how long each article is read, and keep issueInformation.lastItemRead
 * current. Analytics calls build SparseArrays keyed by string resource ids and hand them to the
 * presenter.
 */
package com.calnovo.sdk.reader.presentation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.TextMode
import com.calnovo.sdk.reader.presentation.BaseReaderActivity.Companion.isSwitchMode
import com.calnovo.sdk.reader.presentation.BaseReaderActivity.Companion.setShowError
import com.calnovo.sdk.reader.presentation.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.reader.presentation.custom.AdvertisementBadge
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem
import com.calnovo.sdk.toc.presentation.TocLayout
import com.calnovo.sdk.toc.presentation.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.captureBitmap
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the presenter, and the activity registers itself as the listener for the bottom
 * bar, the tools, the pager and the ad badge, so those widgets call straight back into the methods
 * below.
 */
@AndroidEntryPoint
class HtmlReaderActivity : Hilt_HtmlReaderActivity(), HtmlReaderContract.View,
    ReaderBottomBar.BottomBarListeners, ViewPager.OnPageChangeListener,
    AdvertisementBadge.OnAdClickedListener, ReaderBottomBar.ToolsListener {

  /**
   * Hilt injects this during super.onCreate, so it must not be read earlier than that call in
   * onCreate.
   */
  @Inject
  override lateinit var mainPresenter: HtmlReaderContract.Presenter

  /**
   * Holds the story the reader is on or should jump to, with -1 meaning none. getExtras,
   * onRestoreInstanceState, table-of-contents clicks and toggleStoryDependantFeatures all
   * overwrite it.
   */
  internal var storyId: Int = 0
  /**
   * Stays null until loadStories runs. It is indexed by the pager's current item, so both must
   * come from the same list.
   */
  internal var stories: List<BaseStoryViewItem>? = null

  /**
   * Holds the pager item at which onPageScrolled last reported a change, or -1 once the scroll has
   * settled back on the current item.
   */
  private var previousCurrentPage = INVALID_LAST_PAGE_READ
  override var showMenuHowToNavigate = true

  /**
   * Both page-type checks index stories by the pager's current item, so they assume that item lies
   * within the list.
   */
  private val currentPageIsThankYou: Boolean
    get() = (stories != null && stories!!.isNotEmpty()
        && stories!![binding.viewpagerHtmlReader.currentItem] is ThankYouViewItem)

  /**
   * Gates article-read tracking so that ad, cover and thank-you pages never produce a reading-time
   * event.
   */
  private val currentStoryIsArticle: Boolean
    get() = (stories != null && stories!!.isNotEmpty()
        && stories!![binding.viewpagerHtmlReader.currentItem] is StoryViewItem)

  /**
   * Start time in milliseconds of the current reading stretch. It is reset on resume and whenever
   * scrolling goes idle, and it is read by trackEventArticleRead.
   */
  private var readingTimeStart: Long = 0

  override fun close() {
    finish()
  }

  override fun closeReader() {
    finish()
  }

  override fun disableBottomBarButtons() {
    disableSwitchToPdfOption()
    binding.bottomBar.isTextToolsActionEnabled(false)
    binding.bottomBar.isViewModeActionEnabled(false)
  }

  override fun disableSwitchToPdfOption() {
    binding.bottomBar.isPdfModeActionEnabled(false)
  }

  override fun getCurrentStoryIndex(): Int {
    return binding.viewpagerHtmlReader.currentItem
  }

  /**
   * The starting story comes from the intent's STORY_ID, falling back to lastItemRead and then to
   * -1. For example, the two-argument getCallingIntent puts no STORY_ID, so getStoryId returns -1
   * and a lastItemRead of 42 makes storyId 42.
   */
  override fun getExtras(intent: Intent?) {
    super.getExtras(intent)
    val lastPageRead = issueInformation.lastItemRead ?: -1
    storyId = intent?.extras?.let { getStoryId(it) } ?: -1
    if (storyId == -1) {
      storyId = lastPageRead
    }
  }

  override val source: String
    get() = getString(R.string.zsdk_an_value_source_reader)

  /**
   * This is null while no adapter is set or the adapter is of another type.
   */
  override val story: StoryViewItem?
    get() = (binding.viewpagerHtmlReader.adapter as? HtmlReaderFragmentPagerAdapter)
        ?.getStory(binding.viewpagerHtmlReader.currentItem)

  override fun hideAdvertBadge() {
    setAdvertBadgeVisibility(false)
  }

  override fun isShowingError(): Boolean {
    return errorSnackBar?.isShown ?: false
  }

  /**
   * Each call builds a fresh adapter, which can happen more than once because IssueStartedEvent
   * reloads stories. The presenter then resolves storyId and calls back one of the navigateTo
   * methods.
   */
  override fun loadStories(stories: List<BaseStoryViewItem>) {
    this.stories = stories
    binding.viewpagerHtmlReader.adapter =
        HtmlReaderFragmentPagerAdapter(supportFragmentManager, stories, source)
    mainPresenter.navigateToStory(storyId)
  }

  /**
   * Jumps without animation. Bookmarking is turned off for ads, and the downloader is asked to
   * favour downloadFileIndex.
   */
  override fun navigateToAd(index: Int, downloadFileIndex: Int) {
    binding.viewpagerHtmlReader.setCurrentItem(index, false)
    binding.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(index))
    binding.bottomBar.disableBookmark()
    setDownloadStatus(downloadFileIndex)
  }

  /**
   * The cover gets no reading-progress update, and the download priority falls back to index 0.
   */
  override fun navigateToCoverImage(index: Int) {
    binding.viewpagerHtmlReader.setCurrentItem(index, false)
    binding.bottomBar.disableBookmark()
    setDownloadStatus()
  }

  /**
   * The presenter hears of the selection before the pager moves. Because setCurrentItem fires
   * onPageSelected when the item changes, onStorySelected can run twice for a single jump.
   */
  override fun navigateToStory(index: Int, downloadFileIndex: Int, hasBookmarks: Boolean) {
    currentPageHasBookmarks = hasBookmarks
    mainPresenter.onStorySelected(index)
    binding.viewpagerHtmlReader.setCurrentItem(index, false)
    binding.bottomBar.setBookmarkStatus(hasBookmarks)
    binding.bottomBar.setReadingProgress(mainPresenter.getReadingProgress(index))
    setDownloadStatus(downloadFileIndex)
  }

  override fun onAdClickedListener() {
    mainPresenter.onAdLinkClicked()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    readerAnalytics.trackActionReaderClosing(issueInformation, ReadMode.TEXT)
  }

  /**
   * Shows the bars, lets the presenter toggle the bookmark, then broadcasts BookmarkEvent on
   * readerScope.
   */
  override fun onBookmarkClicked() {
    showBars()
    mainPresenter.onBookmarkSelected()
    readerScope.launch {
      eventManager.invokeEvent(Event.BookmarkEvent)
    }
  }

  override fun onClickMenuHowToNavigate() {
    super.onClickMenuHowToNavigate()
    mainPresenter.navigateToHowTo()
  }

  /**
   * Event subscriptions are registered before stories are requested. The opening is tracked only
   * when there is no saved error state and the extras are not marked as a mode switch, so coming
   * over from another reading mode is not counted as a new opening.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onSubscribeEvents()
    mainPresenter.loadStories()
    if (errorInReader(savedInstanceState)) {
      showRetrySnackbar()
    } else {
      val extras = intent.extras
      if (extras == null || !extras.isSwitchMode()) {
        readerAnalytics.trackActionReaderOpening(issueInformation)
      }
    }
    setupBottomBar()
    setupViewPager()
    setupTocLayout()
  }

  override fun onDarkThemeSelected() {
    super.onDarkThemeSelected()
    binding.tocLayout.onDarkThemeSelected()
  }

  /**
   * Reading time is reported only on a real destroy and not on a configuration change such as
   * rotation, where the activity is recreated. The dialog reference is cleared before super runs.
   */
  override fun onDestroy() {
    if (!isChangingConfigurations) {
      trackEventArticleRead()
    }
    textToolsDialog = null
    super.onDestroy()
  }

  override fun onGreyThemeSelected() {
    super.onGreyThemeSelected()
    binding.tocLayout.onGreyThemeSelected()
  }

  override fun onLightThemeSelected() {
    super.onLightThemeSelected()
    binding.tocLayout.onLightThemeSelected()
  }

  /**
   * Dragging reports the page being left, because currentItem still points at it, and idle starts
   * timing the new page. For example, going idle at 1000 ms and dragging at 6000 ms reports the
   * current storyId with a start of 1000.
   */
  override fun onPageScrollStateChanged(state: Int) {
    when (state) {
      ViewPager.SCROLL_STATE_DRAGGING -> trackEventArticleRead()
      ViewPager.SCROLL_STATE_IDLE -> readingTimeStart = System.currentTimeMillis()
    }
  }

  /**
   * For example, with currentItem 4 and callbacks reporting position 3, the presenter gets one
   * onPageScrolled(3) and previousCurrentPage becomes 4. Later callbacks at position 3 are skipped
   * until one at position 4 resets the value to -1. Reaching the thank-you page marks the issue as
   * finished.
   */
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    val viewpagerCurrentItem = binding.viewpagerHtmlReader.currentItem
    // Rastreia apenas o primeiro evento `onPageScrolled` de cada troca de página
    if (viewpagerCurrentItem != position && viewpagerCurrentItem != previousCurrentPage) {
      mainPresenter.onPageScrolled(position)
      setLastStoryRead()
      previousCurrentPage = viewpagerCurrentItem
    }
    if (viewpagerCurrentItem == position) {
      previousCurrentPage = INVALID_LAST_PAGE_READ
    }
    if (currentPageIsThankYou) {
      issueInformation.isFinishedReading = true
    }
  }

  override fun onPageSelected(position: Int) {
    mainPresenter.onStorySelected(position)
  }

  /**
   * Tracking runs first so that it records the current page and storyId before the presenter
   * switches modes. The countdown flag is passed along, and storyId is then stored as the last
   * item read.
   */
  override fun onReaderModeChanged(currentReadMode: ReadMode, selectedReadMode: ReadMode) {
    showBars()
    trackChangeToPdfAction()
    mainPresenter.onPdfReaderModeClicked(readerTimerManager.isCountDownEventSent)
    issueInformation.lastItemRead = storyId
  }

  /**
   * This runs after onCreate, so it replaces the storyId chosen in getExtras. A bundle without the
   * key yields -1.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    storyId = getStoryId(savedInstanceState)
    super.onRestoreInstanceState(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    readingTimeStart = System.currentTimeMillis()
  }

  /**
   * lastItemRead is refreshed before it is saved, so an ad page saves its adId rather than
   * storyId. If lastItemRead is null, no id is saved and restoring gives -1.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.setShowError(isShowingError())
    setLastStoryRead()
    issueInformation.lastItemRead?.let { setStoryId(outState, it) }
  }

  override fun onSepiaThemeSelected() {
    super.onSepiaThemeSelected()
    binding.tocLayout.onSepiaThemeSelected()
  }

  override fun onTableOfContentsClicked() {
    binding.tocLayout.show()
    trackClickOverview()
  }

  override fun onTextToolsClicked() {
    mainPresenter.onTextToolsClicked()
  }

  override fun setReadingProgress(progress: Float) {
    binding.bottomBar.setReadingProgress(progress)
  }

  override fun showRetryView() {
    binding.bottomBar.hideProgressBar()
    showRetrySnackbar()
  }

  override fun showSwitchToPdfOption() {
    binding.bottomBar.isPdfModeActionEnabled(true)
    binding.bottomBar.enableReadMode()
  }

  override fun showTextTools() {
    showBars()
    showTextToolsDialog(currentReaderTheme)
  }

  override fun showUnexpectedError() {
    Toast.makeText(this, R.string.zsdk_unexpected_error_message, Toast.LENGTH_LONG).show()
  }

  override fun toggleBookmarkMenu(isStoryBookmarked: Boolean) {
    currentPageHasBookmarks = isStoryBookmarked
    trackingToogleBookmark(isStoryBookmarked)
    binding.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
  }

  /**
   * Read mode is disabled when the page has links and enabled otherwise. Ads get no bookmark
   * button but do get the badge, and the badge's link action follows hasExternalLink.
   */
  override fun toggleStoryDependantFeatures(
      storyId: Int,
      isStoryBookmarked: Boolean,
      isStoryAnAd: Boolean,
      doesThisPageHaveAnyLinks: Boolean,
      hasExternalLink: Boolean,
  ) {
    this.storyId = storyId
    currentPageHasBookmarks = isStoryBookmarked
    if (doesThisPageHaveAnyLinks) {
      binding.bottomBar.disableReadMode()
    }
    if (isStoryAnAd) {
      binding.bottomBar.disableBookmark()
    } else {
      binding.bottomBar.setBookmarkStatus(currentPageHasBookmarks)
    }
    if (!doesThisPageHaveAnyLinks) {
      binding.bottomBar.enableReadMode()
    }
    setAdvertBadgeVisibility(isStoryAnAd)
    binding.advertBadge.setAdLinkActionEnabled(this, hasExternalLink)
  }

  /**
   * Keys are string resource ids and values are strings, the same shape used by every tracking
   * helper here.
   */
  override fun trackActionAdIsShown(issueInformation: IssueInformation) {
    val data = SparseArray<String>()
    data.put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
    data.put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
    mainPresenter.trackActionAdIsShown(data)
  }

  override fun trackChangeArticle(publicationId: Int, issueId: Int, storyId: Int) {
    val data = SparseArray<String>()
    data.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
    data.put(R.string.zsdk_an_param_issue_id, issueId.toString())
    data.put(R.string.zsdk_an_param_article_id, storyId.toString())
    mainPresenter.trackChangeArticle(data)
  }

  /**
   * Nullable values become the text "null" through toString, for example when issueInformation or
   * isAd is null.
   */
  override fun trackClickReaderHyperlink(
      issueInformation: IssueInformation?,
      currentPage: Int,
      articleId: Int,
      link: String?,
      readerMode: ReadMode,
      isAd: Boolean?,
  ) {
    val data = SparseArray<String>()
    data.put(R.string.zsdk_an_param_issue_id, issueInformation?.issueId.toString())
    data.put(R.string.zsdk_an_param_publication_id, issueInformation?.publicationId.toString())
    data.put(R.string.zsdk_an_param_article_id, articleId.toString())
    data.put(R.string.zsdk_an_param_page, currentPage.toString())
    data.put(R.string.zsdk_an_param_url, link)
    data.put(R.string.zsdk_an_param_reading_mode, readerMode.toString())
    data.put(R.string.zsdk_an_param_AdPage, isAd.toString())
    mainPresenter.trackClickHyperlink(data)
  }

  /**
   * Passes both storyId and the pager page index, which are separate numbers.
   */
  override fun trackOnTextToolsClicked() {
    readerAnalytics.trackOnTextToolsClicked(
        issueInformation.publicationId,
        issueInformation.issueId,
        ReadMode.TEXT,
        storyId,
        binding.viewpagerHtmlReader.currentItem
    )
  }

  private fun getArticleName(storyId: Int): String {
    return mainPresenter.getArticleNameByStoryId(storyId)
  }

  private fun onSubscribeDownloadError() {
    onSubscribeEvent<Event.DownloadErrorEvent> {
      showRetryView()
    }
  }

  private fun onSubscribeDownloadFinished() {
    onSubscribeEvent<Event.DownloadFinishedEvent> {
      // A finished download resets the progress bar to 0.
      binding.bottomBar.setDownloadProgress(0)
    }
  }

  private fun onSubscribeDownloadProgressEventCompleted() {
    onSubscribeEvent<Event.DownloadProgressEvent> {
      binding.bottomBar.setDownloadProgress(it.progress)
    }
  }

  private fun onSubscribeDownloadStoryAdCompleted() {
    onSubscribeEvent<Event.DownloadStoryAdCompletedEvent> {
      mainPresenter.onDownloadStoryAdCompleted(it)
    }
  }

  private fun onSubscribeDownloadStoryCompleted() {
    onSubscribeEvent<Event.DownloadStoryCompletedEvent> {
      mainPresenter.onDownloadStoryCompleted(it)
    }
  }

  /**
   * Registered once from onCreate. Download progress, finish and error update the bottom bar,
   * completed downloads go to the presenter, and IssueStartedEvent reloads stories and rebuilds
   * the adapter.
   */
  private fun onSubscribeEvents() {
    onSubscribeIssueStarted()
    onSubscribeDownloadProgressEventCompleted()
    onSubscribeDownloadFinished()
    onSubscribeDownloadError()
    onSubscribeDownloadStoryCompleted()
    onSubscribeDownloadStoryAdCompleted()
  }

  private fun onSubscribeIssueStarted() {
    onSubscribeEvent<Event.IssueStartedEvent> {
      mainPresenter.loadStories()
    }
  }

  private fun setAdvertBadgeVisibility(isVisible: Boolean) {
    binding.advertBadge.setAdvertBadgeVisibility(isVisible)
  }

  /**
   * While the issue is incomplete, a DownloadChangePriorityEvent asks for downloadStoryIndex to be
   * fetched next in HTML mode. Otherwise the progress bar is just cleared.
   */
  private fun setDownloadStatus(downloadStoryIndex: Int = 0) {
    if (!issueInformation.isFullDownloaded) {
      readerScope.launch {
        eventManager.invokeEvent(
            Event.DownloadChangePriorityEvent(
                issueInformation.publicationId,
                issueInformation.issueId,
                TextMode.HTML,
                downloadStoryIndex
            )
        )
      }
    } else {
      binding.bottomBar.setDownloadProgress(0)
    }
  }

  /**
   * The size check skips a null list, an empty list and an out-of-range index. For example, with 5
   * stories where item 2 is a StoryAdViewItem with adId 900, lastItemRead becomes 900; any other
   * item records storyId.
   */
  private fun setLastStoryRead() {
    stories?.let {
      if (it.size > getCurrentStoryIndex()) {
        issueInformation.lastItemRead =
            if (it[getCurrentStoryIndex()] is StoryAdViewItem) (it[getCurrentStoryIndex()] as StoryAdViewItem).adId
            else storyId
      }
    }
  }

  /**
   * The casts pick which setElementsListeners overload receives the activity, so it is registered
   * under both interfaces. Bookmark availability comes from the SDK preferences, and the view-mode
   * action is shown only when the issue allows PDF.
   */
  private fun setupBottomBar() {
    binding.bottomBar.apply {
      setElementsListeners(this@HtmlReaderActivity as ReaderBottomBar.BottomBarListeners)
      setElementsListeners(this@HtmlReaderActivity as ReaderBottomBar.ToolsListener)
      setReadingMode(ReadMode.TEXT)
      setElements(true, CalnovoPro.sdk().preferences.isBookmarkEnabled, true, true)
      setViewModeVisibility(issueInformation.isAllowPdf)
    }
  }

  /**
   * storyId is set before the presenter navigates, so the jump uses the tapped item, and the table
   * of contents then closes.
   */
  private fun setupTocLayout() {
    binding.tocLayout.setup(
        issueInformation,
        currentReaderTheme,
        object : TocLayout.OnClickTocItemListener {
          override fun onClicked(item: TocStoryView) {
            storyId = item.storyId
            mainPresenter.navigateToStory(storyId)
            binding.tocLayout.hide()
          }
        }
    )
  }

  private fun setupViewPager() {
    binding.viewpagerHtmlReader.addOnPageChangeListener(this)
  }

  /**
   * Retry passes the pager's current item as both index and download index, with no bookmark, then
   * restarts the downloader.
   */
  private fun showRetrySnackbar() {
    showRetrySnackbar(binding.coordinatorLayout) {
      navigateToStory(binding.viewpagerHtmlReader.currentItem, getCurrentStoryIndex(), false)
      mainPresenter.startDownloader()
    }
  }

  private fun trackChangeToPdfAction() {
    val data = SparseArray<String>()
    data.put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
    data.put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
    data.put(R.string.zsdk_an_param_page, binding.viewpagerHtmlReader.currentItem.toString())
    data.put(R.string.zsdk_an_param_article_id, storyId.toString())
    mainPresenter.trackChangeToPdfAction(data)
  }

  /**
   * Uses the current storyId and readingTimeStart, and only on StoryViewItem pages.
   */
  private fun trackEventArticleRead() {
    if (currentStoryIsArticle) {
      val articleName = getArticleName(storyId)
      readerAnalytics.trackEventArticleRead(issueInformation, storyId, articleName, readingTimeStart)
    }
  }

  /**
   * Only removals carry the source-screen parameter. Additions send just the issue, publication
   * and article ids.
   */
  private fun trackingToogleBookmark(isBookmarkActive: Boolean) {
    val data = SparseArray<String>()
    data.put(R.string.zsdk_an_param_issue_id, issueInformation.issueId.toString())
    data.put(R.string.zsdk_an_param_publication_id, issueInformation.publicationId.toString())
    data.put(R.string.zsdk_an_param_article_id, storyId.toString())
    if (isBookmarkActive) {
      mainPresenter.trackArticleBookmarkAdded(data)
    } else {
      data.put(R.string.zsdk_an_param_sourcescreen, getString(R.string.zsdk_an_value_sourcescreen_reader))
      mainPresenter.trackArticleBookmarkRemoved(data)
    }
  }

  /**
   * Stops any running animation, screenshots the root view, and crops off the toolbar at the top
   * and the bottom bar below. For example, a 1080x1920 view with a 150 toolbar and a 200 bar crops
   * from y 150 with height 1570. createBitmap throws if that height is not positive. The size
   * comes from orientation-specific dimensions, and FIT_XY stretches the bitmap to fill it.
   */
  override fun animateBookmarkSet() {
    binding.bookmarkAnimation.stop()
    val view = binding.viewpagerHtmlReader.rootView
    val bitmap = Bitmap.createBitmap(
        view.captureBitmap(),
        0,
        binding.htmlToolbar.height,
        view.width,
        view.height - (binding.bottomBar.height + binding.htmlToolbar.height)
    )
    binding.bookmarkAnimation.setImageBitmap(bitmap)
    binding.bookmarkAnimation.scaleType = ImageView.ScaleType.FIT_XY
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      binding.bookmarkAnimation.layoutParams.width = resources.getDimension(
          R.dimen.zsdk_bookmark_animation_landscape_width).toInt()
      binding.bookmarkAnimation.layoutParams.height = resources.getDimension(
          R.dimen.zsdk_bookmark_animation_landscape_height).toInt()
    } else {
      binding.bookmarkAnimation.layoutParams.width = resources.getDimension(
          R.dimen.zsdk_bookmark_animation_portrait_width).toInt()
      binding.bookmarkAnimation.layoutParams.height = resources.getDimension(
          R.dimen.zsdk_bookmark_animation_portrait_height).toInt()
    }
    binding.bookmarkAnimation.play()
  }

  /**
   * EXTRA_STORY_ID is the key for both intent extras and saved state, and -1 is the default when
   * it is absent.
   */
  companion object {

    private const val EXTRA_STORY_ID = "STORY_ID"
    private const val INVALID_LAST_PAGE_READ = -1

    private fun getStoryId(bundle: Bundle): Int {
      return bundle.getInt(EXTRA_STORY_ID, INVALID_LAST_PAGE_READ)
    }

    private fun setStoryId(bundle: Bundle, storyId: Int) {
      bundle.putInt(EXTRA_STORY_ID, storyId)
    }

    /**
     * Builds the intent used for a mode switch, carrying the story, the error flag, the switch
     * marker and the countdown state. FLAG_ACTIVITY_NEW_TASK allows starting it from a
     * non-activity context.
     */
    fun getCallingIntent(
        context: Context,
        storyId: Int,
        issueInformation: IssueInformation,
        showError: Boolean,
        countDownEventSent: Boolean
    ): Intent {
      val intent = Intent(context, HtmlReaderActivity::class.java)
      intent.putExtra(EXTRA_STORY_ID, storyId)
      intent.putExtra("ISSUE_INFORMATION", issueInformation)
      intent.putExtra("SHOW_ERROR", showError)
      intent.putExtra("SWITCH_MODE", true)
      intent.putExtra("COUNTDOWN_SENT", countDownEventSent)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      return intent
    }

    /**
     * Carries no story id, so getExtras falls back to the issue's lastItemRead.
     */
    fun getCallingIntent(context: Context, issueInformation: IssueInformation): Intent {
      val intent = Intent(context, HtmlReaderActivity::class.java)
      intent.putExtra("ISSUE_INFORMATION", issueInformation)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      return intent
    }
  }
}
