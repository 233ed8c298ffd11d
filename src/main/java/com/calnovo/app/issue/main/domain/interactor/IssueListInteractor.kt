/*
 * Loads one page of a storefront list for the currently selected newsstand. getIssues reads the
 * newsstand id from NewsstandsRepository, requests the compact list from NewsstandsService, and
 * converts its items into IssueView values with NewsstandsConverter.
 */
package com.calnovo.app.issue.main.domain.interactor

import app.network.NewsstandsService
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import issue.IssueView
import repository.NewsstandsRepository
import javax.inject.Inject

/** A storefront list by its code, such as the user's followed publications. */
class IssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {

    /**
     * A null identifier is sent as an empty list code, campaignCode is fixed to null, and pageSize
     * goes out as pageLimit.
     */
    override suspend fun getIssues(
        publicationListIdentifier: String?,
        page: Int,
        pageSize: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> = newsstandsConverter.transformCompactIssueList(
        newsstandsService.getCompactList(
            newsstandId = newsstandsRepository.getCurrentNewsstandId(),
            listCode = publicationListIdentifier.orEmpty(),
            page = page,
            pageLimit = pageSize,
            campaignCode = null,
            sortBy = sortBy,
            userId = userId
        ).items
    )
}
