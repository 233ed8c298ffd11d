/*
 * Reads recommendations from YuspRepository behind the app's recommendation switch and sends
 * recommender events to it. As a BaseIssueListInteractor it lets the shared issue-list code page
 * through recommendations. getIssues parses the list identifier as a publication id and fetches
 * through getRecommendations with the also-liked scenario. It then maps each item to an IssueView
 * that keeps its recommendationId for click tracking.
 */
package com.calnovo.app.issue.recommendation.domain

import com.calnovo.app.issue.main.domain.interactor.BaseIssueListInteractor
import config.AppConfig
import issue.IssueView
import javax.inject.Inject
import recommendation.RecommendationItemDto
import recommendations.YuspRepository

/**
 * The recommender's issues and events, while the app has recommendations on (the
 * yusp_recommendations setting, which AppConfig reads as isYuspRecommendationsEnabled). As a list it gives
 * the issues recommended for the publication whose id is the list's identifier.
 */
class RecommendationsInteractor @Inject constructor(
    private val yuspRepository: YuspRepository,
    private val configurationRepository: AppConfig
) : BaseIssueListInteractor {

    fun getAreRecommendationsEnabled(): Boolean = configurationRepository.isYuspRecommendationsEnabled()

    /**
     * With the switch off it returns an empty list without calling the repository, so callers see
     * no recommendations rather than an error.
     */
    suspend fun getRecommendations(itemId: Int, count: Int, page: Int, scenario: String): List<RecommendationItemDto> =
        if (getAreRecommendationsEnabled()) yuspRepository.getRecommendations(itemId, count, page, scenario) else emptyList()

    override suspend fun getIssues(
        publicationListIdentifier: String?,
        page: Int,
        pageSize: Int,
        sortBy: String?,
        userId: Long
    ): List<IssueView> {
        // Parses the identifier with toIntOrNull: "1234" gives publication 1234, while null or
        // "abc" ends with an empty list and no request.
        val publicationId = publicationListIdentifier?.toIntOrNull() ?: return emptyList()
        // pageSize goes out as the count and page passes through, so page 2 of size 20 requests
        // count 20, page 2.
        return getRecommendations(publicationId, pageSize, page, SCENARIO_ALSO_LIKED).map {
            IssueView(it.id, it.publicationId.toInt(), it.name, it.coverImage, it.publicationName, recommendationId = it.recommendationId)
        }
    }

    /**
     * The track methods forward straight to the repository and do not check
     * getAreRecommendationsEnabled.
     */
    suspend fun trackViewEvent(publicationId: Int) = yuspRepository.trackViewEvent(publicationId)

    suspend fun trackReadEvent(publicationId: Int, issueId: Int) = yuspRepository.trackReadEvent(publicationId, issueId)

    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
        yuspRepository.trackBuyInitEvent(publicationId, issueId, productType)

    suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currencyCode: String) =
        yuspRepository.trackBuyEvent(publicationId, issueId, price, currencyCode)

    suspend fun trackSubscribeEvent(publicationId: Int, priceSubscription: Double, currencyCode: String, credits: Int) =
        yuspRepository.trackSubscribeEvent(publicationId, priceSubscription, currencyCode, credits)

    suspend fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?) =
        yuspRepository.trackRecClickEvent(scenario, publicationId, recommendationId)

    suspend fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>) =
        yuspRepository.trackShowRecommendActionEvent(scenario, publicationIds)

    companion object {
        /** "You may also like", the scenario of the issue profile's recommendations. */
        const val SCENARIO_ALSO_LIKED = "A_ITEM_YMAL"
    }
}
