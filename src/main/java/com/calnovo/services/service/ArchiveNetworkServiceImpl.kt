/*
 * Implements ArchiveNetworkRepository by forwarding a list of ArchiveIssueDto to the matching
 * NewsstandsService call and returning the issue details it answers with. Both calls run inside
 * safeApiCall.
 */
package com.calnovo.services.service

import app.network.ArchiveNetworkRepository
import app.network.NewsstandsService
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.services.model.response.ArchiveIssueDto
import com.calnovo.services.model.response.IssueDetailsDto

class ArchiveNetworkServiceImpl(
    private val newsstandsService: NewsstandsService,
) : ArchiveNetworkRepository {
    @Throws(CalnovoException::class)
    override suspend fun deleteArchived(archiveIssues: List<ArchiveIssueDto>): List<IssueDetailsDto> =
        safeApiCall { newsstandsService.deleteArchived(archiveIssues) }

    /**
     * Mirrors deleteArchived; the two differ only in which NewsstandsService method runs.
     */
    @Throws(CalnovoException::class)
    override suspend fun putArchived(archiveIssues: List<ArchiveIssueDto>): List<IssueDetailsDto> =
        safeApiCall { newsstandsService.putArchived(archiveIssues) }
}
