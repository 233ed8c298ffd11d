package com.calnovo.sdk.downloader.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.downloader.DownloaderEngine
import com.calnovo.sdk.downloader.DownloaderStatusCallback
import com.calnovo.sdk.downloader.data.db.DownloadPriorityTable
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import java.sql.SQLException
import timber.log.Timber

/**
 * What the download service asks of the engine and of the stored downloads.
 */
class DownloaderInteractor(
    private val engine: DownloaderEngine,
    private val databaseRepository: DatabaseRepository
) {

    /** Stores the issue's files as pending; false when the request could not be stored. */
    fun addNewDownload(request: DownloadIssueRequest): Boolean = engine.addNewDownloads(request)

    fun startDownloads() = engine.startEngine()

    /** Stops the engine; the files not yet fetched stay pending for the next start. */
    fun stopCurrentDownload(): Boolean = engine.stopEngine()

    fun setStatusCallback(callback: DownloaderStatusCallback?) = engine.setStatusCallback(callback)

    fun prioritizePdfDownload(publicationId: Int, issueId: Int, page: Int) =
        engine.changeCurrentIssueModeAndPage(publicationId, issueId, DownloaderEngine.PDF, page)

    fun prioritizeHtmlDownload(publicationId: Int, issueId: Int, index: Int) =
        engine.changeCurrentIssueModeAndPage(publicationId, issueId, DownloaderEngine.HTML, index)

    fun getIssueData(issueId: Int): IssuesTable? =
        try {
            databaseRepository.getIssue(issueId)
        } catch (e: SQLException) {
            Timber.e(e, "Unable to read issue $issueId")
            null
        }

    fun getPendingDownloads(): List<DownloadPriorityTable> =
        try {
            databaseRepository.getPriorityDownloads()
        } catch (e: SQLException) {
            Timber.e(e, "Unable to read the pending downloads")
            emptyList()
        }

    fun getPendingDownloadsCount(): Int = databaseRepository.getPriorityDownloadsCount().toInt()
}
