/*
 * startDownloader first calls checkDownloadAllowed. A CalnovoErrorType thrown there goes to
 * onError, and the service is not started. Any other exception reaches the caller. Otherwise the
 * service starts. The five notification intents are values held only in this instance. They are
 * null until the host sets them, and the matching setters are their only write path.
 */
package com.calnovo.sdk

import android.content.Intent
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.presentation.DownloaderListener

/**
 * Drives the download service and keeps the intents its notifications open.
 */
internal class EngineManager(
    private val downloadServiceInteractor: DownloadServiceInteractor
) : CalnovoProEngine {

    override var downloadCompletedPendingIntent: Intent? = null
        private set
    override var downloadErrorPendingIntent: Intent? = null
        private set
    override var downloadProgressPendingIntent: Intent? = null
        private set
    override var downloadPausedMobileDataPendingIntent: Intent? = null
        private set
    override var downloadPausedNoInternetPendingIntent: Intent? = null
        private set

    /**
     * With a null onError, a refused check is dropped silently and nothing starts.
     */
    override fun startDownloader(onError: ((Exception) -> Unit)?) {
        try {
            downloadServiceInteractor.checkDownloadAllowed()
        } catch (e: CalnovoErrorType) {
            onError?.invoke(e)
            // This return keeps the service from starting when the check fails.
            return
        }
        downloadServiceInteractor.startDownloader()
    }

    override fun stopDownloader() {
        downloadServiceInteractor.stopDownloader()
    }

    /**
     * Listener registration is passed straight through to the download service.
     */
    override fun registerDownloaderListener(listener: DownloaderListener) =
        downloadServiceInteractor.registerListener(listener)

    override fun unregisterDownloaderListener(listener: DownloaderListener) =
        downloadServiceInteractor.unregisterListener(listener)

    override fun setDownloadCompletedPendingIntent(intent: Intent) {
        downloadCompletedPendingIntent = intent
    }

    override fun setDownloadErrorPendingIntent(intent: Intent) {
        downloadErrorPendingIntent = intent
    }

    override fun setDownloadProgressPendingIntent(intent: Intent) {
        downloadProgressPendingIntent = intent
    }

    override fun setDownloadPausedMobileDataPendingIntent(intent: Intent) {
        downloadPausedMobileDataPendingIntent = intent
    }

    override fun setDownloadPausedNoInternetPendingIntent(intent: Intent) {
        downloadPausedNoInternetPendingIntent = intent
    }
}
