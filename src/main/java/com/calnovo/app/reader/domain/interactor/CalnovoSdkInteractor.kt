/*
 * Wraps the reader SDK repository for the app, mostly forwarding calls, while adding rules around
 * checkout, downloading and opening content. Opening an issue, page or story follows a fixed
 * order: an optional offline gate, then recording the last-read issue for launcher shortcuts, the
 * SDK open call, a recommendation read event and a review-prompt count. The offline gate passes
 * whenever the device is connected; otherwise it passes only while the session's expiration date
 * plus 30 days has not passed, and it throws CheckoutExpiredException when it fails. Checkout asks
 * the entitlement service and then removes any locally stored copy of the issue.
 */
package com.calnovo.app.reader.domain.interactor

import checkout.CheckoutState
import com.dennis.theweek.us.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import config.AppConfig
import app.librarysync.LibrarySyncService2
import app.network.EntitlementRepository
import recommendations.YuspRepository
import resources.ResourceProvider
import com.calnovo.app.reader.data.CalnovoSdkRepository
import shortcuts.LauncherShortcutsInteractor
import user.session.UserSession
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * All fields are injected vals and the properties below are getters, so the class keeps no mutable
 * state and every call reads its collaborators afresh.
 */
class CalnovoSdkInteractor @Inject constructor(
        private val calnovoSdkRepository: CalnovoSdkRepository,
        private val entitlementService: EntitlementRepository,
        private val userManagerRepository: UserSession,
        private val connectivityRepository: ConnectivityRepository,
        private val launcherShortcutsInteractor: LauncherShortcutsInteractor,
        private val configurationRepository: AppConfig,
        private val recommendationsRepository: YuspRepository,
        private val coroutineDispatchers: CoroutineDispatchers,
        private val resources: ResourceProvider,
        private val librarySyncService: LibrarySyncService2
) {

    /**
     * Read from the repository on each access rather than stored here; saveAutoDeleteMode writes
     * the same setting through the repository.
     */
    val autoDeleteMode: AutoDeleteMode
        get() = calnovoSdkRepository.getDefaultAutoDeleteMode()

    val isNotificationsEnabled: Boolean
        get() = calnovoSdkRepository.isNotificationsEnabled()

    companion object {
        // Offline grace period added to the session's expiration date by verifyUserOnlineIn; 30
        // days converts to 2,592,000,000 ms.
        private const val CHECKOUT_EXPIRATION_DAYS = 30
    }

    fun allowMobileDataDownloads(): Boolean = calnovoSdkRepository.allowMobileDataDownloads()

    suspend fun cancelDownload(issueId: Int) {
        return calnovoSdkRepository.cancelDownload(issueId)
    }

    /**
     * Returns true only when the entitlement response's status equals 1. The issue is looked up
     * locally after the response arrives; if it exists it is deleted together with its bookmarks.
     * The delete result is ignored, so the return value depends on the entitlement response alone.
     */
    suspend fun checkout(publicationId: Int, issueId: Int, checkOnline: Boolean): Boolean {
        return entitlementService.checkoutEntitlement(
                userManagerRepository.getUserId(),
                publicationId,
                issueId,
                checkOnline
        ).let {
            CheckoutState(
                    issueId = it.issueId,
                    publicationId = it.publicationId.toInt(),
                    checkout = it.status == 1
            ).run {
                val localIssue = getIssueInformation(issueId)
                // issueExists needs a second, local lookup, so it is filled in with copy after the
                // state is built from the response.
                copy(issueExists = localIssue != null)
            }.also { (_, _, _, issueExists) ->
                // A locally stored copy of the issue is removed after checkout
                if (issueExists) deleteIssue(issueId, true)
            }.checkout
        }
    }

    suspend fun deleteIssue(issueId: Int, includingBookmarks: Boolean): Boolean {
        return calnovoSdkRepository.deleteIssue(issueId, includingBookmarks)
    }

    suspend fun deleteIssues(issueIds: List<Int>, includingBookmarks: Boolean): Boolean {
        return calnovoSdkRepository.deleteIssues(issueIds, includingBookmarks)
    }

    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) {
        return calnovoSdkRepository.deletePdfBookmarks(pdfBookmarks)
    }

    suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) {
        return calnovoSdkRepository.deleteStoryBookmarks(storyBookmarks)
    }

    /**
     * With checkOnline false the gate is skipped and the call goes straight to the repository;
     * with it true, a failed gate throws before any download starts.
     */
    suspend fun downloadIssue(issueId: Int, checkOnline: Boolean = false) {
        if (checkOnline && !verifyUserOnlineIn(CHECKOUT_EXPIRATION_DAYS)) {
            throw CalnovoErrorType.CheckoutExpiredException()
        }
        calnovoSdkRepository.downloadIssue(issueId)
    }

    fun enableThumbnailsNavigation(): Boolean = calnovoSdkRepository.enableThumbnailsNavigation()

    suspend fun getIssueFileSize(issueId: Int): Long {
        return calnovoSdkRepository.getIssueFileSize(issueId)
    }

    suspend fun getIssueInformation(issueId: Int): IssueInformation? {
        return calnovoSdkRepository.getIssueInformation(issueId)
    }

    suspend fun getIssuesInformation(): List<IssueInformation> {
        return calnovoSdkRepository.getIssuesInformation()
    }

    suspend fun getPdfBookmarks(): List<PdfBookmark> = calnovoSdkRepository.getPdfBookmarks()

    suspend fun getStoryBookmarks(): List<StoryBookmark> = calnovoSdkRepository.getStoryBookmarks()

    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean {
        return calnovoSdkRepository.hasBookmarks(publicationId, issueId)
    }

    /**
     * Wraps the single article in a one-element list with index 0, so it follows the same
     * configuration rule and review counting as openArticles.
     */
    suspend fun openArticle(issueId: Int, articleId: Int, canonicalURL: String = "", ctaText: String = "") {
        openArticles(
            listOf(IssueArticleId(issueId, articleId)),
            0,
            canonicalURL,
            ctaText
        )
    }

    suspend fun openArticles(
        articles: List<IssueArticleId>,
        selectedIndex: Int,
        canonicalURL: String = "",
        ctaText: String? = "",
        swipeInput: ArticleSwipeInput? = null
    ) {
        // The call-to-action text is only passed on when the configuration enables it
        if (configurationRepository.isDownloadEnabled()) {
            calnovoSdkRepository.openArticles(
                articles,
                selectedIndex,
                canonicalURL,
                if (ctaText.isNullOrEmpty()) resources.getString(R.string.meteredpaywall_cta) else ctaText,
                swipeInput
            )
        } else {
            // Without the configuration flag, null is passed no matter what ctaText holds.
            calnovoSdkRepository.openArticles(
                articles,
                selectedIndex,
                canonicalURL,
                null,
                swipeInput
            )
        }
        // Counted only after the repository call returns; if that call throws, no review day is
        // counted.
        trackPlayStoreReviewCount()
    }

    /**
     * Unlike the other open methods, this one has no offline gate and records neither a last-read
     * issue nor a read event.
     */
    suspend fun openExternalArticle(canonicalURL: String, buttonTitle: String, ctaText: String) {
        calnovoSdkRepository.openExternalArticle(canonicalURL, buttonTitle, ctaText)
        trackPlayStoreReviewCount()
    }

    /**
     * The gate runs first, so an open rejected for being offline too long leaves the last-read
     * shortcut unchanged; the read event is started after the open call and is not awaited.
     */
    suspend fun openPdfByPage(publicationId: Int, issueId: Int, page: Int, checkOnline: Boolean = false) {
        if (checkOnline && !verifyUserOnlineIn(CHECKOUT_EXPIRATION_DAYS)) {
            throw CalnovoErrorType.CheckoutExpiredException()
        }

        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openPdfByPage(issueId, page)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    /**
     * Same sequence as openPdfByPage, but the repository opens the issue without a page.
     */
    suspend fun openReader(publicationId: Int, issueId: Int, checkOnline: Boolean = false) {
        if (checkOnline && !verifyUserOnlineIn(CHECKOUT_EXPIRATION_DAYS)) {
            throw CalnovoErrorType.CheckoutExpiredException()
        }

        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openReader(issueId)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    /**
     * Same sequence as openPdfByPage, but the repository opens a single story of the issue.
     */
    suspend fun openStoryById(publicationId: Int, issueId: Int, storyId: Int, checkOnline: Boolean = false) {
        if (checkOnline && !verifyUserOnlineIn(CHECKOUT_EXPIRATION_DAYS)) {
            throw CalnovoErrorType.CheckoutExpiredException()
        }

        launcherShortcutsInteractor.setLastReadIssue(publicationId, issueId)
        calnovoSdkRepository.openStoryById(issueId, storyId)
        trackReadEventYusp(publicationId, issueId)
        trackPlayStoreReviewCount()
    }

    fun registerDownloaderListener(downloaderListener: DownloaderListener) {
        calnovoSdkRepository.registerDownloaderListener(downloaderListener)
    }

    suspend fun reset() {
        return calnovoSdkRepository.reset()
    }

    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkRepository.setDefaultAutoDeleteMode(autoDeleteMode)
    }

    fun saveNotificationsEnabled(enable: Boolean) {
        calnovoSdkRepository.setNotificationsEnabled(enable)
    }

    fun setNewsstandId(newsstandId: Int) {
        calnovoSdkRepository.setNewsstandId(newsstandId)
    }

    fun signIn(userId: Long) {
        calnovoSdkRepository.signIn(userId)
    }

    fun signOut() {
        calnovoSdkRepository.signOut()
    }

    suspend fun syncBookmarks() = calnovoSdkRepository.syncBookmarks()

    /** Starts a sync of the library, so that what was just bought shows there; the sync runs on in its service. */
    fun syncLibrary() {
        librarySyncService.syncLibrary()
    }

    fun unregisterDownloaderListener(downloaderListener: DownloaderListener) {
        calnovoSdkRepository.unregisterDownloaderListener(downloaderListener)
    }

    /**
     * When connected this returns true without reading the expiration date. When offline with days
     * 30, an expiration date 10 days ago passes and one 31 days ago fails.
     */
    private fun verifyUserOnlineIn(days: Int): Boolean {
        return if (!isOnline()) {
            val millis = daysToMillis(days)
            !isCheckoutThresholdExpired(userManagerRepository.getExpirationDate(), millis)
        } else {
            true
        }
    }

    private fun daysToMillis(days: Int): Long = TimeUnit.DAYS.toMillis(days.toLong())

    private fun isCheckoutThresholdExpired(expirationDate: Date, threshold: Long): Boolean {
        // The comparison is strict, so at the exact instant expiration plus threshold equals now
        // the threshold is not yet expired.
        return expirationDate.time + threshold < Date().time
    }

    private fun isOnline(): Boolean = connectivityRepository.isConnected()

    /**
     * Called as the last step of each open method, so every open that gets past the repository
     * call reaches the session's review-prompt counter.
     */
    private fun trackPlayStoreReviewCount() {
        userManagerRepository.countReviewPromptDay()
    }

    private fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        // The read event is handed to launchTask and is not awaited here, so the open
        // call does not wait for it.
        launchTask({
            recommendationsRepository.trackReadEvent(publicationId, issueId)
        }, dispatchers = coroutineDispatchers)
    }
}
