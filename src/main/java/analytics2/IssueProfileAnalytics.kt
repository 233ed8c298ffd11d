/*
 * Wraps the injected AnalyticsTracker with two typed calls for an issue profile: a category click
 * and a screen view. Each call builds a parameter map keyed by the companion constants and hands
 * it straight to the tracker, so the key names the tracker receives come only from those
 * constants.
 */
package analytics2

import analytics.AnalyticsTracker
import javax.inject.Inject

class IssueProfileAnalytics @Inject constructor(private val analytics: AnalyticsTracker) {
    fun trackEventClickCategoryIssueProfile(
        publicationId: String,
        issueId: String,
        categoryId: String
    ) {
        analytics.trackClick(
            ClickCategoryIssueProfile,
            mapOf(
                ParamIssueId to issueId,
                ParamPublicationId to publicationId,
                CategoryId to categoryId
            )
        )
    }

    /**
     * The screen is reported under the Shop group with the ScreenMoreMain name, and carries no
     * category.
     */
    fun trackScreen(publicationId: String, issueId: String) {
        analytics.trackScreen(
            ScreenGroupShop,
            ScreenMoreMain,
            mapOf(ParamIssueId to issueId, ParamPublicationId to publicationId)
        )
    }

    companion object {
        const val ScreenGroupShop = "Shop"
        const val ScreenMoreMain = "ScreenMoreMain"
        const val ClickCategoryIssueProfile = "ClickCategoryIssueProfile"
        const val ParamIssueId = "IssueId"
        const val ParamPublicationId = "PublicationId"
        const val CategoryId = "CategoryId"
    }
}
