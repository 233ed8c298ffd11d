package com.calnovo.sdk.downloader

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.domain.DownloadIssueKey
import com.calnovo.sdk.downloader.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.filesystem.FileSystemRepository
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Downloads the queued files of one issue, one after the other, in the order the queues give
 * them. [start] blocks until the queues are empty, [shutdown] is called or a file fails.
 *
 * Before each file the connection is checked: without one the issue fails with a network error,
 * and on mobile data that downloads may not use it fails with MobileDataDownloadNotAllowed. Each
 * finished file is marked completed in its metadata row; when the last one is done the issue's
 * metadata and priority rows are removed, which makes it count as downloaded.
 */
@Suppress("UnusedPrivateProperty")
class MultipleDownloadManager(
    private val downloadIssueKey: DownloadIssueKey,
    private val fileSystemRepository: FileSystemRepository,
    private val databaseRepository: DatabaseRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val downloader: Downloader,
    private val queues: ConcurrentDownloadQueues,
    private val callback: MultipleDownloadManagerCallback
) {

    @Volatile
    private var stopped = false

    fun start() {
        callback.notifyIssueStarted(downloadIssueKey)
        try {
            while (!stopped && queues.size() > 0) {
                // Checked before a file leaves the queue, so a refused file stays queued.
                checkConnection()
                val item = queues.poll() ?: break
                // Stopped halfway, the file is not marked completed, so it stays pending in the
                // database, from which the engine builds the queues of its next run.
                if (!download(item)) break
                item.isCompleted = true
                databaseRepository.updateDownloadMetadataTable(item)
                callback.notifyItemDownloaded(item)
            }
            if (stopped) {
                callback.notifyIssueStopped(downloadIssueKey)
            } else {
                finishIssue()
                callback.notifyIssueCompleted(downloadIssueKey)
            }
        } catch (e: Exception) {
            Timber.e(e, "Download of $downloadIssueKey failed")
            callback.notifyIssueError(downloadIssueKey, e)
        }
    }

    fun shutdown() {
        stopped = true
    }

    private fun download(item: DownloadMetadataTable): Boolean {
        val target = File(item.path)
        // Shared files (fonts, template images) listed by several stories are fetched once.
        if (target.exists() && item.type in SHARED_TYPES) return true
        return try {
            downloader.download(item.url, target) { stopped }
        } catch (e: IOException) {
            if (!connectivityRepository.isConnected()) throw CalnovoErrorType.NetworkError(e)
            throw e
        }
    }

    private fun checkConnection() {
        if (!connectivityRepository.isConnected()) {
            throw CalnovoErrorType.NetworkError()
        }
        if (connectivityRepository.isMobileDataConnection() &&
            !connectivityRepository.isDownloadUsingMobileDataAllowed()
        ) {
            throw CalnovoErrorType.MobileDataDownloadNotAllowed()
        }
    }

    private fun finishIssue() {
        databaseRepository.callInTransaction {
            databaseRepository.removeDownloads(downloadIssueKey.publicationId, downloadIssueKey.issueId)
            databaseRepository.deletePriorityDownload(downloadIssueKey.publicationId, downloadIssueKey.issueId)
        }
    }

    companion object {
        private val SHARED_TYPES = setOf(DownloadMetadataTable.FONT, DownloadMetadataTable.TEMPLATE_IMAGE)
    }
}
