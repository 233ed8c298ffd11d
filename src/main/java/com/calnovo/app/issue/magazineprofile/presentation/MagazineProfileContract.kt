/*
 * Declares the presenter operations for the magazine profile screen on top of BasePresenter2. It
 * holds navigation actions as function-typed properties, click handlers, purchase and reader entry
 * points, and subscription and single-issue entitlement checks that report back through optional
 * callbacks. IssuePresentationModule binds MagazineProfilePresenter to this contract.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import issue.IssueDetail
import issue.IssueView
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementValidation
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.core.presentation.coroutine.CoroutineTask
import com.calnovo.core.presentation.presenter.BasePresenter2
import com.calnovo.services.model.request.PurchaseMode

interface MagazineProfileContract : BasePresenter2 {

    /**
     * Mutable and nullable, so callers can set, replace or clear the purchase mode between calls.
     */
    var purchaseMode: PurchaseMode?
    val trackShowRecommendActionEventYusp : () -> Unit

    fun isReaderClausedApp(): Boolean

    /**
     * These navigation actions are function-typed vals, so each one can be passed around as a
     * plain lambda value instead of through a method reference.
     */
    val openIssueDetail: (issueView: IssueView, appBoard: View, articleId: String, itemId: Int, position: String) -> Unit
    val openTocStory: (issueId: Int, articleTitle: String, articleId: Int, order: String, itemId: Int, position: Int, itemType: String?) -> Unit
    val openPublicationIssueList: (origin: Int, id: Int) -> Unit
    val openIssueCategory: (categoryId: Int, type: String, categoryName: String, categorySlug: String) -> Unit
    val openRecommendationsList: (origin: String, id: Int) -> Unit
    val openTocList: (origin: Int, id: Int) -> Unit
    val openIssueCover: (view: View, imageURL: String, issueName: String) -> Unit
    fun isGooglePurchase(): Boolean
    val openIssueMoreInfo: (origin: Int, id: Int) -> Unit
    val hasFollowPublication: Boolean
    val hasShareOption: Boolean

    fun onClickReaderClauseButton()

    val onClickSubscriptionButton: (campaignCode: String?) -> Unit

    val onClickSingleIssueButton: (openReader: Boolean) -> Unit

    fun onClickFollowPublicationButton()

    fun onClickShareButton()

    /**
     * Redeclares onDestroy from BasePresenter2 without a body, so every implementation of this
     * contract must provide it.
     */
    override fun onDestroy()

    val openReader: (openReader: Boolean) -> Unit

    fun makeFreePurchase()

    /**
     * The issue id and campaign code default to null, so a caller can load by publication id
     * alone.
     */
    fun getIssueDetail(publicationId: Int, issueId: Int? = null, campaignCode: String? = null)

    fun refreshMagazineStatus()

    fun cancelTask(coroutineTask: CoroutineTask)

    fun cancelDownload()

    /**
     * Both callbacks default to null and checkPurchase defaults to false, so a bare call with only
     * the issue detail is valid and reports nothing back through callbacks.
     */
    fun getSubscriptionStatus(
        issueDetail: IssueDetail,
        source: String? = null,
        onValidated: ((SubscriptionState) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        checkPurchase: Boolean = false,
    )

    /**
     * Has the same parameter shape as getSubscriptionStatus, but a successful check reports an
     * IssueEntitlementValidation instead of a SubscriptionState.
     */
    fun getSingleIssueStatus(
        issueDetail: IssueDetail,
        source: String? = null,
        onValidated: ((IssueEntitlementValidation) -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
        checkPurchase: Boolean = false,
    )
}
