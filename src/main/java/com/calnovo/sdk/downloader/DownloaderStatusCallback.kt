package com.calnovo.sdk.downloader

import com.calnovo.sdk.downloader.presentation.PausedStatus

/**
 * What the download engine reports while it works through the queued issues. Calls come from the
 * engine's worker thread.
 */
interface DownloaderStatusCallback {

    fun onIssueStarted(publicationId: Int, issueId: Int, issuesCount: Long)

    fun onProgressChanged(publicationId: Int, issueId: Int, issuePercent: Float, file: String)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int)

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int)

    fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun onIssueCompleted(publicationId: Int, issueId: Int, issuesCount: Long)

    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus)

    fun onError(publicationId: Int, issueId: Int, exception: Exception)

    /** Nothing is left to download. */
    fun onFinished()
}
