package recommendations

import recommendation.RecommendationItemDto

/** The Yusp recommender: what it recommends and the events it learns from. */
interface YuspRepository {
    /** Tells the recommender that the user opened the issue to read it. */
    suspend fun trackReadEvent(publicationId: Int, issueId: Int)

    /** Up to [count] items of page [page] that the [scenario] recommends for [itemId]. */
    suspend fun getRecommendations(itemId: Int, count: Int, page: Int, scenario: String): List<RecommendationItemDto>

    suspend fun trackViewEvent(publicationId: Int)

    /** A purchase started: of the issue, or of a subscription when [issueId] is null. */
    suspend fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int)

    suspend fun trackBuyEvent(publicationId: Int, issueId: Int, price: Double, currencyCode: String)

    suspend fun trackSubscribeEvent(publicationId: Int, priceSubscription: Double, currencyCode: String, credits: Int)

    /** A recommendation of [scenario] was opened. */
    suspend fun trackRecClickEvent(scenario: String, publicationId: Int, recommendationId: String?)

    /** The recommendations of [scenario] for these publications were shown. */
    suspend fun trackShowRecommendActionEvent(scenario: String, publicationIds: List<Int>)
}
