/*
 * Thin delegate over the reader SDK: the members forward to one of its parts (reader, content,
 * auth, engine, preferences) or, for web articles, to CalnovoPro.startActivity. Opening,
 * downloading, deleting, bookmark and sync calls suspend, while sign-in, listener registration and
 * preference reads and writes are plain calls. No state is kept here; every call looks the SDK up
 * again.
 */
package com.calnovo.app.reader.data

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.bookmarks.data.network.model.PdfBookmark
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.reader.presentation.ExternalArticleReaderActivity
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode

/**
 * The app's way into the reader SDK: opening issues and articles, the downloaded issues and
 * bookmarks, the signed-in user and the reader settings. The SDK is reached at each call, so it
 * must have been initialized at start.
 */
class CalnovoSdkRepository {

    /**
     * A getter rather than a stored value: CalnovoPro.sdk() is called on every access, so building
     * the repository does not touch the SDK, and no reference to it is held.
     */
    private val sdk
        get() = CalnovoPro.sdk()

    suspend fun openReader(issueId: Int) = sdk.reader.openReader(issueId)

    suspend fun openPdfByPage(issueId: Int, page: Int) = sdk.reader.openReaderByPage(issueId, page)

    suspend fun openStoryById(issueId: Int, storyId: Int) = sdk.reader.openReaderByStory(issueId, storyId)

    /** [ctaText] is the metered paywall's call to action; null when the paywall does not apply. */
    suspend fun openArticles(
        articles: List<IssueArticleId>,
        selectedIndex: Int,
        canonicalURL: String,
        ctaText: String?,
        swipeInput: ArticleSwipeInput?
    ) = sdk.reader.openArticles(articles, selectedIndex, canonicalURL, ctaText, swipeInput)

    /** A web article, outside any issue, in the SDK's web reader. */
    fun openExternalArticle(canonicalURL: String, buttonTitle: String, ctaText: String) {
        // The SDK supplies the Context. The intent builder takes buttonTitle before canonicalURL,
        // which is a different order from this method's parameters.
        CalnovoPro.startActivity { context ->
            ExternalArticleReaderActivity.getCallingIntent(context, buttonTitle, canonicalURL, ctaText)
        }
    }

    suspend fun downloadIssue(issueId: Int) = sdk.content.downloadIssue(issueId)

    suspend fun cancelDownload(issueId: Int) = sdk.content.cancelDownload(issueId)

    /** With [shouldDeleteCache] the issue's bookmarks go too. */
    suspend fun deleteIssue(issueId: Int, shouldDeleteCache: Boolean): Boolean =
        deleteIssues(listOf(issueId), shouldDeleteCache)

    /**
     * deleteIssue also ends here, sending a list of one id. The Boolean is the SDK's result,
     * passed back as is.
     */
    suspend fun deleteIssues(idsToDelete: List<Int>, shouldDeleteCache: Boolean): Boolean =
        sdk.content.deleteIssues(idsToDelete, shouldDeleteCache)

    suspend fun getIssueInformation(issueId: Int): IssueInformation? = sdk.content.getIssueInfo(issueId)

    suspend fun getIssuesInformation(): List<IssueInformation> = sdk.content.getIssuesInfo()

    suspend fun getIssueFileSize(issueId: Int): Long = sdk.content.getIssueSize(issueId)

    suspend fun getPdfBookmarks(): List<PdfBookmark> = sdk.content.getAllPdfBookmarks()

    suspend fun getStoryBookmarks(): List<StoryBookmark> = sdk.content.getAllStoryBookmarks()

    suspend fun deletePdfBookmarks(pdfBookmarks: List<PdfBookmark>) = sdk.content.deletePdfBookmarks(pdfBookmarks)

    suspend fun deleteStoryBookmarks(storyBookmarks: List<StoryBookmark>) =
        sdk.content.deleteStoryBookmarks(storyBookmarks)

    suspend fun hasBookmarks(publicationId: Int, issueId: Int): Boolean =
        sdk.content.hasBookmarks(publicationId, issueId)

    suspend fun syncBookmarks() = sdk.content.syncBookmarks()

    /** Removes everything the SDK stored: issues, files and bookmarks. */
    suspend fun reset() = sdk.content.removeAllData()

    fun signIn(userId: Long) = sdk.auth.signIn(userId)

    fun signOut() = sdk.auth.signOut()

    /**
     * Registration and removal go to the same engine, so the same listener instance must be passed
     * to both.
     */
    fun registerDownloaderListener(listener: DownloaderListener) = sdk.engine.registerDownloaderListener(listener)

    fun unregisterDownloaderListener(listener: DownloaderListener) = sdk.engine.unregisterDownloaderListener(listener)

    fun getDefaultAutoDeleteMode(): AutoDeleteMode = sdk.preferences.defaultAutoDeleteMode

    fun setDefaultAutoDeleteMode(mode: AutoDeleteMode) {
        sdk.preferences.defaultAutoDeleteMode = mode
    }

    /** [mode] is a ReadMode value. */
    fun setDefaultReaderMode(mode: Int) {
        // Maps the Int to the first ReadMode whose value equals it. If no ReadMode value equals
        // the Int, nothing is written and the previous mode stays.
        ReadMode.values().firstOrNull { it.value == mode }?.let { sdk.preferences.defaultReaderMode = it }
    }

    fun isNotificationsEnabled(): Boolean = sdk.preferences.isNotificationsEnabled

    fun setNotificationsEnabled(enabled: Boolean) {
        sdk.preferences.isNotificationsEnabled = enabled
    }

    /**
     * The read side of setAllowMobileDataDownloads; both use the downloadUsingMobileData
     * preference.
     */
    fun allowMobileDataDownloads(): Boolean = sdk.preferences.downloadUsingMobileData

    fun setAllowMobileDataDownloads(allowed: Boolean) {
        sdk.preferences.downloadUsingMobileData = allowed
    }

    /**
     * The read side of showThumbnailNavigation; both use the showThumbnailsBar preference.
     */
    fun enableThumbnailsNavigation(): Boolean = sdk.preferences.showThumbnailsBar

    fun showThumbnailNavigation(show: Boolean) {
        sdk.preferences.showThumbnailsBar = show
    }

    /**
     * Written to the SDK preferences as given, without checks.
     */
    fun setNewsstandId(newsstandId: Int) {
        sdk.preferences.newsstandId = newsstandId
    }
}
