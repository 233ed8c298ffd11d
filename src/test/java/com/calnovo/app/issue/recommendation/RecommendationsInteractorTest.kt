/*
 * Checks that RecommendationsInteractor passes a publication's request to the recommender and maps
 * the items it returns to issues, and that it skips the recommender when the config flag is off.
 * The recommender proxy records the first four arguments of each getRecommendations call in asked
 * and answers with one item. The config fake answers true only for isYuspRecommendationsEnabled,
 * and only when enabled is set.
 */
package com.calnovo.app.issue.recommendation

import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import recommendation.RecommendationItemDto
import recommendations.YuspRepository

class RecommendationsInteractorTest {

    private val asked = mutableListOf<List<Any?>>()
    private val recommender = fake<YuspRepository> { name, args ->
        if (name == "getRecommendations") {
            asked += args.take(4)
            listOf(RecommendationItemDto(2001, "Other No. 1", "200", "Other", "cover", "rec-1"))
        } else Unit
    }

    private fun interactor(enabled: Boolean) =
        RecommendationsInteractor(recommender, fake<AppConfig> { name, _ -> name == "isYuspRecommendationsEnabled" && enabled })

    @Test
    fun aPublicationsListShowsItsRecommendedIssues() = runBlocking {
        val issues = interactor(enabled = true).getIssues("100", 2, 40, null, 0)

        // The string id "100" arrives as the number 100, and the interactor passes 40 before 2,
        // the reverse of the order getIssues takes them in.
        assertEquals(listOf(listOf<Any?>(100, 40, 2, "A_ITEM_YMAL")), asked)
        assertEquals(listOf(Triple(2001, 200, "rec-1")), issues.map { Triple(it.issueId, it.publicationId, it.recommendationId) })
    }

    @Test
    fun withRecommendationsOffTheRecommenderIsNotAsked() = runBlocking {
        assertEquals(emptyList<Any>(), interactor(enabled = false).getIssues("100", 1, 40, null, 0))
        assertEquals(emptyList<Any>(), asked)
    }
}
