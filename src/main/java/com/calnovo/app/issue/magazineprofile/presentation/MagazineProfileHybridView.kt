/*
 * Describes what the magazine profile screen offers its presenter. Whole-screen updates go through
 * render with a view state. Separate calls show data, lists, shimmers, promos, errors and dialogs.
 * Read-only properties report screen context such as origin, source and foreground state.
 * IssuePresentationModule supplies this view by casting the hosting Activity.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import viewstate.MagazineProfileViewState
import issue.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.base.domain.model.BaseItemList

interface MagazineProfileHybridView {

    fun render(state: MagazineProfileViewState)
    fun showIssueData(issueDetail: IssueDetail)
    fun showRecommendedIssues(items: BaseItemList)
    fun showRecentIssuesList(items: BaseItemList)
    fun showTocList(items: BaseItemList, issueId: Int, publicationId: Int)
    fun hideButtonsShimmer()
    fun hideRecommendationsListShimmer()
    fun hideTocListShimmer()
    fun hideSubscriptionButton()
    fun getIssueDetail()
    fun confirmMagazineCheckout()
    fun showPromoBox(promoText: String)
    fun showDownloadError(error: Exception)
    fun showFollowedPublicationSuccess(issueId: Int, publicationName: String)
    fun followPublicationStatus(isFollowed: Boolean)
    fun showFollowPublication(isEnabled: Boolean)
    fun hideIssuesListShimmer()
    fun showSpecialIssuesList(items: BaseItemList)
    fun showShimmers()
    fun showFreePurchaseDialog(issueDetail: IssueDetail)
    /**
     * The warning dialog gets onConfirm as a lambda, so the action to run on confirmation is
     * chosen by the caller.
     */
    fun showMagazineSubscriptionWarningDialog(title: String, message: String, onConfirm: () -> Unit)
    fun showMagazineSubscriptionOptions(issueDetail: IssueDetail, subscriptionState: SubscriptionState, campaignCode: String?)
    fun openReadLatestIssueDialog(issueDetail: IssueDetail)
    /**
     * These vals have no setters here, so the presenter can only read this screen context and
     * cannot change it.
     */
    val isRecreatingView: Boolean
    val signInTitle: String?
    val openReaderFromIntent: Boolean
    val originScreen: String
    val sourceScreen: String
    val isForeground: Boolean
}
