/*
 * Opens issue-list screens by building each target's Intent through its getCallingIntent, with the
 * Application as context, and passing it to NavigationDispatcher.navigate, so callers need no
 * Activity. Every method is one such call. Only navigateToPublicationList adds data of its own:
 * two tab titles read from string resources.
 */
package com.calnovo.app.issue.main.navigator

import android.app.Application
import com.dennis.theweek.us.R
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.issue.campaign.presentation.CampaignIssueListActivity
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.issue.publication.presentation.PublicationIssueListActivity
import com.calnovo.app.issue.recommendation.presentation.RecommendedIssuesListActivity
import com.calnovo.app.issue.toc.presentation.view.TocListActivity
import com.calnovo.app.profile.followeditem.presentation.FollowedItemsListViewModel
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.core.navigation.NavigationDispatcher
import javax.inject.Inject

/** Opens the lists of issues: storefront lists, a publication's issues, a category, the TOC. */
class IssueListNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /** A storefront list; [libraryTypeFilter] is the list's view type. */
    fun navigateToIssueList(
        listId: String,
        title: String,
        listType: String,
        libraryTypeFilter: Int,
        sortBy: String?,
        listTitleUserName: Long?,
        isDeepLink: Boolean = true
    ) {
        // All seven list arguments pass through in order; isDeepLink is true unless the caller
        // passes false.
        dispatcher.navigate(
            IssuesListActivity.getCallingIntent(
                application, listId, title, listType, libraryTypeFilter, sortBy, listTitleUserName, isDeepLink
            )
        )
    }

    fun navigateToCategoryIssueList(categoryId: Int, categoryName: String, shouldGoBackToCategories: Boolean = false) {
        // shouldGoBackToCategories is false unless given and travels with the category id and
        // name.
        dispatcher.navigate(
            CategoryIssueListActivity.getCallingIntent(application, categoryId, categoryName, shouldGoBackToCategories)
        )
    }

    /** The followed publications, editable when opened from the profile. */
    fun navigateToFollowedList(isEditable: Boolean) {
        // The intent comes from FollowedItemsListViewModel's companion; isEditable is passed
        // unchanged.
        dispatcher.navigate(FollowedItemsListViewModel.getCallingIntent(application, isEditable))
    }

    fun navigateToCampaignIssueList(listId: String, title: String, campaignCode: String?, shouldGoBackToIssues: Boolean) {
        // campaignCode may be null and is passed as given, together with the list id, the title
        // and the back flag.
        dispatcher.navigate(
            CampaignIssueListActivity.getCallingIntent(application, listId, title, campaignCode, shouldGoBackToIssues)
        )
    }

    /** A publication's recent (classification 0) or special issues. */
    fun navigateToPublicationList(issueClassification: Int, publicationId: Int) {
        // Both titles are read from the Application's resources at call time and passed with the
        // classification and publication id.
        dispatcher.navigate(
            PublicationIssueListActivity.getCallingIntent(
                application,
                application.getString(R.string.recent_issues_text),
                application.getString(R.string.special_issues_text),
                issueClassification,
                publicationId
            )
        )
    }

    /** The issues the recommender suggests for a publication. */
    fun navigateToRecommendationsIssueList(title: String, publicationId: Int) {
        // RecommendedIssuesListActivity stores the publication id as a string list identifier,
        // which RecommendationsInteractor.getIssues parses back into an int.
        dispatcher.navigate(RecommendedIssuesListActivity.getCallingIntent(application, title, publicationId))
    }

    fun navigateToTocList(issueId: Int, publicationId: Int) {
        // Both ids go to TocListActivity unchanged.
        dispatcher.navigate(TocListActivity.getCallingIntent(application, issueId, publicationId))
    }
}
