/*
 * Stand-in for the Yusp recommender module (com.calnovo.recommendations_yusp), which no public
 * repository serves and no server here plays: it recommends nothing, so the issue profile shows no
 * "you may also like" section, and the events it is told are dropped.
 */
package com.calnovo.recommendations_yusp.data

import recommendation.RecommendationItemDto
import recommendations.YuspRepository

class YuspRepositoryImpl : YuspRepository {

    override suspend fun getRecommendations(itemId: Int, count: Int, page: Int, scenario: String): List<RecommendationItemDto> =
        emptyList()

    override suspend fun trackReadEvent(publicationId: Int, issueId: Int) = Unit

    override suspend fun trackViewEvent(publicationId: Int) = Unit

    override suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) = Unit

    override suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currencyCode: String) = Unit

    override suspend fun trackSubscribeEvent(publicationId: Int, priceSubscription: Double, currencyCode: String, credits: Int) = Unit

    override suspend fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?) = Unit

    override suspend fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>) = Unit
}
