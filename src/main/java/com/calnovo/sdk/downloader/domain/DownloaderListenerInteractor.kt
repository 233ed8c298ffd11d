/*
 * Keeps listeners in a CopyOnWriteArraySet and tells each one of a report in turn, on the caller's
 * thread. Each forEach runs over a snapshot, so a listener may register or unregister listeners
 * while being notified. A listener added that way is not told of the report in progress. An
 * exception thrown by one listener ends the loop, and the rest are not told.
 */
package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.downloader.presentation.DownloaderListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The registered [DownloaderListener]s, each told of every download report. A listener added twice
 * is told once.
 */
class DownloaderListenerInteractor {

    /**
     * Set membership follows the listener's equals and hashCode, which is why a second add of the
     * same listener is ignored.
     */
    private val listeners = CopyOnWriteArraySet<DownloaderListener>()

    fun add(listener: DownloaderListener) {
        listeners.add(listener)
    }

    fun remove(listener: DownloaderListener) {
        listeners.remove(listener)
    }

    fun notifyOnIssueStarted(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onIssueStarted(publicationId, issueId) }

    fun notifyOnProgressChanged(publicationId: Int, issueId: Int, progress: Float, file: String) =
        listeners.forEach { it.onProgressChanged(publicationId, issueId, progress, file) }

    fun notifyOnPdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int) =
        listeners.forEach { it.onPdfPageCompleted(publicationId, issueId, pageNumber) }

    fun notifyOnAllPagesCompleted(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onAllPdfPagesCompleted(publicationId, issueId) }

    fun notifyOnStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) =
        listeners.forEach { it.onStoryCompleted(publicationId, issueId, storyId, index) }

    fun notifyOnAllStoriesCompleted(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onAllStoriesCompleted(publicationId, issueId) }

    /**
     * No issue count is passed on; listeners learn only which issue completed.
     */
    fun notifyOnIssueCompleted(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onIssueCompleted(publicationId, issueId) }

    fun notifyOnIssueStopped(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onIssueStopped(publicationId, issueId) }

    /**
     * Listeners are told only which issue paused, without a reason.
     */
    fun notifyOnPause(publicationId: Int, issueId: Int) =
        listeners.forEach { it.onPause(publicationId, issueId) }

    fun notifyOnError(publicationId: Int, issueId: Int, exception: Exception) =
        listeners.forEach { it.onError(publicationId, issueId, exception) }

    fun notifyOnFinished() = listeners.forEach { it.onFinished() }
}
