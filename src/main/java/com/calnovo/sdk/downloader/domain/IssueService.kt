package com.calnovo.sdk.downloader.domain

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto
import com.calnovo.sdk.downloader.data.network.model.IssueMetadataDto

/**
 * An issue's details and content from the backend. Both fail with a CalnovoException.
 */
interface IssueService {

    /** The content the user may read of the issue: pages, stories, sections and ads. */
    @Throws(CalnovoException::class)
    suspend fun getIssueContent(financialId: Int, issueId: Int, userId: Long): IssueMetadataDto

    @Throws(CalnovoException::class)
    suspend fun getIssueDetail(financialId: Int, issueId: Int): IssueDetailsDto
}
