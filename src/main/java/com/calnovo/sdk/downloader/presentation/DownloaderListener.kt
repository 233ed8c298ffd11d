package com.calnovo.sdk.downloader.presentation

/**
 * Follows the downloads of the SDK. Registered through the SDK repository; calls come from the
 * download engine's thread.
 */
interface DownloaderListener {

    fun onIssueStarted(publicationId: Int, issueId: Int)

    fun onProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String)

    fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageCount: Int)

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int)

    fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, pageCount: Int)

    fun onAllStoriesCompleted(publicationId: Int, issueId: Int)

    fun onIssueCompleted(publicationId: Int, issueId: Int)

    fun onIssueStopped(publicationId: Int, issueId: Int)

    fun onPause(publicationId: Int, issueId: Int)

    fun onError(publicationId: Int, issueId: Int, exception: Exception)

    fun onFinished()
}
