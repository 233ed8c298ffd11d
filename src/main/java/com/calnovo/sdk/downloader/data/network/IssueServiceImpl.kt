package com.calnovo.sdk.downloader.data.network

import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.base.data.api.CalnovoApi
import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto
import com.calnovo.sdk.downloader.data.network.model.IssueMetadataDto
import com.calnovo.sdk.downloader.domain.IssueService
import response.unwrapResult

/**
 * Reads issues from the newsstand API. The content is asked for with its styles as separate
 * files (css_content), which the downloader fetches.
 */
internal class IssueServiceImpl(
    private val calnovoApi: CalnovoApi,
    private val applicationId: Int
) : IssueService {

    override suspend fun getIssueContent(financialId: Int, issueId: Int, userId: Long): IssueMetadataDto =
        safeApiCall {
            calnovoApi.requestIssueContent(financialId, issueId, applicationId, userId.toString(), true)
                .unwrapResult()
        }

    override suspend fun getIssueDetail(financialId: Int, issueId: Int): IssueDetailsDto =
        safeApiCall {
            calnovoApi.requestIssueDetail(financialId, issueId).unwrapResult()
        }
}
