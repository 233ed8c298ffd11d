package com.calnovo.app.issue.entitlements

import app.network.NewsstandsService
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.PublicationDetailsDto
import config.AppConfig
import repository.NewsstandsRepository
import user.session.UserSession
import javax.inject.Inject

/**
 * Reads an issue and its publication from the current newsstand, priced for the user's region
 * and the newsstand's currency.
 */
class NewsstandInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val configurationRepository: AppConfig,
    private val userManagerRepository: UserSession
) {

    /**
     * The publication is read first; without an issue id its latest issue is the one returned.
     */
    suspend fun getIssueAndPublicationDetails(
        publicationId: Int,
        issueId: Int?,
        campaignCode: String?
    ): Pair<IssueDetailsDto, PublicationDetailsDto> {
        val publication = getPublicationDetails(publicationId, campaignCode)
        val newsstand = newsstandsRepository.getCurrentNewsstand()
        val issue = newsstandsService.getIssue(
            newsstandsRepository.getCurrentNewsstandId(),
            issueId ?: publication.latestIssue.id,
            configurationRepository.getDistributionPlatform(),
            countryCode(newsstand.countryCode),
            userManagerRepository.getPaymentStateCode().ifEmpty { null },
            newsstand.currencyCode,
            campaignCode
        )
        return issue to publication
    }

    private suspend fun getPublicationDetails(publicationId: Int, campaignCode: String?): PublicationDetailsDto {
        val newsstand = newsstandsRepository.getCurrentNewsstand()
        return newsstandsService.getPublication(
            newsstandsRepository.getCurrentNewsstandId(),
            publicationId,
            configurationRepository.getDistributionPlatform(),
            countryCode(newsstand.countryCode),
            userManagerRepository.getPaymentStateCode().ifEmpty { null },
            newsstand.currencyCode,
            campaignCode
        )
    }

    /** The user's region when the session has one, else the newsstand's country. */
    private fun countryCode(newsstandCountry: String) =
        userManagerRepository.getPaymentCountryCode().ifEmpty { newsstandCountry }
}
