package com.calnovo.sdk.article.analytics

import analytics.AnalyticsTracker
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.texttools.presentation.ReadMode
import javax.inject.Inject

/**
 * Keeps analytics information for article analytics.
 *
 * @param analyticsRepository official analytics repository.
 */
internal class ArticleAnalytics @Inject constructor(private val analyticsRepository: AnalyticsTracker) {



    /**
     * Every value is flattened to a string, so booleans arrive as "true" or "false". The map is a
     * HashMap, so key order is not kept.
     */
    private fun initActionOpenArticleParams(
        isFeaturedArticle: Boolean,
        sourceScreen: String,
        isPaywallEnabled: Boolean,
        swipeEnabled: Boolean,
        uniqueStoryId: String
    ): Map<String, String> = hashMapOf(
        ParamFeaturedArticle to isFeaturedArticle.toString(),
        ParamPaywallEnabled to isPaywallEnabled.toString(),
        ParamSwipeEnabled to swipeEnabled.toString(),
        ParamSourceScreen to sourceScreen,
        ParamUniqueStoryId to uniqueStoryId
    )

    /**
     * Used for paywall tracking. It carries no issue name or source screen, unlike the read and
     * save events.
     */
    private fun obtainPaywallParams(
        article: ArticleInformation.Preview,
    ): Map<String, String> = hashMapOf(

        ParamPublicationId to article.publicationId.toString(),
        ParamPublicationName to article.publicationName,
        ParamIssueId to article.issueId.toString(),
        ParamArticleId to article.id.toString(),
        ParamArticleName to article.title,
        ParamUniqueStoryId to article.uniqueStoryId

    )

    /**
     * Tracks an analytics event for a read article.
     *
     * @param full the article information.
     * @param millisecondsRead the milliseconds read.
     */
    fun trackEventArticleRead(full: ArticleInformation.Full, millisecondsRead: Long) {
        // Reading time is sent as raw milliseconds; for example, 90 seconds becomes "90000".
        val params = hashMapOf(
            ParamArticleId to full.id.toString(),
            ParamIssueId to full.issueId.toString(),
            ParamIssueName to full.issueName,
            ParamPublicationId to full.publicationId.toString(),
            ParamPublicationName to full.publicationName,
            ParamReadingTime to millisecondsRead.toString(),
            ParamUniqueStoryId to full.uniqueStoryId,

        )
        // Reported as a click, as is the text-tools event; the remaining events are sent as
        // actions.
        analyticsRepository.trackClick(EventArticleRead, params)
    }

    /**
     * Tracks an analytics event for a blocked Paywall Article paywall.
     *
     * @param previewArticleInformation the blocked paywall Article information.
     */
    fun trackEventPaywall(previewArticleInformation: ArticleInformation.Preview) {
        val params = obtainPaywallParams(previewArticleInformation)
        analyticsRepository.trackAction(EventPaywall, params)
    }

    /**
     * Tracks an analytics event for a when TextTools is clicked.
     *
     * @param issueId the id of the viewed issue.
     */
    fun trackOnTextToolsClicked(articleId:Int, issueId: Int, publicationId: Int,page: Int? = null) {
        // Mutable because the page is added only when known. Reading mode is always the text mode,
        // whatever mode was active.
        val params = mutableMapOf(
            ParamArticleId to articleId.toString(),
            ParamIssueId to issueId.toString(),
            ParamPublicationId to publicationId.toString(),
            ParamReadingMode to ReadMode.TEXT.toString(),

        )
        // Without a page the Page key is absent rather than empty.
        page?.run {
           params.put(ParamPage, this.toString())
        }
        analyticsRepository.trackClick(ClickTextTools, params)
    }

    /**
     * Tracks an analytics event for an opened article.
     *
     * @param isFeaturedArticle the featured article.
     * @param sourceScreen the screen name from where article is opened.
     * @param isPaywallEnabled the paywall enabled.
     * @param swipeEnabled true if swiping between articles was enabled
     */
    fun trackOpenArticleEvent(
        isFeaturedArticle: Boolean,
        sourceScreen: String,
        isPaywallEnabled: Boolean,
        swipeEnabled: Boolean,
        uniqueStoryId: String
    ) {
        // No article, issue or publication ids are attached; the open action is described only by
        // these flags and the story id.
        val params = initActionOpenArticleParams(
            isFeaturedArticle, sourceScreen, isPaywallEnabled, swipeEnabled, uniqueStoryId
        )
        analyticsRepository.trackAction(ActionOpenArticle, params)
    }

    /**
     * Tracks an analytics event for an explore article.
     *
     * @param articleInformation the article information.
     */
    fun trackOpenExploreArticle(articleInformation: ArticleInformation) {
        val params = hashMapOf(
            ParamArticleId to articleInformation.id.toString(),
            ParamIssueId to articleInformation.issueId.toString(),
            ParamPublicationId to articleInformation.publicationId.toString(),
            ParamUniqueStoryId to articleInformation.uniqueStoryId,

        )
        analyticsRepository.trackAction(ActionExploreChangeContrastMode, params)

    }

    /**
     * Tracks an analytics event for a saved article.
     *
     * @param isDeleting true if we are deleting an article, false otherwise.
     * @param article the article that was saved.
     * @param sourceScreen the screen name from where article is opened.
     */
    fun trackSavedArticle(isDeleting: Boolean, article: ArticleInformation, sourceScreen: String) {
        // Save and delete share one parameter set; only the event name depends on isDeleting.
        val action = if (isDeleting) ActionDeleteArticle else ActionSaveArticle
        val params = hashMapOf(
            ParamSourceScreen to sourceScreen,
            ParamArticleId to article.id.toString(),
            ParamArticleName to article.title,
            ParamPublicationId to article.publicationId.toString(),
            ParamPublicationName to article.publicationName,
            ParamIssueId to article.issueId.toString(),
            ParamUniqueStoryId to article.uniqueStoryId
        )
        analyticsRepository.trackAction(action, params)
    }

    /**
     * These strings are the names the tracker receives. Several differ from their constant names
     * (Source, Paywall, Swipe), so renaming a constant leaves the reported key unchanged, while
     * editing a value changes it.
     */
    companion object {
        const val EventArticleRead: String = "EventArticleRead"
        const val EventPaywall: String = "EventPaywall"
        const val ClickTextTools: String = "ClickTextTools"
        const val ActionOpenArticle: String = "ActionOpenArticle"
        const val ActionExploreChangeContrastMode: String = "ActionExploreChangeContrastMode"
        const val ActionDeleteArticle: String = "ActionDeleteArticle"
        const val ActionSaveArticle: String = "ActionSaveArticle"
        const val ParamArticleId: String = "ArticleId"
        const val ParamArticleName: String = "ArticleName"
        const val ParamIssueId: String = "IssueId"
        const val ParamIssueName: String = "IssueName"
        const val ParamPublicationId: String = "PublicationId"
        const val ParamPublicationName: String = "PublicationName"
        const val ParamReadingMode: String = "ReadingMode"
        const val ParamReadingTime: String = "ReadingTime"
        const val ParamFeaturedArticle: String = "FeaturedArticle"
        const val ParamSourceScreen: String = "Source"
        const val ParamPaywallEnabled : String= "Paywall"
        const val ParamSwipeEnabled : String= "Swipe"
        const val ParamUniqueStoryId : String= "UniqueStoryId"
        const val ParamPage : String = "Page"
    }
}
