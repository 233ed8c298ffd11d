package com.calnovo.sdk.downloader.domain

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.configuration.data.UserRepositoryImpl
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.DownloadServiceInteractor
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository
import java.util.Collections
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Fetches what is needed to download an issue and hands it to the downloader. A download cancelled
 * while its request is being fetched ends with a CancellationException instead of being queued.
 */
class IssueDownloaderInteractor(
    private val issueService: IssueService,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val pdfPasswordRepository: PdfPasswordRepository
) {

    private val preparing: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())
    private val cancelled: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    /** The issue's details and content from the backend, as a download request. */
    @Throws(CalnovoException::class)
    suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest {
        preparing.add(issueId)
        cancelled.remove(issueId)
        try {
            val newsstandId = userRepository.getNewsstandId()
            val userId = userRepository.getUserId()
            val details = issueService.getIssueDetail(newsstandId, issueId)
            val content = issueService.getIssueContent(newsstandId, issueId, userId)
            throwIfCancelled(issueId)
            return downloadIssueRequestFactory.create(details, content, userId, ownerAuthType())
        } finally {
            preparing.remove(issueId)
        }
    }

    /**
     * Queues the download, then keeps the issue's PDF password so the pages open offline; a
     * password that cannot be had now is fetched again when the reader opens the issue.
     */
    suspend fun downloadIssue(request: DownloadIssueRequest) {
        throwIfCancelled(request.issueId)
        downloadServiceInteractor.addDownload(request)
        if (request.hasPDF && request.allowPDF) {
            try {
                pdfPasswordRepository.getPdfPassword(request.issueId)
            } catch (e: CalnovoException) {
                Timber.w(e, "PDF password of issue ${request.issueId} not kept")
            }
        }
    }

    /** A request still being fetched for the issue will not be queued. */
    fun cancelDownload(issueId: Int) {
        if (preparing.contains(issueId)) cancelled.add(issueId)
    }

    private fun throwIfCancelled(issueId: Int) {
        if (cancelled.remove(issueId)) {
            throw CancellationException("Download of issue $issueId cancelled")
        }
    }

    private fun ownerAuthType(): Int =
        if (userRepository.isUserLogged()) UserRepositoryImpl.SdkUserAuthType.USER.value
        else UserRepositoryImpl.SdkUserAuthType.GUEST.value
}
