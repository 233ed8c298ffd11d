/*
 * Reports issue and article shares as named actions to the analytics tracker, with each id sent as
 * a decimal string under a fixed parameter key.
 */
package sharing

import analytics.AnalyticsTracker
import javax.inject.Inject

class SharingAnalytics @Inject constructor(private val analytics: AnalyticsTracker) {

    fun trackShareIssue(publicationId: Int, issueId: Int) {
        // Publication 12 and issue 345 send ShareIssue with PublicationId "12" and IssueId "345".
        analytics.trackAction(
            ActionShareIssue,
            mapOf(ParamPublicationId to publicationId.toString(), ParamIssueId to issueId.toString())
        )
    }

    fun trackShareArticle(publicationId: Int, issueId: Int, articleId: Int) {
        // Same as an issue share, plus the article id under ArticleId.
        analytics.trackAction(
            ActionShareArticle,
            mapOf(
                ParamPublicationId to publicationId.toString(),
                ParamIssueId to issueId.toString(),
                ParamArticleId to articleId.toString()
            )
        )
    }

    /**
     * Renaming any of these changes what the analytics tracker receives.
     */
    companion object {
        const val ActionShareIssue = "ShareIssue"
        const val ActionShareArticle = "ShareArticle"
        const val ParamPublicationId = "PublicationId"
        const val ParamIssueId = "IssueId"
        const val ParamArticleId = "ArticleId"
    }
}
