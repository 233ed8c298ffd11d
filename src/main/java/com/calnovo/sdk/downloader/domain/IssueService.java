package com.calnovo.sdk.downloader.domain;

import com.calnovo.core.domain.exception.CalnovoException;
import com.calnovo.sdk.downloader.data.network.model.IssueDetailsDto;
import com.calnovo.sdk.downloader.data.network.model.IssueMetadataDto;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation and returns Object, so the DTO may arrive through the
 * continuation. issuesUpdatedAt is a boxed Long and may be null.
 */
public interface IssueService {

    Object getIssueContent(int financialId, int issueId, Long issuesUpdatedAt, Continuation<? super IssueMetadataDto> continuation) throws CalnovoException;

    Object getIssueDetail(int financialId, int issueId, Continuation<? super IssueDetailsDto> continuation) throws CalnovoException;
}
