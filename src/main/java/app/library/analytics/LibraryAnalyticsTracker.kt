/*
 * Turns library-screen events into calls on the injected AnalyticsTracker. Those calls are clicks,
 * actions and screen views, each named by a companion constant and carrying a string-to-string map
 * of custom values. Most issue-level events start from getTrackingMapFrom, which holds IssueId and
 * PublicationId, and add keys such as AccessType, ArticleId or PageNumber with Map.plus, which
 * returns a new map each time. Tab-based events turn a LibraryTabId into strings through
 * getStringEventForActionMode and getScreenForActionMode, which share one branch layout. The class
 * holds no state besides the tracker, so its methods can be called in any order.
 */
package app.library.analytics

import analytics.AnalyticsTracker
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import javax.inject.Inject

/**
 * Analytics tracker for the library flow
 */
class LibraryAnalyticsTracker @Inject constructor(
    private val analytics: AnalyticsTracker,
) {

    /**
     * Sends a click rather than an action, with the issue map plus AccessType; isCheckout true
     * gives Checkout and false gives Entitlement, via getAccessType.
     */
    fun trackOpenIssueClick(publicationId: Int, issueId: Int, isCheckout: Boolean) {
        analytics.trackClick(
            name = ClickLibraryIssueRead,
            customValues = getTrackingMapFrom(publicationId, issueId).plus(
                Pair(ParamAccessType, getAccessType(isCheckout)),
            ),
        )
    }

    /**
     * Builds the payload in three steps: the issue map, then AccessType, then either PageNumber
     * with BookmarkType PDF or ArticleId with BookmarkType Article, depending on isPdf.
     */
    fun trackOpenBookmark(
        publicationId: Int,
        issueId: Int,
        isCheckout: Boolean,
        isPdf: Boolean,
        pageNumber: Int?,
        articleId: Int?,
    ) {
        analytics.trackAction(
            action = ActionOpenBookmarks,
            customValues = getTrackingMapFrom(publicationId, issueId).plus(
                Pair(ParamAccessType, getAccessType(isCheckout)),
            ).run {
                if (isPdf) {
                    // A null pageNumber is sent as an empty string rather than dropping the key;
                    // the argument that does not match isPdf is ignored, so a PDF bookmark never
                    // reports articleId.
                    plus(Pair(ParamPageNumber, pageNumber?.toString().orEmpty()))
                        .plus(Pair(ParamBookmarkType, ParamBookmarkTypePdf))
                } else {
                    // Same empty-string fallback for a null articleId; for example, articleId 42
                    // is sent as "42".
                    plus(Pair(ParamArticleId, articleId?.toString().orEmpty()))
                        .plus(Pair(ParamBookmarkType, ParamBookmarkTypeStory))
                }
            },
        )
    }

    /** Notify analytics that the user clicked to renew a subscription. */
    fun trackClickRenewSubscription(publicationId: Int, issueId: Int) {
        analytics.trackAction(
            action = ClickRenewSubButton,
            customValues = getTrackingMapFrom(publicationId, issueId),
        )
    }

    /**
     * Sends only the action name, with no custom values attached.
     */
    fun trackSearchAction() {
        analytics.trackAction(
            action = ActionSearchLibrary,
        )
    }

    /**
     * Records entering edit mode with the tab string as SourceScreen and AccessVia set to
     * LongPress or TopBar, chosen by isLongPress.
     */
    fun trackActionStartEditActionMode(libraryTabId: LibraryTabId, isLongPress: Boolean) {
        val accessVia = if (isLongPress) ActionEditLongPress else ActionEditTopBar
        analytics.trackAction(
            action = ActionLibraryEditMode,
            customValues = mapOf(
                Pair(
                    ParamSourceScreen,
                    getStringEventForActionMode(libraryTabId),
                ),
                Pair(ActionAccessVia, accessVia),
            ),
        )
    }

    /**
     * Sends two events in order: first a screen view in the More group named after the tab, then
     * an ActionOpenLibraryTab action carrying the tab's event string under LibraryTab. For
     * V2.Magazines, or any tab not listed in the mappers, both the screen name and the tab value
     * are empty strings.
     */
    fun trackActionOnPageChanged(libraryTabId: LibraryTabId) {
        val params = mapOf(
            Pair(
                ParamLibraryTab,
                getStringEventForActionMode(libraryTabId),
            ),
        )
        analytics.trackScreen(
            screenGroup = ScreenMore,
            screenName = getScreenForActionMode(libraryTabId),
        )
        analytics.trackAction(
            action = ActionOpenLibraryTab,
            customValues = params,
        )
    }

    /**
     * Attaches only SourceScreen, derived from the tab; no issue or selection count is sent.
     */
    fun trackActionSelectAll(libraryTabId: LibraryTabId) {
        analytics.trackAction(
            action = ClickLibrarySelectAll,
            customValues = mapOf(Pair(ParamSourceScreen, getStringEventForActionMode(libraryTabId))),
        )
    }

    /**
     * The three download methods differ only in the action constant, and each sends the same
     * two-key issue map built from the given IDs.
     */
    fun trackActionDownloadStarted(publicationId: Int, issueId: Int) {
        analytics.trackAction(
            action = ActionDownloadStart,
            customValues = getTrackingMapFrom(publicationId = publicationId, issueId = issueId),
        )
    }

    fun trackActionDownloadStopped(publicationId: Int, issueId: Int) {
        analytics.trackAction(
            action = ActionDownloadQueued,
            customValues = getTrackingMapFrom(publicationId = publicationId, issueId = issueId),
        )
    }

    fun trackActionDownloadFinished(publicationId: Int, issueId: Int) {
        analytics.trackAction(
            action = ActionDownloadFinished,
            customValues = getTrackingMapFrom(publicationId = publicationId, issueId = issueId),
        )
    }

    /**
     * Sends one action per bookmark, so a list of n bookmarks yields n events and an empty list
     * yields none.
     */
    fun trackDeleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        storyBookmarks.forEach { storyBookMark ->
            analytics.trackAction(
                action = ActionDeleteArticleBookmark,
                customValues = getStoryBookmarksParams(storyBookMark),
            )
        }
    }

    /**
     * Uses the same per-item loop as the story variant, with PageNumber taken from each bookmark's
     * pdfIndex.
     */
    fun trackDeletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        pdfBookmarks.forEach { pdfBookmark ->
            analytics.trackAction(
                action = ActionDeletePDFBookmark,
                customValues = getPdfBookmarksParams(pdfBookmark),
            )
        }
    }

    /**
     * The four bulk methods all send ClickBulkAction and differ only in the ActionType value
     * (Download, Archive, Unarchive or Delete), which is paired with the tab's LibraryTab string.
     */
    fun trackBulkDownload(libraryTabId: LibraryTabId) {
        analytics.trackAction(
            action = ClickBulkAction,
            customValues = getBulkTrackingParams(ParamActionTypeDownload, libraryTabId),
        )
    }

    fun trackBulkArchive(libraryTabId: LibraryTabId) {
        analytics.trackAction(
            action = ClickBulkAction,
            customValues = getBulkTrackingParams(ParamActionTypeArchive, libraryTabId),
        )
    }

    fun trackBulkUnarchive(libraryTabId: LibraryTabId) {
        analytics.trackAction(
            action = ClickBulkAction,
            customValues = getBulkTrackingParams(ParamActionTypeUnarchive, libraryTabId),
        )
    }

    fun trackBulkDelete(libraryTabId: LibraryTabId) {
        analytics.trackAction(
            action = ClickBulkAction,
            customValues = getBulkTrackingParams(ParamActionTypeDelete, libraryTabId),
        )
    }

    /**
     * isAvod is optional: when it is null the AccessType key is left out entirely; otherwise true
     * maps to Checkout and false to Entitlement.
     */
    fun trackArchiveAction(
        publicationId: Int,
        issueId: Int,
        isArchive: Boolean,
        isAvod: Boolean? = null,
    ) {
        // A mutable copy is needed because the optional key is added with put inside apply, not
        // with plus.
        val params = getTrackingMapFrom(publicationId = publicationId, issueId = issueId).toMutableMap().apply {
            isAvod?.let { accessType -> put(ParamAccessType, getAccessType(accessType)) }
        }
        // The same params go to either the archive or the unarchive action, chosen by isArchive.
        if (isArchive) {
            analytics.trackAction(
                action = ActionArchiveIssue,
                customValues = params,
            )
        } else {
            analytics.trackAction(
                action = ActionUnarchiveIssue,
                customValues = params,
            )
        }
    }

    /**
     * Sends AccessType derived from isCheckout, and DeleteBookmarks as the Boolean's text, "true"
     * or "false".
     */
    fun trackActionDeleteIssue(publicationId: Int, issueId: Int, deleteBookmark: Boolean, isCheckout: Boolean) {
        analytics.trackAction(
            action = ActionDeleteIssue,
            customValues = getTrackingMapFrom(
                publicationId = publicationId,
                issueId = issueId,
            ).run {
                plus(ParamAccessType to getAccessType(isCheckout))
                    .plus(ParamDeleteBookmarks to deleteBookmark.toString())
            },
        )
    }

    /**
     * Each of the three sort options maps to its own action name, and none of them carries custom
     * values.
     */
    fun trackSorting(sorting: LibrarySortOption) {
        when (sorting) {
            LibrarySortOption.PublishDate -> analytics.trackAction(
                action = ActionLibrarySortByPublishDate,
            )
            LibrarySortOption.Title -> analytics.trackAction(
                action = ActionLibrarySortByTitle,
            )
            LibrarySortOption.AddedDate -> analytics.trackAction(
                action = ActionLibrarySortByAddedDate,
            )
        }
    }

    /**
     * Both IDs are converted with toString, so issueId 7 and publicationId 12 give IssueId "7" and
     * PublicationId "12"; every issue-level event builds on this map.
     */
    internal fun getTrackingMapFrom(publicationId: Int, issueId: Int): Map<String, String> {
        return mapOf(
            Pair(ParamIssueId, issueId.toString()),
            Pair(ParamPublicationId, publicationId.toString()),
        )
    }

    /**
     * Callers pass isCheckout here as well as isAvod; true yields Checkout and false yields
     * Entitlement.
     */
    internal fun getAccessType(isAvod: Boolean): String {
        return if (isAvod) {
            ValueAccessTypeCheckout
        } else {
            ValueAccessTypeEntitlement
        }
    }

    /**
     * The action argument is stored under the key named by ParamBulkType, whose value is
     * "ActionType", next to the LibraryTab string.
     */
    internal fun getBulkTrackingParams(action: String, libraryTabId: LibraryTabId): Map<String, String> {
        return mapOf(
            ParamBulkType to action,
            ParamLibraryTab to getStringEventForActionMode(libraryTabId),
        )
    }

    /**
     * Adds ArticleId from storyId and a fixed SourceScreen of Library to the issue map, giving
     * four keys in all.
     */
    internal fun getStoryBookmarksParams(storyBookmark: StoryBookmark): Map<String, String> {
        return getTrackingMapFrom(storyBookmark.publicationId, storyBookmark.issueId)
            .plus(Pair(ParamArticleId, storyBookmark.storyId.toString()))
            .plus(Pair(ParamSourceScreen, ScreenScreenLibrary))
    }

    /**
     * Has the same shape as the story map, with the PDF page taken from pdfIndex and stored under
     * PageNumber.
     */
    internal fun getPdfBookmarksParams(pdfBookmark: PdfBookmark): Map<String, String> {
        return getTrackingMapFrom(pdfBookmark.publicationId, pdfBookmark.issueId)
            .plus(Pair(ParamPageNumber, pdfBookmark.pdfIndex.toString()))
            .plus(Pair(ParamSourceScreen, ScreenScreenLibrary))
    }

    /**
     * Maps each known tab to the string sent as LibraryTab or SourceScreen. V2.Magazines, and any
     * tab not listed, fall back to an empty string, so events for them still fire but with a blank
     * value.
     */
    internal fun getStringEventForActionMode(libraryTabId: LibraryTabId): String {
        return when (libraryTabId) {
            LibraryTabId.V1.Magazines -> EventMagazines
            LibraryTabId.V1.Bookmarks -> EventBookmarks
            LibraryTabId.V1.Archived -> EventArchived
            LibraryTabId.V1.Downloaded -> EventDownloaded
            LibraryTabId.V2.Magazines -> ""
            LibraryTabId.V2.Articles -> EventSavedArticles
            else -> ""
        }
    }

    /**
     * Parallels getStringEventForActionMode but yields the screen names used by trackScreen; the
     * same tabs fall back to an empty string.
     */
    internal fun getScreenForActionMode(libraryTabId: LibraryTabId): String {
        return when (libraryTabId) {
            LibraryTabId.V1.Magazines -> ScreenReadLibrary
            LibraryTabId.V1.Bookmarks -> ScreenReadBookmarks
            LibraryTabId.V1.Archived -> ScreenReadArchived
            LibraryTabId.V1.Downloaded -> ScreenReadDownloaded
            LibraryTabId.V2.Magazines -> ""
            LibraryTabId.V2.Articles -> ScreenReadSavedArticles
            else -> ""
        }
    }

    /**
     * Holds the event names, parameter keys and values used by this class; changing a value here
     * changes the strings passed to the tracker.
     */
    companion object {
        internal const val ScreenMore = "More"
        internal const val ScreenScreenLibrary = "Library"
        internal const val ScreenReadLibrary = "ScreenReadLibrary"
        internal const val ScreenReadBookmarks = "ScreenReadBookmarks"
        internal const val ScreenReadArchived = "ScreenReadArchived"
        internal const val ScreenReadDownloaded = "ScreenReadDownloaded"
        internal const val ScreenReadSavedArticles = "ScreenReadSavedArticles"
        internal const val ActionLibraryEditMode = "ActionLibraryEditMode"
        internal const val ActionEditLongPress = "LongPress"
        internal const val ActionEditTopBar = "TopBar"
        internal const val ActionAccessVia = "AccessVia"
        internal const val ActionSearchLibrary = "ActionSearchLibrary"
        internal const val ActionOpenBookmarks = "ActionOpenBookmarks"
        internal const val ActionOpenLibraryTab = "ActionOpenLibraryTab"
        internal const val ActionDownloadStart = "ActionDownloadStart"
        internal const val ActionDownloadQueued = "ActionDownloadQueued"
        internal const val ActionDownloadFinished = "ActionDownloadFinished"
        internal const val ActionDeleteIssue = "ActionDeleteIssue"
        internal const val ActionDeleteArticleBookmark = "ActionDeleteArticleBookmark"
        internal const val ActionDeletePDFBookmark = "ActionDeletePDFBookmark"
        internal const val ActionLibrarySortByTitle = "ActionLibrarySortByTitle"
        internal const val ActionLibrarySortByAddedDate = "ActionLibrarySortByAddedDate"
        internal const val ActionLibrarySortByPublishDate = "ActionLibrarySortByPublishDate"
        internal const val ActionArchiveIssue = "ActionArchiveIssue"
        internal const val ActionUnarchiveIssue = "ActionUnarchiveIssue"
        internal const val EventMagazines = "Magazines"
        internal const val EventBookmarks = "Bookmarks"
        internal const val EventArchived = "Archived"
        internal const val EventDownloaded = "Downloaded"
        internal const val EventSavedArticles = "SavedArticles"
        internal const val ParamSourceScreen = "SourceScreen"
        internal const val ParamLibraryTab = "LibraryTab"
        internal const val ParamArticleId = "ArticleId"
        internal const val ParamPageNumber = "PageNumber"
        internal const val ParamPublicationId = "PublicationId"
        internal const val ParamIssueId = "IssueId"
        internal const val ParamDeleteBookmarks = "DeleteBookmarks"
        internal const val ParamAccessType = "AccessType"
        internal const val ParamBulkType = "ActionType"
        internal const val ParamBookmarkType = "BookmarkType"
        internal const val ParamBookmarkTypeStory = "Article"
        internal const val ParamBookmarkTypePdf = "PDF"
        internal const val ParamActionTypeDownload = "Download"
        internal const val ParamActionTypeArchive = "Archive"
        internal const val ParamActionTypeUnarchive = "Unarchive"
        internal const val ParamActionTypeDelete = "Delete"
        internal const val ValueAccessTypeCheckout = "Checkout"
        internal const val ValueAccessTypeEntitlement = "Entitlement"
        internal const val ClickLibraryIssueRead = "ClickLibraryIssueRead"
        internal const val ClickRenewSubButton = "ClickRenewSubButton"
        internal const val ClickLibrarySelectAll = "ClickLibrarySelectAll"
        internal const val ClickBulkAction = "ClickBulkAction"
    }
}
