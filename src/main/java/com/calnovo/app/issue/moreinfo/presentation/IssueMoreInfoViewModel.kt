/*
 * Backs a screen that shows the details of one issue, read once from the saved state under
 * EXTRA_ISSUE_DETAIL, the key getBundle writes. Each display field is computed at construction and
 * falls back to an empty string when the detail or the value is absent. A screen-view event is
 * sent on creation. Tapping the category sends an analytics event and then opens that category's
 * issue list. Both actions do nothing when no detail was passed.
 */
package com.calnovo.app.issue.moreinfo.presentation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import analytics2.IssueProfileAnalytics
import issue.IssueDetail
import sh.Category
import javax.inject.Inject

class IssueMoreInfoViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val issueMoreInfoAnalytics: IssueProfileAnalytics,
    private val issueListNavigator: IssueListNavigator
) : ViewModel() {
    val issueDetail: IssueDetail? = getIssueDetail(savedState)
    val publicationName: String = issueDetail?.publicationName ?: ""
    val issueName: String = issueDetail?.issueName ?: ""
    /**
     * Only the first category is used, so a null or empty list leaves category null.
     */
    val category: Category? = issueDetail?.categories?.firstOrNull()
    /**
     * Falls back to 0 with no category, so a tap would then navigate with id 0 and an empty name.
     */
    val categoryId = category?.id ?: 0
    val categoryName: String = category?.name ?: ""
    val issueDescription: String = issueDetail?.issueDescription ?: ""
    val country: String = issueDetail?.country ?: ""
    val language: String = issueDetail?.language ?: ""
    /**
     * Uppercases only the first character, so "weekly" becomes "Weekly".
     */
    val frequency: String = issueDetail?.frequency?.replaceFirstChar { it.uppercase() } ?: ""
    val publisher: String = issueDetail?.publisher ?: ""

    /**
     * This block runs after the property initialisers above, so issueDetail is already set when
     * trackScreen reads it.
     */
    init {
        trackScreen()
    }

    private fun navigateToIssueCategory(categoryId: Int, categoryName: String) {
        issueListNavigator.navigateToCategoryIssueList(categoryId, categoryName)
    }

    private fun trackEventClickCategoryIssueProfile(
        publicationId: String,
        issueId: String,
        categoryId: String
    ) {
        issueMoreInfoAnalytics.trackEventClickCategoryIssueProfile(
            publicationId,
            issueId,
            categoryId
        )
    }

    fun onClickIssueCategory() {
        issueDetail?.let {
            trackEventClickCategoryIssueProfile(
                publicationId = it.publicationId.toString(),
                issueId = it.issueId.toString(),
                categoryId = categoryId.toString()
            )
            // Navigation happens only after the click event has been tracked.
            navigateToIssueCategory(categoryId, categoryName)
        }
    }

    fun trackScreen() {
        issueDetail?.let {
            issueMoreInfoAnalytics.trackScreen(it.publicationId.toString(), it.issueId.toString())
        }
    }

    companion object {
        const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val REQUEST_CODE_ISSUE_MORE_INFO = 1019

        fun getBundle(issueDetail: IssueDetail) =
            Bundle().apply {
                // This key must match the one getIssueDetail reads, or the view model gets a null
                // detail.
                putParcelable(EXTRA_ISSUE_DETAIL, issueDetail)
            }

        private fun getIssueDetail(savedState: SavedStateHandle): IssueDetail? {
            return savedState.get<IssueDetail>(EXTRA_ISSUE_DETAIL)
        }
    }
}
