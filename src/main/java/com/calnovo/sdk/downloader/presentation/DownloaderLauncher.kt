/*
 * Orders the download service takes: start, resume and stop it, queue a new download request, and
 * register or unregister listeners of its downloads.
 */
package com.calnovo.sdk.downloader.presentation

import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest

/** Gives the download service its orders. */
interface DownloaderLauncher {

    fun start()

    fun addDownload(request: DownloadIssueRequest)

    fun resume()

    fun stop()

    fun registerListener(listener: DownloaderListener)

    fun unregisterListener(listener: DownloaderListener)
}
