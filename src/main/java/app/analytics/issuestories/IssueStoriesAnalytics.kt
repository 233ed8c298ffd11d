/*
 * Sends two analytics events for an issue's stories list to the injected AnalyticsTracker: a
 * screen view under the Shop group and a click on a story card. Each method turns its numeric ids
 * into decimal strings and keys them with the companion's parameter names before passing the map
 * to the tracker. The methods share no state and can be called in any order.
 */
package app.analytics.issuestories

import analytics.AnalyticsTracker
import javax.inject.Inject

class IssueStoriesAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker,
) {

    fun trackScreen(
        issueId: Int,
        publicationId: Int,
    ) {
        val eventData = mapOf(
            ParamIssueId to issueId.toString(),
            ParamPublicationId to publicationId.toString()
        )

        analytics.trackScreen(
            screenGroup = ScreenShop,
            screenName = ScreenIssueStoriesList,
            customValues = eventData
        )
    }

    /**
     * The map keeps insertion order, so parameters reach the tracker in the order listed; ids
     * become decimal strings (issueId 42 is sent as "42"), while the three String arguments pass
     * through unchanged.
     */
    fun trackClick(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        uniqueStoryId: String,
        listName: String,
        sourceScreen: String
    ) {
        val eventData = mapOf(
            ParamPublicationId to publicationId.toString(),
            ParamIssueId to issueId.toString(),
            ParamArticleId to articleId.toString(),
            ParamUniqueStoryId to uniqueStoryId,
            ParamListName to listName,
            ParamSourceScreen to sourceScreen
        )

        analytics.trackClick(
            name = ClickIssueProfileCard,
            customValues = eventData
        )
    }

    companion object {
        const val ParamIssueId = "IssueId"
        const val ParamPublicationId = "PublicationId"
        const val ParamArticleId = "ArticleId"
        const val ParamUniqueStoryId = "UniqueStoryId"
        const val ParamListName = "ListName"
        const val ParamSourceScreen = "SourceScreen"

        const val ScreenIssueStoriesList = "ScreenIssueStoriesList"
        const val ClickIssueProfileCard = "ClickIssueProfileCard"

        /**
         * Screen group under which trackScreen reports the stories list screen.
         */
        const val ScreenShop = "Shop"
    }
}
