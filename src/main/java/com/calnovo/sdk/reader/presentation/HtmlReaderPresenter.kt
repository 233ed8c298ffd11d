/*
 * Runs the text reader screen for one issue. loadStories reads the issue's stories, ads and page
 * mappings through the interactor. It builds an ordered list of view items and keeps it in
 * viewItems before passing it to the view. Later page selections, bookmark toggles, PDF switches
 * and ad link clicks look up their item in that cached list, by position or by the view's
 * currentStoryIndex. While the list is null most of them do nothing. Issue data is fetched from
 * the Provider on every access, and preference changes and analytics events go to the interactor,
 * the tracker or the view.
 */
package com.calnovo.sdk.reader.presentation

import android.util.SparseArray
import analytics.AnalyticsTracker
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.base.presentation.utils.StringUtils
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import com.calnovo.sdk.bookmarks.presentation.BookmarksPresenter
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.coverimage.presentation.CoverImageViewItem
import com.calnovo.sdk.reader.domain.HtmlReaderInteractor
import com.calnovo.sdk.reader.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.presentation.StoryViewItemCreator
import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import com.calnovo.sdk.story.presentation.model.StoryAdViewItem
import com.calnovo.sdk.story.presentation.model.StoryViewItem
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouViewItem
import java.sql.SQLException
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import timber.log.Timber

/**
 * Presenter for the HTML reader; bookmark persistence comes from the inherited BookmarksPresenter,
 * and the story id injected here is used only for font-size and theme tracking.
 */
@Suppress("TooManyFunctions")
internal class HtmlReaderPresenter @Inject constructor(
    private val issueInformationProvider: Provider<IssueInformation>,
    private val view: HtmlReaderContract.View,
    private val interactor: HtmlReaderInteractor,
    bookmarkInteractor: BookmarkInteractor,
    private val sdkNavigator: SdkNavigator,
    private val articleNavigator: ArticleNavigator,
    private val engineManager: CalnovoProEngine,
    @param:Named("hasThankYouPage") private val hasThankYouPage: Boolean,
    @param:Named("storyId") private val storyId: Int,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val userRepository: UserRepository,
    private val storyViewItemCreator: StoryViewItemCreator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val readerAnalytics: ReaderAnalytics
) : BookmarksPresenter(bookmarkInteractor, coroutineDispatchers),
    HtmlReaderContract.Presenter {

    /**
     * Reader pages in display order, set by loadStories; indexes from the view's pager are indexes
     * into this list.
     */
    private var viewItems: ArrayList<BaseStoryViewItem>? = null
    /**
     * Calls issueInformationProvider.get() on every read, so two reads within one method may
     * return different instances.
     */
    private val issueInformation get() = issueInformationProvider.get()
    /**
     * Handle of the ad-folio lookup started by onPdfReaderModeClicked, kept so a repeated click
     * can cancel the earlier lookup.
     */
    private var onPdfReaderModeClickedTask: CoroutineTask? = null

    /**
     * Does the same as saveScreenBrightnessValue: both only store the value through the
     * interactor.
     */
    override fun setScreenBrightness(brightness: Int) {
        interactor.saveScreenBrightnessOnPreferences(brightness)
    }

    /**
     * Pushes the three stored text-tool settings to the view in one call, so it sees font size,
     * theme and brightness together.
     */
    override fun loadViewMode() {
        view.loadTextToolsPreferences(
            interactor.getFontSizeFromPreferences(),
            interactor.getReaderThemeFromPreferences(),
            interactor.getScreenBrightnessFromPreferences()
        )
    }

    /**
     * Builds the list inside launchTask with the injected dispatchers, then reports to the view in
     * onSuccess or logs and shows an error in onError.
     */
    override fun loadStories() {
        launchTask(
            {
                val issueId = issueInformation.issueId
                val publicationId = issueInformation.publicationId
                val storiesFromDb: List<StoriesTable>? =
                    interactor.getStoriesByIssueFromDb(issueId)
                val storyPdfTables = interactor.getStoryPageTablesPerIssue(issueId)
                // Completed stories are only fetched while the issue is still downloading; null
                // means every story counts as available in createStoryViewItems.
                val covers: List<StoriesTable>? = if (
                    interactor.areStoriesDownloading(publicationId, issueId)
                ) {
                    interactor.getCompletedStories(issueId)
                } else {
                    null
                }
                // The list is assigned inside the task, so onSuccess reads the field rather than a
                // returned value.
                viewItems = createStoryViewItems(storiesFromDb, storyPdfTables, covers)
            },
            onSuccess = {
                if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf) {
                    view.showSwitchToPdfOption()
                } else {
                    view.disableSwitchToPdfOption()
                }
                viewItems?.let { viewItems ->
                    view.loadStories(viewItems)
                    view.setTitle(
                        issueInformation.publicationName,
                        issueInformation.issueName
                    )
                }
            },
            onError = { throwable: Throwable ->
                Timber.e(throwable, "Error loading Stories")
                view.showUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Dispatches on the item's type; items of any other type still save their storyId as the
     * current page and disable the bottom bar. Progress is updated for every type.
     */
    override fun onStorySelected(position: Int) {
        viewItems?.let {
            if (it.size > position) {
                val baseStoryViewItem = viewItems?.get(position)
                baseStoryViewItem?.let { baseItem ->
                    if (baseItem is StoryViewItem) {
                        onStoryViewSelected(baseItem)
                    } else if (baseItem is StoryAdViewItem) {
                        onStoryAdSelected(baseItem)
                    } else if (baseItem is CoverImageViewItem) {
                        onCoverViewSelected(baseItem)
                    } else if (baseItem is ThankYouViewItem) {
                        onThankYouViewSelected()
                    } else {
                        interactor.saveCurrentPageAndMode(
                            issueInformation,
                            baseItem.storyId,
                            false
                        )
                        view.disableBottomBarButtons()
                    }
                    view.setReadingProgress(getReadingProgress(position))
                }
            }
        }
    }

    /**
     * Returns false for another issue. Otherwise it marks the first story whose storyIndex matches
     * and returns true even when none matched or the list is not loaded yet.
     */
    override fun setStoryCompleted(publicationId: Int, issueId: Int, storyIndex: Int): Boolean {
        if (issueInformation.publicationId != publicationId || issueInformation.issueId != issueId) {
            return false
        }
        (viewItems?.firstOrNull { (it as? StoryViewItem)?.storyIndex == storyIndex } as? StoryViewItem)
            ?.completed = true
        return true
    }

    /**
     * Only compares publication and issue; the ad-specific arguments do not affect the result.
     */
    override fun setAdCompleted(
        publicationId: Int,
        issueId: Int,
        adId: Int,
        adIndex: Int,
        storyId: Int
    ): Boolean = issueInformation.publicationId == publicationId &&
        issueInformation.issueId == issueId

    /**
     * Despite its name, position is matched against story ids and ad ids, not list indexes. For
     * example, with [cover, ad adId 5, story storyId 5], firstOrNull returns the ad at index 1
     * because it comes first. With no match and a non-empty list it falls back to the cover at
     * index 0.
     */
    override fun navigateToStory(position: Int) {
        val item: BaseStoryViewItem? = viewItems?.firstOrNull {
            if (it is StoryViewItem) {
                it.storyId == position
            } else {
                it is StoryAdViewItem && it.adId == position
            }
        }
        if (item is StoryViewItem) {
            navigateToStory(
                viewItems?.indexOf(item) ?: 0,
                item.storyId,
                item.storyIndex
            )
        } else if (item is StoryAdViewItem) {
            navigateToStoryAd(viewItems?.indexOf(item) ?: 0, item.adIndex)
        } else if (viewItems.isNullOrEmpty()) {
            view.showUnexpectedError()
            view.closeReader()
        } else {
            navigateToStoryCover(0)
        }
    }

    /**
     * Story pages open the PDF at their pageIndex, or 0 when unmapped, and the cover opens page 0.
     * Ads need an async folio lookup. Thank-you and other items do nothing.
     */
    override fun onPdfReaderModeClicked(countDownEventSent: Boolean) {
        val currentStoryIndex = view.currentStoryIndex
        viewItems?.let {
            if (it.size > currentStoryIndex) {
                val baseStoryViewItem = viewItems?.get(currentStoryIndex)
                baseStoryViewItem?.let { baseItem ->
                    if (baseItem is StoryViewItem) {
                        val pageIndex = baseItem.pageIndex ?: 0
                        view.close()
                        navigateToPdfReader(pageIndex, countDownEventSent)
                    } else if (baseItem is CoverImageViewItem) {
                        view.close()
                        navigateToPdfReader(0, countDownEventSent)
                    } else if (baseItem is StoryAdViewItem) {
                        // Cancels any earlier lookup before starting a new one.
                        onPdfReaderModeClickedTask?.cancel()
                        onPdfReaderModeClickedTask = launchTask(
                            task = {
                                baseItem.folio?.let {
                                    // A null folio and a lookup both lead to the task's result;
                                    // null folio yields -1, which onSuccess treats as "no page"
                                    // and so stays in the reader.
                                    interactor
                                        .getPageByAdFolio(issueInformation.issueId, it)
                                }
                                    ?: -1
                            },
                            onSuccess = { pageId ->
                                if (pageId != -1) {
                                    view.close()
                                    navigateToPdfReader(pageId, countDownEventSent)
                                }
                            },
                            onError = {
                                view.showUnexpectedError()
                            },
                            dispatchers = coroutineDispatchers
                        )
                    }
                }
            }
        }
    }

    /**
     * Saves first, then tracks with both old and new sizes, then applies the new size to the view.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        interactor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(
            issueInformation.publicationId,
            issueInformation.issueId,
            storyId,
            null,
            oldFontSize,
            newFontSize
        )
        view.changeFontSize(newFontSize)
    }

    override fun saveScreenBrightnessValue(brightness: Int) {
        interactor.saveScreenBrightnessOnPreferences(brightness)
    }

    /**
     * Same order as onFontSizeChanged: persist, track the change from old to new, then apply.
     */
    override fun onReaderThemeChanged(
        oldViewMode: ReaderTheme,
        newViewMode: ReaderTheme
    ) {
        interactor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(
            issueInformation.publicationId,
            issueInformation.issueId,
            storyId,
            oldViewMode,
            newViewMode
        )
        view.changeThemeMode(newViewMode)
    }

    override fun getArticleNameByStoryId(storyId: Int): String? =
        interactor.getArticleNameByStoryId(issueInformation.issueId, storyId)

    /**
     * Only a mobile-data restriction gets its own message; every other exception offers a retry.
     */
    override fun onDownloadError(exception: Exception) {
        if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(exception)
        } else {
            view.showRetryView()
        }
    }

    /**
     * The track methods below forward params unchanged and differ only in the string resource id.
     */
    override fun trackClickHyperlink(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_click_reader_hyperlink,
            params
        )
    }

    override fun trackChangeArticle(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_change_article, params)
    }

    override fun trackArticleBookmarkAdded(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_add_article_bookmark, params)
    }

    override fun trackArticleBookmarkRemoved(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(
            R.string.zsdk_an_action_delete_article_bookmark,
            params
        )
    }

    override fun trackActionAdIsShown(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_event_text_ad_displayed, params)
    }

    /**
     * Uses trackClick, unlike the other forwarders, which use trackAction.
     */
    override fun trackChangeToPdfAction(params: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_action_change_text_to_pdf, params)
    }

    /**
     * Order is cover, then for each story its before-ads, the story and its after-ads, then the
     * optional thank-you page. For two stories A and B with one before-ad each and a thank-you
     * page, the result is [cover, adA, A, adB, B, thankYou], six items. A null or empty story list
     * returns an empty list with no cover.
     */
    @Suppress("ComplexMethod")
    private fun createStoryViewItems(
        storiesFromDb: List<StoriesTable>?,
        storyPdfTables: List<StoryPdfTable>?,
        covers: List<StoriesTable>?
    ): ArrayList<BaseStoryViewItem> {
        val items = ArrayList<BaseStoryViewItem>()
        if (storiesFromDb.isNullOrEmpty()) {
            return items
        }

        // The cover item is built from the first story row.
        items.add(
            storyViewItemCreator.createCoverViewItem(
                issueInformation,
                storiesFromDb[0]
            )
        )
        for (table in storiesFromDb) {
            items.addAll(
                storyViewItemCreator.createBeforeAdViewItemList(issueInformation, table)
            )
            // The last argument is true when nothing is downloading (covers null) or when this row
            // is among the completed stories.
            items.add(
                storyViewItemCreator.createStoryViewItem(
                    issueInformation,
                    table,
                    storyPdfTables.orEmpty(),
                    covers == null || covers.contains(table)
                )
            )

            items.addAll(
                storyViewItemCreator.createAfterAdViewItemList(issueInformation, table)
            )
        }
        if (hasThankYouPage) {
            items.add(storyViewItemCreator.createThankYouViewItem(issueInformation))
        }

        return items
    }

    /**
     * Ads are never bookmarkable, so the bookmark flag is false. The two later flags tell the view
     * whether the ad has no folio and whether it has a link.
     */
    private fun onStoryAdSelected(adViewItem: StoryAdViewItem) {
        val hasUrl = !adViewItem.url.isNullOrEmpty()
        view.toggleStoryDependantFeatures(
            adViewItem.storyId,
            false,
            true,
            adViewItem.folio == null,
            hasUrl
        )
        view.trackActionAdIsShown(issueInformation)
        // Saves the ad id with the mode flag set to true; story and cover selections pass false.
        interactor.saveCurrentPageAndMode(issueInformation, adViewItem.adId, true)
    }

    /**
     * isStoryBookmark and the save can hit the database, so an SQLException becomes a generic
     * error instead of a crash.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun onStoryViewSelected(storyViewItem: StoryViewItem) {
        try {
            view.toggleStoryDependantFeatures(
                storyViewItem.storyId,
                isStoryBookmark(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    storyViewItem.storyId
                ),
                false,
                false,
                false
            )
            // Unlike the cover, a story offers PDF mode only when it is mapped to a PDF page;
            // issueInformation.isAllowPdf is not consulted here.
            if (interactor.isPdfModeEnable() && isAssignedToPage(storyViewItem)) {
                view.showSwitchToPdfOption()
            } else {
                view.disableSwitchToPdfOption()
            }
            interactor.saveCurrentPageAndMode(
                issueInformation = issueInformation,
                lastReadPosition = storyViewItem.storyId,
                saveContentModePreference = false
            )
        } catch (e: SQLException) {
            view.showUnexpectedError()
        }
    }

    private fun onThankYouViewSelected() {
        view.hideAdvertBadge()
    }

    /**
     * Saves the cover as the current page before deciding whether the PDF switch is available.
     */
    private fun onCoverViewSelected(cover: CoverImageViewItem) {
        interactor.saveCurrentPageAndMode(issueInformation, cover.storyId, false)
        if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf) {
            view.showSwitchToPdfOption()
        } else {
            view.disableSwitchToPdfOption()
        }
        view.hideAdvertBadge()
    }

    /**
     * Both the page id and the page index must be known for the story to open in the PDF reader.
     */
    private fun isAssignedToPage(storyViewItem: StoryViewItem): Boolean =
        storyViewItem.pageId != null && storyViewItem.pageIndex != null

    /**
     * Divides the list position by the issue's story count and scales to a percentage. For
     * example, position 3 with numStories 12 gives 3 / 12 * 100 = 25.0.
     */
    override fun getReadingProgress(page: Int): Float =
        page.toFloat() / issueInformation.numStories * 100

    /**
     * Re-adds a bookmark that was previously deleted by clearing isDeleted and creating it again,
     * then updates the menu and plays the animation.
     */
    private fun addBookmark(bookmark: StoryBookmark) {
        bookmark.isDeleted = false
        createStoryBookmark(bookmark)
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    /**
     * Builds a new bookmark from the story item and creates it, then updates the menu and plays
     * the animation.
     */
    private fun addBookmark(item: StoryViewItem) {
        val storyBookmark = createStoryBookmarkFromStoryView(item, false)
        createStoryBookmark(storyBookmark)
        view.toggleBookmarkMenu(true)
        view.animateBookmarkSet()
    }

    /**
     * Marks the record deleted before passing it to removeStoryBookmark, and leaves the menu in
     * the unset state.
     */
    private fun removeBookmark(bookmark: StoryBookmark) {
        bookmark.isDeleted = true
        removeStoryBookmark(bookmark)
        view.toggleBookmarkMenu(false)
    }

    private fun createStoryBookmarkFromStoryView(
        item: StoryViewItem,
        isDeleted: Boolean
    ): StoryBookmark {
        // One timestamp fills both date fields of the new bookmark, so they start equal.
        val dateAdded = Calendar.getInstance().time
        val fingerprint = getBookmarkFingerprint(item.storyId)
        // The id starts as -1.
        return StoryBookmark(
            -1,
            issueInformation.publicationId,
            issueInformation.issueId,
            item.storyId,
            item.storyName,
            item.storyThumbnail,
            issueInformation.publicationName,
            issueInformation.issueName,
            issueInformation.issueCover,
            dateAdded,
            dateAdded,
            issueInformation.publishDate,
            isDeleted,
            userRepository.getUserId(),
            fingerprint
        )
    }

    /**
     * Built from user, the literal TEXT, project, publication, issue and story, the ids apart,
     * then hashed. For example, userId u1, projectId 7, publication 12, issue 34 and story 5 hash
     * the string u1TEXT7_12_34_5. The same story for the same user always yields the same
     * fingerprint.
     */
    private fun getBookmarkFingerprint(storyId: Int): String {
        val stringBuilder = StringBuilder()
        stringBuilder
            .append(userRepository.getUserId())
            .append("TEXT")
            .append(userRepository.getProjectId())
            .append('_').append(issueInformation.publicationId)
            .append('_').append(issueInformation.issueId)
            .append('_').append(storyId)
        return StringUtils.convertToMD5(stringBuilder.toString())
    }

    /**
     * Toggles the bookmark of the current page. Only story pages respond. An existing deleted
     * record is revived, an existing active one is removed, and a missing one is created.
     */
    override fun onBookmarkSelected() {
        val currentStoryIndex = view.currentStoryIndex
        viewItems?.let {
            if (it.size > currentStoryIndex) {
                (it[currentStoryIndex] as? StoryViewItem)?.let {
                    try {
                        val bookmark =
                            getBookmarkStory(
                                issueInformation.publicationId,
                                issueInformation.issueId,
                                it.storyId
                            )
                        if (bookmark != null) {
                            // A deleted record is revived rather than duplicated, so each story
                            // keeps one bookmark row.
                            if (bookmark.isDeleted) { // Re-added bookmark if was deleted
                                addBookmark(bookmark)
                            } else {
                                removeBookmark(bookmark)
                            }
                        } else {
                            addBookmark(it)
                        }
                    } catch (e: SQLException) {
                        view.showUnexpectedError()
                    }
                }
            }
        }
    }

    /**
     * index is the position in viewItems, storyIndex is the story's own index, and storyId is used
     * only to look up the bookmark state.
     */
    private fun navigateToStory(
        index: Int,
        storyId: Int,
        storyIndex: Int
    ) {
        view.navigateToStory(
            index,
            storyIndex,
            isStoryBookmark(issueInformation.publicationId, issueInformation.issueId, storyId)
        )
    }

    private fun navigateToStoryAd(index: Int, adIndex: Int) {
        view.navigateToAd(index, adIndex)
    }

    private fun navigateToStoryCover(index: Int) {
        view.navigateToCoverImage(index)
    }

    /**
     * Passes whether the reader currently shows an error, together with the countdown flag from
     * the caller.
     */
    private fun navigateToPdfReader(pageIndex: Int, countDownEventSent: Boolean) {
        sdkNavigator.navigateToPdfReader(
            issueInformation,
            pageIndex,
            view.isShowingError,
            countDownEventSent
        )
    }

    /**
     * Acts only when the current page is an ad with a non-empty URL. It opens the URL and records
     * the click as a text-mode hyperlink.
     */
    override fun onAdLinkClicked() {
        val currentStoryIndex = view.currentStoryIndex
        viewItems?.let {
            if (it.size > currentStoryIndex) {
                viewItems?.get(currentStoryIndex)?.let {
                    if (it is StoryAdViewItem && !it.url.isNullOrEmpty()) {
                        sdkNavigator.navigateToUrl(it.url)
                        view.trackClickReaderHyperlink(
                            issueInformation,
                            it.adIndex,
                            it.storyId,
                            it.url,
                            ReadMode.TEXT,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Tracks the storyId of any item type, including covers, ads and the thank-you page.
     */
    override fun onPageScrolled(position: Int) {
        viewItems?.let {
            if (it.size > position) {
                val story = it[position]
                view.trackChangeArticle(
                    issueInformation.publicationId,
                    issueInformation.issueId,
                    story.storyId
                )
            }
        }
    }

    override fun onTextToolsClicked() {
        view.showTextTools()
        view.trackOnTextToolsClicked()
    }

    /**
     * Does nothing when the view has no current story; a missing story name is sent as an empty
     * string.
     */
    override fun onTextToSpeechClicked() {
        view.story?.let {
            articleNavigator.navigateToTextToSpeech(
                storyType = StoryType.ISSUE_PAGE,
                publicationId = issueInformation.publicationId,
                issueId = issueInformation.issueId,
                storyId = it.storyId,
                publicationName = issueInformation.publicationName,
                issueName = issueInformation.issueName,
                storyName = it.storyName.orEmpty(),
                cover = issueInformation.issueCover
            )
        }
    }

    /**
     * Records the analytics event before navigating.
     */
    override fun navigateToHowTo() {
        readerAnalytics.trackNavigateToHowToNavigate(false)
        sdkNavigator.navigateToHowToNavigate()
    }

    /**
     * Unlike onDownloadError, a failure other than the mobile-data restriction shows the generic
     * error instead of the retry view.
     */
    override fun startDownloader() {
        engineManager.startDownloader { exception ->
            if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed) {
                view.showForbiddenDownloadError(exception)
            } else {
                view.showUnexpectedError()
            }
        }
    }
}
