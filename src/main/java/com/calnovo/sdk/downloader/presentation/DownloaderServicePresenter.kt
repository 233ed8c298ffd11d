/*
 * Connects a downloader service to the download engine. The service forwards user actions (add,
 * resume, stop, reprioritize, register listener) and the presenter passes them to
 * DownloaderInteractor, which calls back into this class because it registers itself as the status
 * callback during construction. Most status callbacks are reported twice: synchronously to
 * registered listeners through DownloaderListenerInteractor, then asynchronously to
 * DownloadEventsInteractor through coroutines launched on a main-thread scope. When the
 * notifications preference is on, the presenter also starts and stops foreground mode and shows or
 * dismisses progress, error, paused and completed notifications. Counters and the last seen issue
 * id and percent are shared across callbacks to build those notifications and to throttle progress
 * reports.
 */
package com.calnovo.sdk.downloader.presentation

import android.app.Notification
import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.TextMode
import com.calnovo.sdk.downloader.DownloaderStatusCallback
import com.calnovo.sdk.downloader.domain.DownloadEventsInteractor
import com.calnovo.sdk.downloader.domain.DownloaderInteractor
import com.calnovo.sdk.downloader.domain.DownloaderListenerInteractor
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.downloader.presentation.model.IssueView
import com.calnovo.sdk.notification.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * serviceActions is a nullable var so that onDestroy can drop the service reference. Every use
 * goes through a safe call, so calls made after onDestroy do nothing.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class DownloaderServicePresenter @Inject constructor(
    private var serviceActions: DownloaderServiceContract.ServiceActions?,
    private val downloaderInteractor: DownloaderInteractor,
    private val downloaderListenerInteractor: DownloaderListenerInteractor,
    private val downloadEventsInteractor: DownloadEventsInteractor,
    private val notificationRepository: NotificationRepository,
    private val calnovoProPreferences: CalnovoProPreferences
) : DownloaderServiceContract.UserActionsListener, DownloaderStatusCallback {
    /**
     * Counts issues finished since the last onFinished, which resets it to 0. It is shown in the
     * completed and progress notifications.
     */
    private var completedIssues = 0
    /**
     * Details of the issue being downloaded. It is null when the lookup in getIssueInformation
     * fails, and after onFinished.
     */
    private var currentIssue: IssueView? = null
    /**
     * Assigned in init through setupDownloader before any other member can run, so the launches
     * below never see it uninitialized.
     */
    private lateinit var downloaderServiceScope: CoroutineScope
    /**
     * Written by both onIssueStarted and onProgressChanged. Because onProgressChanged also stores
     * the id, onIssueStarted reloads currentIssue only when neither callback has seen this id yet.
     * onFinished sets it to -1.
     */
    private var lastIssue = 0
    /**
     * Whole-number percent of the last forwarded progress report. For example, 41.2 and 41.9 both
     * truncate to 41, so the second report is dropped.
     */
    private var lastProgress = 0
    /**
     * Pending-download count taken at each issue start and passed as the total to the progress
     * notifications.
     */
    private var totalIssues = 0

    init {
        setupDownloader()
    }

    /**
     * Starts the engine only if the interactor accepts the request. A rejected request is reported
     * through onError, so it reaches listeners, events and notifications exactly like an engine
     * failure.
     */
    private fun addNewDownload(request: DownloadIssueRequest) {
        if (downloaderInteractor.addNewDownload(request)) {
            downloaderInteractor.startDownloads()
        } else {
            onError(
                request.publicationId,
                request.issueId,
                CalnovoErrorType.InternalError(
                    "Error downloading PublicationId: ${request.publicationId} " +
                        "IssueId: ${request.issueId}"
                )
            )
        }
    }

    /**
     * Builds the view only when both the issue record and its publication exist. A record missing
     * either one yields null rather than a partial view.
     */
    private fun getIssueInformation(issueId: Int): IssueView? {
        val issueData = downloaderInteractor.getIssueData(issueId)
        val publication = issueData?.publication

        return if (issueData != null && publication != null) {
            IssueView(
                issueId = issueData.issueId,
                issueLegacyId = issueData.issueLegacyId,
                name = issueData.name,
                coverImage = issueData.coverImage,
                publicationId = publication.publicationId,
                publicationName = publication.name
            )
        } else {
            null
        }
    }

    private fun isNotificationsEnabled(): Boolean {
        return calnovoProPreferences.isNotificationsEnabled
    }

    /**
     * Reports every pending download except the given pair as paused on both channels. The filter
     * keeps an entry when either id differs: for publication 2, issue 5, only (2, 5) is skipped,
     * while (3, 5) is still reported.
     */
    private fun pauseAllIssuesButOne(publicationId: Int, issueId: Int) {
        downloaderInteractor.getPendingDownloads()
            .filter { (it.publicationId != publicationId) || (it.issueId != issueId) }
            .forEach {
                // This event is launched asynchronously, while the listener call below runs at
                // once. Listeners therefore hear of each pause before the event channel does.
                downloaderServiceScope.launch {
                    downloadEventsInteractor.notifyPaused(it.publicationId, it.issueId)
                }
                downloaderListenerInteractor.notifyOnPause(it.publicationId, it.issueId)
            }
    }

    /**
     * On Dispatchers.Main, every launched event call runs on the main thread.
     */
    private fun setupDownloader() {
        downloaderServiceScope = CoroutineScope(Dispatchers.Main)
        downloaderInteractor.setStatusCallback(this)
    }

    override fun getPendingDownloadsCount() = downloaderInteractor.getPendingDownloadsCount()

    override fun getStartingNotification(): Notification = notificationRepository.getStartingNotification()

    /**
     * Foreground mode is requested before the download is queued, and only when notifications are
     * enabled.
     */
    override fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest) {
        if (isNotificationsEnabled()) {
            serviceActions?.startForeground(getStartingNotification())
        }
        addNewDownload(downloadIssueRequest)
    }

    /**
     * Like most callbacks below, this notifies listeners first and then launches the event call.
     */
    override fun onAllPdfPagesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllPagesCompleted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.onAllPdfPagesCompleted(publicationId, issueId)
        }
    }

    override fun onAllStoriesCompleted(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnAllStoriesCompleted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyAllStoriesCompleted(publicationId, issueId)
        }
    }

    /**
     * Leaves foreground mode and drops the service reference first. It then stops the engine and
     * clears the callback before cancelling the scope; jobs launched on a cancelled scope do not
     * run.
     */
    override fun onDestroy() {
        serviceActions?.stopForeground()
        serviceActions = null
        downloaderInteractor.stopCurrentDownload()
        downloaderInteractor.setStatusCallback(null)
        downloaderServiceScope.cancel()
    }

    /**
     * With notifications on, the progress notification is swapped for an error notification and
     * foreground mode ends. With notifications off, the foreground state is left as it is.
     */
    override fun onError(publicationId: Int, issueId: Int, exception: Exception) {
        Log.w(TAG, "ERROR DOWNLOAD - PUBLICATION:$publicationId ISSUE:$issueId")
        downloaderListenerInteractor.notifyOnError(publicationId, issueId, exception)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyError(publicationId, issueId, exception)
        }

        if (isNotificationsEnabled()) {
            notificationRepository.dismissProgressNotification()
            notificationRepository.showErrorNotification()
            serviceActions?.stopForeground()
        }
    }

    /**
     * Resets the per-batch state so that the next batch counts completed issues from zero. Setting
     * -1 makes the next onIssueStarted reload currentIssue.
     */
    override fun onFinished() {
        completedIssues = 0
        lastIssue = -1
        currentIssue = null
        downloaderListenerInteractor.notifyOnFinished()
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyDownloadFinished()
        }

        if (isNotificationsEnabled()) {
            notificationRepository.dismissProgressNotification()
            serviceActions?.stopForeground()
        }
    }

    override fun onIssueCompleted(publicationId: Int, issueId: Int, issuesCount: Long) {
        completedIssues += 1
        downloaderListenerInteractor.notifyOnIssueCompleted(publicationId, issueId)
        // Captures the count now, because the coroutine runs later and completedIssues may have
        // grown by then.
        val completedCount = completedIssues
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueCompleted(
                publicationId,
                issueId,
                issuesCount,
                completedCount
            )
        }
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            notificationRepository.showDownloadCompletedNotification(completedIssues)
        }
    }

    override fun onIssueStarted(publicationId: Int, issueId: Int, issuesCount: Long) {
        // Looks the issue up only when the id changes, so repeated start reports for one issue
        // reuse the cached view.
        if (lastIssue != issueId) {
            lastIssue = issueId
            currentIssue = getIssueInformation(issueId)
        }
        // For example, with 2 issues completed and 3 pending, the progress notification receives 2
        // and 3.
        totalIssues = downloaderInteractor.getPendingDownloadsCount()
        downloaderListenerInteractor.notifyOnIssueStarted(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueStarted(publicationId, issueId)
        }
        // Leaves only the started issue unpaused in what listeners and events see.
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
            // If the lookup returned null, no progress notification is shown.
            currentIssue?.apply {
                notificationRepository.showProgressNotification(
                    name,
                    publicationName,
                    coverImage,
                    completedIssues,
                    totalIssues
                )
            }
        }
    }

    override fun onIssueStopped(publicationId: Int, issueId: Int) {
        downloaderListenerInteractor.notifyOnIssueStopped(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyIssueStopped(publicationId, issueId)
        }
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            notificationRepository.dismissErrorNotification()
            notificationRepository.dismissPausedNotification()
        }
    }

    override fun onPaused(publicationId: Int, issueId: Int, pausedStatus: PausedStatus) {
        downloaderListenerInteractor.notifyOnPause(publicationId, issueId)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyPaused(publicationId, issueId)
        }
        pauseAllIssuesButOne(publicationId, issueId)
        if (isNotificationsEnabled()) {
            // Only the two connectivity statuses show a paused notification. For any other status
            // nothing is shown, but the progress notification is still dismissed and foreground
            // mode still ends.
            when (pausedStatus) {
                PausedStatus.NO_INTERNET_CONNECTION -> notificationRepository.showPausedNoConnectionNotification()
                PausedStatus.MOBILE_DATA_NOT_ENABLED -> notificationRepository.showPausedNoDataNotification()
                else -> {
                }
            }
            notificationRepository.dismissProgressNotification()
            serviceActions?.stopForeground()
        }
    }

    override fun onPdfPageCompleted(publicationId: Int, issueId: Int, pageNumber: Int) {
        downloaderListenerInteractor.notifyOnPdfPageCompleted(publicationId, issueId, pageNumber)
        // Taken from currentIssue without checking that its id matches issueId; it falls back to 0
        // when no issue view is loaded.
        val issueLegacyId = currentIssue?.issueLegacyId ?: 0
        downloaderServiceScope.launch {
            downloadEventsInteractor.onPdfPageCompleted(publicationId, issueId, issueLegacyId, pageNumber)
        }
    }

    override fun onProgressChanged(publicationId: Int, issueId: Int, issuePercent: Float, file: String) {
        // Forwards a report only when the issue changes or the whole percent changes. This keeps
        // listeners, events and the notification from receiving every fractional step.
        if (lastIssue != issueId || lastProgress != issuePercent.toInt()) {
            lastIssue = issueId
            lastProgress = issuePercent.toInt()
            downloaderListenerInteractor.notifyOnProgressChanged(publicationId, issueId, issuePercent, file)
            downloaderServiceScope.launch {
                downloadEventsInteractor.notifyProgressChanged(publicationId, issueId, issuePercent, file)
            }
            if (isNotificationsEnabled()) {
                notificationRepository.updateProgressNotification(lastProgress, completedIssues, totalIssues)
            }
        }
    }

    override fun onRegisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.add(listener)
    }

    override fun onRepriorizeDownload(event: Event.DownloadChangePriorityEvent) {
        // Modes other than HTML and PDF are ignored.
        if (event.mode == TextMode.HTML) {
            downloaderInteractor.prioritizeHtmlDownload(event.publicationId, event.issueId, event.index)
        } else if (event.mode == TextMode.PDF) {
            downloaderInteractor.prioritizePdfDownload(event.publicationId, event.issueId, event.index)
        }
    }

    override fun onResumeDownloads() {
        // With nothing pending, this returns without entering foreground mode or starting the
        // engine.
        if (getPendingDownloadsCount() > 0) {
            if (isNotificationsEnabled()) {
                serviceActions?.startForeground(getStartingNotification())
            }
            resumeDownloader()
        }
    }

    override fun onStartService() {
        // Enters and then leaves foreground mode immediately, regardless of the notifications
        // preference.
        serviceActions?.startForeground(getStartingNotification())
        serviceActions?.stopForeground()
    }

    override fun onStopCurrentDownload(): Boolean {
        if (isNotificationsEnabled()) {
            // Notifications are cleared before the stop request. The result tells whether the
            // interactor stopped a download.
            notificationRepository.dismissNotifications()
            serviceActions?.stopForeground()
        }
        return downloaderInteractor.stopCurrentDownload()
    }

    override fun onStoryAdCompleted(publicationId: Int, issueId: Int, storyId: Int, adId: Int, index: Int) {
        // Only the event channel hears of completed story ads; listeners are not notified.
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyStoryAdCompleted(publicationId, issueId, storyId, adId, index)
        }
    }

    override fun onStoryCompleted(publicationId: Int, issueId: Int, storyId: Int, index: Int) {
        downloaderListenerInteractor.notifyOnStoryCompleted(publicationId, issueId, storyId, index)
        downloaderServiceScope.launch {
            downloadEventsInteractor.notifyStoryCompleted(publicationId, issueId, storyId, index)
        }
    }

    override fun onUnregisterListener(listener: DownloaderListener) {
        downloaderListenerInteractor.remove(listener)
    }

    override fun resumeDownloader() {
        downloaderInteractor.startDownloads()
    }

    companion object {
        private const val TAG = "DownloaderServicePresenter"
    }
}
