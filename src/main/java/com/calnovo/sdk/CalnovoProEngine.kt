package com.calnovo.sdk

import android.content.Intent
import com.calnovo.sdk.downloader.presentation.DownloaderListener

/**
 * The download engine: starting and stopping it, following it, and the screens its notifications
 * open (one intent per state, set by the host).
 */
interface CalnovoProEngine {

    /**
     * Resumes the queued downloads. When they may not run now, [onError] gets why: a
     * NetworkError without a connection, MobileDataDownloadNotAllowed on mobile data the user
     * keeps from downloads; they then wait for the network to change.
     */
    fun startDownloader(onError: ((Exception) -> Unit)? = null)

    fun stopDownloader()

    fun registerDownloaderListener(listener: DownloaderListener)

    fun unregisterDownloaderListener(listener: DownloaderListener)

    val downloadCompletedPendingIntent: Intent?
    val downloadErrorPendingIntent: Intent?
    val downloadProgressPendingIntent: Intent?
    val downloadPausedMobileDataPendingIntent: Intent?
    val downloadPausedNoInternetPendingIntent: Intent?

    fun setDownloadCompletedPendingIntent(intent: Intent)
    fun setDownloadErrorPendingIntent(intent: Intent)
    fun setDownloadProgressPendingIntent(intent: Intent)
    fun setDownloadPausedMobileDataPendingIntent(intent: Intent)
    fun setDownloadPausedNoInternetPendingIntent(intent: Intent)
}
