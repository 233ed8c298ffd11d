/*
 * Loads one page of a campaign's storefront list. It asks NewsstandsService for the compact list
 * of the current newsstand, passing the campaign code held here, and converts the returned items
 * to issue views.
 */
package com.calnovo.app.issue.campaign.domain

import app.network.NewsstandsService
import com.calnovo.app.base.presentation.mapper.NewsstandsConverter
import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import issue.IssueView
import repository.NewsstandsRepository
import javax.inject.Inject

/** A storefront list priced for a campaign: the list's issues as the campaign offers them. */
class CampaignIssueListInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsConverter: NewsstandsConverter
) : BaseIssueListInteractor {

    /**
     * Must be set before getIssues for the campaign's prices to apply; while it is null, null is
     * sent as the campaign code.
     */
    var campaignCode: String? = null

    /**
     * A null list identifier becomes an empty list code, and the newsstand id is read again for
     * every page.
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
            campaignCode = campaignCode,
            sortBy = sortBy,
            userId = userId
        ).items
    )
}
