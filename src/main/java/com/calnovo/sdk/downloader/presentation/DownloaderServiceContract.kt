/*
 * Splits the download service into a thin Android service and a presenter. ServiceActions is what
 * the presenter may ask of the service, which is only its foreground state. UserActionsListener is
 * what the service forwards to the presenter.
 */
package com.calnovo.sdk.downloader.presentation

import android.app.Notification
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest

interface DownloaderServiceContract {

    /** What the presenter asks of the service. */
    interface ServiceActions {
        fun startForeground(notification: Notification)
        fun stopForeground()
    }

    /** What the service hands to its presenter. */
    interface UserActionsListener {
        fun getPendingDownloadsCount(): Int
        fun getStartingNotification(): Notification
        fun onStartService()
        fun onAddNewDownload(downloadIssueRequest: DownloadIssueRequest)
        fun onResumeDownloads()
        fun resumeDownloader()
        /**
         * DownloaderService calls this for ACTION_STOP and ignores the returned Boolean.
         */
        fun onStopCurrentDownload(): Boolean
        fun onRepriorizeDownload(event: Event.DownloadChangePriorityEvent)
        fun onRegisterListener(listener: DownloaderListener)
        fun onUnregisterListener(listener: DownloaderListener)
        fun onDestroy()
    }
}
