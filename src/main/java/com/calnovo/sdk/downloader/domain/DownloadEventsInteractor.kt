/*
 * Forwards each download report to EventManager as an Event, with one method per report kind. The
 * two story completions each send two events: first the download event, then an availability
 * event. Nothing is filtered or kept between calls.
 */
package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import javax.inject.Inject

/**
 * Turns the download service's reports into [Event]s for the screens that follow downloads.
 */
class DownloadEventsInteractor @Inject constructor(
    private val eventManager: EventManager
) {

    fun notifyIssueStarted(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.IssueStartedEvent(publicationId, issueId))

    fun notifyProgressChanged(publicationId: Int, issueId: Int, issuePercent: Float, file: String) =
        eventManager.invokeEvent(Event.DownloadProgressEvent(publicationId, issueId, issuePercent, file))

    /**
     * Only this report carries the issue's legacy id, which is passed into the page event
     * unchanged.
     */
    fun onPdfPageCompleted(publicationId: Int, issueId: Int, issueLegacyId: Int, pageNumber: Int) =
        eventManager.invokeEvent(
            Event.DownloadPdfPageCompletedEvent(publicationId, issueId, issueLegacyId, pageNumber)
        )

    fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadAllPdfPagesCompletedEvent(publicationId, issueId))

    /** The story's files are complete, so it is also announced as available to the reader. */
    fun notifyStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) {
        // The completion event is sent before the availability event, so anything reacting to
        // availability runs after completion has been announced.
        eventManager.invokeEvent(Event.DownloadStoryCompletedEvent(publicationId, issueId, storyId, index))
        eventManager.invokeEvent(Event.StoryAvailableEvent(publicationId, issueId, storyId))
    }

    /**
     * Sends the same pair as a story completion, but the availability event names the ad as well
     * as the story it belongs to.
     */
    fun notifyStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int) {
        eventManager.invokeEvent(
            Event.DownloadStoryAdCompletedEvent(publicationId, issueId, storyId, adId, index)
        )
        eventManager.invokeEvent(Event.AdAvailableEvent(publicationId, issueId, storyId, adId))
    }

    fun notifyAllStoriesCompleted(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadAllStoriesCompletedEvent(publicationId, issueId))

    /**
     * completedIssues is forwarded as given; this class does not count issues itself.
     */
    fun notifyIssueCompleted(publicationId: Int, issueId: Int, issuesCount: Long, completedIssues: Int) =
        eventManager.invokeEvent(
            Event.DownloadIssueCompletedEvent(publicationId, issueId, issuesCount, completedIssues)
        )

    fun notifyIssueStopped(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadIssueStoppedEvent(publicationId, issueId))

    /**
     * The event names only the issue; no pause reason is passed on.
     */
    fun notifyPaused(publicationId: Int, issueId: Int) =
        eventManager.invokeEvent(Event.DownloadPausedEvent(publicationId, issueId))

    fun notifyError(publicationId: Int, issueId: Int, exception: Exception) =
        eventManager.invokeEvent(Event.DownloadErrorEvent(publicationId, issueId, exception))

    fun notifyDownloadFinished() = eventManager.invokeEvent(Event.DownloadFinishedEvent)
}
