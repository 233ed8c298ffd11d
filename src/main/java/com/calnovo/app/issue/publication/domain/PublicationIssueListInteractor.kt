/*
 * Fetches one page of a publication's issues from the network service and converts the result into
 * IssueView items. The newsstand id is read from the repository on every call, and the
 * classification comes from a mutable field that callers set beforehand.
 */
package com.calnovo.app.issue.publication.domain

import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import javax.inject.Inject
import issue.IssueView
import app.network.NewsstandsService
import repository.NewsstandsRepository

/**
 * Interactor that loads the issues of a publication for the selected classification.
 */
class PublicationIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {
    /**
     * Read on every getIssues call, so it must be set before a page is requested; it starts at 0.
     * The presenter's setter keeps it in sync.
     */
    var classification = 0

    /**
     * The query and triggerTime arguments are not used here.
     */
    override suspend fun getIssues(
        publicationId: String?,
        page: Int,
        pageSize: Int,
        query: String?,
        triggerTime: Long
    ): List<IssueView> = newsstandsConverter.transformPublicationIssueList(
        newsstandsService.fetchIssues(
            newsstandsRepository.getCurrentNewsstand().id,
            publicationId,
            classification,
            page,
            pageSize
        )
    )

}
