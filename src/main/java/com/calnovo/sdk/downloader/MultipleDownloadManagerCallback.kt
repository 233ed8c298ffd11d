/*
 * Reports one issue's download. start calls notifyIssueStarted first and notifyItemDownloaded for
 * each file it saves. It ends with stopped or completed, or with error when a step throws.
 */
package com.calnovo.sdk.downloader

import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.domain.DownloadIssueKey

/** What a [MultipleDownloadManager] reports about the issue it downloads. */
interface MultipleDownloadManagerCallback {

    fun notifyIssueStarted(downloadIssueKey: DownloadIssueKey)

    fun notifyItemDownloaded(downloadMetadataTable: DownloadMetadataTable)

    fun notifyIssueCompleted(downloadIssueKey: DownloadIssueKey)

    fun notifyIssueStopped(downloadIssueKey: DownloadIssueKey)

    fun notifyIssueError(downloadIssueKey: DownloadIssueKey, e: Exception)
}
