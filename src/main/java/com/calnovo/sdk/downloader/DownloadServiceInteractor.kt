package com.calnovo.sdk.downloader

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.downloader.presentation.DownloaderLauncher
import com.calnovo.sdk.downloader.presentation.DownloaderListener
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.reader.domain.ReaderConfigurationRepository
import timber.log.Timber

/**
 * Starts and stops the download service. Downloads run only when they may: with a connection,
 * and on mobile data only when the user allows it; otherwise they stay queued until the network
 * changes (NetworkChangeReceiver starts them again).
 */
class DownloadServiceInteractor(
    private val connectivityRepository: ConnectivityRepository,
    private val downloaderLauncher: DownloaderLauncher,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) {

    /**
     * Throws why the queued downloads may not run now: NetworkError without a connection,
     * MobileDataDownloadNotAllowed on mobile data the user keeps from downloads, InternalError
     * when the host turned both reader modes off, so there is nothing to download.
     */
    @Throws(CalnovoErrorType::class)
    fun checkDownloadAllowed() {
        if (!connectivityRepository.isConnected()) throw CalnovoErrorType.NetworkError()
        if (!connectivityRepository.isDownloadAllowed()) throw CalnovoErrorType.MobileDataDownloadNotAllowed()
        if (!readerConfigurationRepository.isPdfReadingModeEnabled() &&
            !readerConfigurationRepository.isTextReadingModeEnabled()
        ) {
            throw CalnovoErrorType.InternalError("No reader mode enabled")
        }
    }

    /** Resumes the queued downloads when they may run; false when they keep waiting. */
    fun startDownloader(): Boolean {
        try {
            checkDownloadAllowed()
        } catch (e: CalnovoErrorType) {
            Timber.i("Downloads wait: ${e.message}")
            return false
        }
        downloaderLauncher.resume()
        return true
    }

    fun stopDownloader() = downloaderLauncher.stop()

    /**
     * Queues the issue's files and starts fetching them. Where downloads may not run, the engine
     * pauses the issue at its first file (paused, no connection or mobile data not allowed), and
     * it stays queued.
     */
    fun addDownload(request: DownloadIssueRequest) = downloaderLauncher.addDownload(request)

    fun registerListener(listener: DownloaderListener) = downloaderLauncher.registerListener(listener)

    fun unregisterListener(listener: DownloaderListener) = downloaderLauncher.unregisterListener(listener)
}
