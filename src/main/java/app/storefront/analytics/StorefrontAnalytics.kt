/*
 * Turns storefront interactions into AnalyticsTracker events: a screen view, clicks on lists,
 * categories, cards and banners, and opening an explore article, each named by the string
 * constants in the companion object. The issue, story and recommendation card methods all funnel
 * into trackClickStorefrontCard, which builds one parameter map and lets optional arguments
 * override or extend it. Banner clicks branch on the banner's subtype to pick a type and
 * destination, then add a condition derived from trackCondition. No state is kept between calls,
 * and every public method sends exactly one event.
 */
package app.storefront.analytics

import analytics.AnalyticsTracker
import app.model.newsstand.BaseBanner
import app.model.newsstand.CampaignIssueListBanner
import app.model.newsstand.DestinationBanner
import app.model.newsstand.NewsstandBanner
import app.model.newsstand.PromoBanner
import app.model.newsstand.Story
import app.model.newsstand.SubscriptionBanner
import app.model.newsstand.SubscriptionOptionsAdapter
import com.calnovo.app.storefront.presentation.viewmodel.translateToName
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import javax.inject.Inject

class StorefrontAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    fun trackScreen() {
        analytics.trackScreen(screenGroup = ScreenShop, screenName = ScreenStorefront)
    }

    /**
     * ListName falls back to the fixed key when translateToName returns null for the list code;
     * ListId and ListType pass through unchanged.
     */
    fun trackViewAllClick(listCode: String, listType: String) {
        analytics.trackClick(ClickListViewAll, mapOf(
            ParamListId to listCode,
            ParamListType to listType,
            ParamListName to (translateToName(listCode) ?: "storefront_list_08")
        ))
    }

    fun trackOnFavoritesClicked() {
        analytics.trackClick(ClickFavoritesList, mapOf(ScreenStorefront to ScreenStorefront))
    }

    /**
     * Both numbers are sent as decimal strings because the parameter map holds only strings; for
     * example, category 12 at position 3 gives CategoryId "12" and CardPosition "3".
     */
    fun trackOnCategoryClicked(categoryId: Int, cardPosition: Int) {
        analytics.trackClick(ClickCategoriesStorefront, mapOf(
            ParamCategoryId to categoryId.toString(),
            ParamCardPosition to cardPosition.toString()
        ))
    }

    /**
     * Issue cards leave articleId at its default, so the event carries ArticleId as an empty
     * string and has no UniqueStoryId key.
     */
    fun trackClickIssueItem(listId: String, publicationId: Int, issueId: Int, position: Int, listType: String, listTitle: String) {
        trackClickStorefrontCard(listId, publicationId, issueId, position = position,
            listType = listType, listTitle = listTitle)
    }

    /**
     * Story cards are the only card path that passes uniqueStoryId, which adds the UniqueStoryId
     * key to the event.
     */
    fun trackClickStoryItem(listId: String, publicationId: Int, issueId: Int, articleId: String, position: Int, listType: String, listTitle: String, uniqueStoryId: String) {
        trackClickStorefrontCard(listId, publicationId, issueId, articleId, position, listType, listTitle,
            uniqueStoryId = uniqueStoryId)
    }



    /**
     * Passing listName forces ListName to "RecommendedIssues" whatever translateToName or
     * listTitle would give, because that override is applied after the map is built.
     */
    fun trackClickRecommendationItem(listId: String, publicationId: Int, issueId: Int, position: Int, listType: String, listTitle: String) {
        trackClickStorefrontCard(listId, publicationId, issueId, position = position,
            listType = listType, listTitle = listTitle, listName = ParamListRecommendedIssues)
    }

    /**
     * ListName is chosen in three steps: the translated name when translateToName knows listId,
     * otherwise listTitle, and finally listName, which replaces either if given. For example, an
     * unknown listId with listTitle "Top Picks" and a null listName gives ListName "Top Picks".
     */
    internal fun trackClickStorefrontCard(listId: String, publicationId: Int, issueId: Int, articleId: String = "", position: Int, listType: String, listTitle: String, listName: String? = null, uniqueStoryId: String? = null) {
        val storefrontName = translateToName(listId)
        // The two branches differ only in the initial ListName value, and the overrides are
        // repeated in each, so a change to one branch must be mirrored in the other.
        if (storefrontName != null) {
            val params = mutableMapOf(
                ParamPublicationId to publicationId.toString(),
                ParamListId to listId,
                ParamIssueId to issueId.toString(),
                ParamArticleId to articleId,
                ParamCardPosition to position.toString(),
                ParamListName to storefrontName,
                ParamCardType to listType,
                ParamSourceScreen to ScreenStorefront
            )

            listName?.let {
                params[ParamListName] = it
            }

            // UniqueStoryId is added only when it is given, so issue and recommendation events
            // omit the key instead of sending an empty value.
            uniqueStoryId?.let {
                params[ParamUniqueStoryId] = it
            }

            analytics.trackAction(ClickStorefrontCard, params)
        }
        else{
            val params = mutableMapOf(
                ParamPublicationId to publicationId.toString(),
                ParamListId to listId,
                ParamIssueId to issueId.toString(),
                ParamArticleId to articleId,
                ParamCardPosition to position.toString(),
                ParamListName to listTitle,
                ParamCardType to listType,
                ParamSourceScreen to ScreenStorefront
            )

            listName?.let {
                params[ParamListName] = it
            }

            uniqueStoryId?.let {
                params[ParamUniqueStoryId] = it
            }

            analytics.trackAction(ClickStorefrontCard, params)
        }


    }

    /**
     * Explore articles are always reported with ListId "ExploreFree" and the story's own ids,
     * title and publication name, as an action rather than a click.
     */
    fun trackActionOpenExploreArticle(story: Story) {
        analytics.trackAction(ActionOpenExploreArticle, mapOf(
            ParamPublicationId to story.publicationId.toString(),
            ParamIssueId to story.issueId.toString(),
            ParamArticleId to story.id.toString(),
            ParamArticleName to story.title,
            ParamPublicationName to story.publication,
            ParamListId to ParamExploreFree,
            ParamUniqueStoryId to story.uniqueStoryId
        ))
    }

    /**
     * BannerId is always present. BannerType and DestScreen are added only when the banner matches
     * one of the listed subtypes, so any other BaseBanner sends just BannerId and Condition.
     */
    fun trackBannerClick(bannerItem: BaseBanner) {
        val params = mutableMapOf(ParamBannerId to bannerItem.id.toString())

        // The first matching branch wins if the subtypes overlap. A null targetResource or
        // campaignCode is sent as an empty string, so the key is kept.
        when (bannerItem) {

            is SubscriptionBanner -> {
                params[ParamBannerType] = ParamBannerCategory
                params[ParamBannerDestScreen] = bannerItem.targetResource ?: ""
            }

            is NewsstandBanner -> {
                params[ParamBannerType] = ParamBannerCompactList
                params[ParamBannerDestScreen] = bannerItem.targetResource ?: ""
            }

            is CampaignIssueListBanner -> {
                params[ParamBannerType] = ParamBannerCompactList
                params[ParamBannerDestScreen] = bannerItem.targetResource ?: ""
                params[ParamBannerCampaignId] = bannerItem.campaignCode ?: ""
            }

            is SubscriptionOptionsAdapter -> {
                params[ParamBannerType] = ParamBannerExternalUrl
                params[ParamBannerDestScreen] = bannerItem.targetResource ?: ""
            }

            is PromoBanner -> {
                // Promo banners report the fixed ScreenProductPage destination rather than a value
                // read from the banner.
                params[ParamBannerType] = ParamBannerProduct
                params[ParamBannerDestScreen] = ScreenProductPage
            }

            is DestinationBanner -> {
                params[ParamBannerType] = ParamBannerDeepLink
                params[ParamBannerDestScreen] = bannerItem.getDestScreen()
            }
        }

        // Maps the four known condition types to readable labels. Any other value falls back to
        // "No condition", so Condition is always set.
        val condition = when (bannerItem.trackCondition) {
            NewsstandsApiConverter.ConditionType.SignedOut -> ParamBannerConditionSignedOut
            NewsstandsApiConverter.ConditionType.SignedIn -> ParamBannerConditionSignedIn
            NewsstandsApiConverter.ConditionType.Subscribed -> ParamBannerConditionSubscribers
            NewsstandsApiConverter.ConditionType.NotSubscribed -> ParamBannerConditionNonSubscribers
            else -> ParamBannerConditionNoCondition
        }

        params[ParamBannerCondition] = condition

        analytics.trackAction(ClickBannerTop, params)
    }

    companion object {

        /**
         * Event names, parameter keys and fixed parameter values; changing a string changes the
         * name or key the tracker receives.
         */
        const val ScreenShop = "Shop"

        const val ScreenStorefront = "ScreenStorefront"
        const val ScreenProductPage = "ScreenProductPage"
        const val ClickListViewAll = "ClickListViewAll"
        const val ClickFavoritesList = "ClickFavoritesList"
        const val ClickStorefrontCard = "ClickStorefrontCard"
        const val ClickBannerTop = "ClickBannerTop"
        const val ClickCategoriesStorefront = "ClickCategoriesStorefront"
        const val ActionOpenExploreArticle = "ActionOpenExploreArticle"

        const val ParamListName = "ListName"
        const val ParamListType = "ListType"
        const val ParamListId = "ListId"
        const val ParamCardPosition = "CardPosition"
        const val ParamCardType = "CardType"
        const val ParamPublicationId = "PublicationId"
        const val ParamPublicationName = "PublicationName"
        const val ParamIssueId = "IssueId"
        const val ParamArticleId = "ArticleId"
        const val ParamArticleName = "ArticleName"
        const val ParamCategoryId = "CategoryId"
        const val ParamSourceScreen = "SourceScreen"
        const val SourceShopScreen = "ShopScreen"
        const val ParamUniqueStoryId = "UniqueStoryId"
        const val ParamListRecommendedIssues= "RecommendedIssues"
        const val ParamExploreFree= "ExploreFree"

        // Banner tracking params

        const val ParamBannerId = "BannerId"
        const val ParamBannerType = "BannerType"
        const val ParamBannerDestScreen = "DestScreen"
        const val ParamBannerCategory = "Category"
        const val ParamBannerCompactList = "CompactList"
        const val ParamBannerExternalUrl = "ExternalUrl"
        const val ParamBannerProduct = "Product"
        const val ParamBannerDeepLink = "DeepLink"
        const val ParamBannerCondition = "Condition"
        const val ParamBannerCampaignId = "CampaignId"

        /**
         * Condition labels contain spaces and are sent as they are, as values.
         */
        const val ParamBannerConditionSignedOut = "Signed Out"
        const val ParamBannerConditionSignedIn = "Signed In"
        const val ParamBannerConditionSubscribers = "Subscribers"
        const val ParamBannerConditionNonSubscribers = "Non Subscribers"
        const val ParamBannerConditionNoCondition = "No condition"
    }
}
