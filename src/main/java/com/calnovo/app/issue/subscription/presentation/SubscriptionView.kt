/*
 * Contract the subscription screen implements for its presenter. It covers listing options under a
 * SubscriptionState, toggling loading, offering the latest issue in a dialog, showing terms and
 * privacy links and billing info text, and reporting outcomes. These outcomes include a completed
 * purchase and distinct billing, ownership, availability, download, network and unexpected errors.
 * signInTitle and sourceScreen expose values the view supplies.
 */
package com.calnovo.app.issue.subscription.presentation

import com.calnovo.app.base.presentation.view.BaseView
import issue.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import subscription.Subscription

interface SubscriptionView : BaseView {
    val signInTitle: String
    val sourceScreen: String

    fun showSubscriptionList(subscriptionList: List<Subscription>, subscriptionState: SubscriptionState)
    fun showTermsAndPrivacyOptions(isTermsAndConditionsEnabled: Boolean, isPrivacyPolicyEnabled: Boolean)
    override fun showLoading(isLoading: Boolean)
    fun openReadLatestIssueDialog(issueDetail: IssueDetail)
    fun setInfoText(billingPeriod: Int, billingPeriodId: Int)
    fun showForbiddenDownloadError(billingPeriod: Int, billingPeriodId: Int)
    fun showBillingUnavailableError()
    override fun hideLoading()
    fun dismissDialog()
    fun showItemAlreadyOwnedError()
    fun showMagazineSubscriptionError()
    fun showGoogleInAppError()
    fun onPurchaseCompleted()
    fun showItemUnavailableError()
    fun onUnexpectedError()
    fun onNetworkError()
    fun onClickTerms()
    fun onClickPolicy()
    fun hideSubscriptionInfo()
}
