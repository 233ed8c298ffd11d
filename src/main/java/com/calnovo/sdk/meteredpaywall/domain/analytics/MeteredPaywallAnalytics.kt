/*
 * Reports the metered-paywall banner to analytics. A tap on its call to action goes through
 * trackClick, and the opening of the last free article goes through trackAction. Each call sends a
 * map of strings keyed by the companion's constants, so booleans and numbers travel in their
 * toString() form.
 */
package com.calnovo.sdk.meteredpaywall.domain.analytics

import analytics.AnalyticsTracker
import javax.inject.Inject

/** Events of the metered-paywall banner shown above free articles. */
class MeteredPaywallAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    /** The banner's call to action was tapped. */
    fun trackCTAEvent(hasAccess: Boolean, freeArticlesLeft: Int, sourceScreen: String, isUserLogged: Boolean) {
        // For example, a tap with no access, 2 free articles left, source screen "article" and a
        // logged-in user sends HasAccess=false, FreeArticlesLeft=2, SourceScreen=article and
        // IsUserLogged=true.
        analytics.trackClick(
            ActionMeteredPaywallCta,
            mapOf(
                ParamHasAccess to hasAccess.toString(),
                ParamFreeArticlesLeft to freeArticlesLeft.toString(),
                ParamSourceScreen to sourceScreen,
                ParamIsUserLogged to isUserLogged.toString()
            )
        )
    }

    /** The user opened the last free article of the period. */
    fun trackMeteredPaywallFinished(article: PaywallFinishedAnalytics) {
        // A null article name or unique story id is sent as an empty string, so all seven keys are
        // always present.
        analytics.trackAction(
            EventMeteredPaywallFinished,
            mapOf(
                ParamIssueId to article.issueId.toString(),
                ParamIssueName to article.issueName,
                ParamPublicationId to article.publicationId.toString(),
                ParamPublicationName to article.publicationName,
                ParamArticleId to article.articleId.toString(),
                ParamArticleName to article.articleName.orEmpty(),
                ParamUniqueStoryId to article.uniqueStoryId.orEmpty()
            )
        )
    }

    /**
     * These strings are the names the tracker receives, so renaming one changes the event or
     * parameter that gets reported.
     */
    companion object {
        const val ActionMeteredPaywallCta: String = "ActionMeteredPaywallCta"
        const val EventMeteredPaywallFinished: String = "EventMeteredPaywallFinished"
        const val ParamHasAccess: String = "HasAccess"
        const val ParamFreeArticlesLeft: String = "FreeArticlesLeft"
        const val ParamSourceScreen: String = "SourceScreen"
        const val ParamIsUserLogged: String = "IsUserLogged"
        const val ParamIssueId: String = "IssueId"
        const val ParamIssueName: String = "IssueName"
        const val ParamPublicationId: String = "PublicationId"
        const val ParamPublicationName: String = "PublicationName"
        const val ParamArticleId: String = "ArticleId"
        const val ParamArticleName: String = "ArticleName"
        const val ParamUniqueStoryId: String = "UniqueStoryId"
    }
}
