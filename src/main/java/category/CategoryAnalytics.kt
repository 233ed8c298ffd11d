/*
 * Turns category screen events into calls on the injected AnalyticsTracker, each with a fixed
 * event name and a map of string parameters. The methods keep no state and convert numeric ids and
 * positions to strings before sending. The sort event first maps the chosen sorting to one of
 * three display labels held in the companion object.
 */
package category

import analytics.AnalyticsTracker
import sorting.CategorySorting
import javax.inject.Inject

class CategoryAnalytics @Inject constructor(private val analytics: AnalyticsTracker) {

    fun trackActionSortBy(categoryId: Int, sorting: CategorySorting) {
        // The when is an expression, so a new CategorySorting value will not compile until it gets
        // a label here; LatestSort is sent as "Most Popular".
        val sortBy = when (sorting) {
            CategorySorting.TitleAscSorting -> ParamTitleAZ
            CategorySorting.LatestSort -> ParamMostPopular
            CategorySorting.RecommendedSort -> ParamRecommended
        }

        analytics.trackAction(
            ActionCategorySortBy,
            mapOf(ParamCategoryId to categoryId.toString(), ParamSortBy to sortBy)
        )
    }

    fun trackCategoryCardCLick(categoryId: Int) {
        analytics.trackClick(ClickCategoryCard, mapOf(ParamCategoryId to categoryId.toString()))
    }

    fun trackCategoryIssueCardClick(
        issueId: Int,
        issueListIdentifier: String,
        clickedCardPosition: Int
    ) {
        // The list identifier string is sent under the CategoryId key as given, and a card
        // position of 3 goes out as "3".
        analytics.trackClick(
            ClickCategoryIssueCard, mapOf(
                ParamCategoryId to issueListIdentifier,
                ParamIssueId to issueId.toString(),
                ClickedCardPosition to clickedCardPosition.toString()
            )
        )
    }

    fun trackScreen(publicationListId: String) {
        analytics.trackScreen(
            ScreenGroupShop,
            ScreenCategoryList,
            mapOf(ParamCategoryId to publicationListId)
        )
    }

    companion object {
        const val ScreenGroupShop = "Shop"
        const val ScreenCategoryList = "ScreenCategoryList"

        const val ParamCategoryId = "CategoryId"
        const val ParamIssueId = "IssueId"

        const val ActionCategorySortBy = "ActionCategorySortBy"

        const val ClickCategoryCard = "ClickCategoryCard"
        const val ClickCategoryIssueCard = "ClickCategoryIssueCard"
        const val ParamSortBy = "SortBy"

        const val ClickedCardPosition = "ClickedCardPosition"
        const val ParamTitleAZ = "Title A-Z"
        const val ParamMostPopular = "Most Popular"
        const val ParamRecommended = "Recommended"
    }
}
