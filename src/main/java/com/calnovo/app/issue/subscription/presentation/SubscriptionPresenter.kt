/*
 * Contract for the subscription screen's presenter. It covers loading issue detail and
 * subscription state for a publication and campaign code, handling a multi-subscription dialog
 * option, resuming a subscription, cancelling coroutine tasks and opening terms or privacy pages.
 * Default arguments let callers omit issueDetail, subscriptionState, userId and publicationId.
 */
package com.calnovo.app.issue.subscription.presentation

import issue.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2

interface SubscriptionPresenter : BasePresenter2 {
    override fun onDestroy()

    fun getIssueDetail(
        issueDetail: IssueDetail? = null,
        subscriptionState: SubscriptionState? = null,
        publicationId: Int,
        campaignCode: String?
    )

    fun onClickMagazineMultiSubscriptionDialogOption(option: Int, userId: String? = null, publicationId: String? = null)
    fun resumeMagazineSubscription()
    fun cancelTask(task: CoroutineTask)
    fun isGooglePurchase(): Boolean
    fun onClickPrivacyPolicy()
    fun onClickTermsConditions()
}
