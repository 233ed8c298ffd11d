/*
 * Presenter extension that asks the validator interactor for an issue's subscription state, using
 * details from the issue's default subscription.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.payments.domain.model.SubscriptionType
import issue.IssueDetail

/**
 * Missing data falls back: type UNKNOWN, campaign id null and free trial false, so an issue with
 * no default subscription sends (UNKNOWN, publicationId, issueId, null, false).
 */
suspend fun MagazineProfilePresenter.fetchSubscriptionState(issueDetail: IssueDetail) =
    validatorInteractor.getSubscriptionState(
        issueDetail.defaultSubscription?.product?.type ?: SubscriptionType.UNKNOWN,
        issueDetail.publicationId,
        issueDetail.issueId,
        issueDetail.defaultSubscription?.price?.coupon?.campaignId,
        issueDetail.defaultSubscription?.isAllowFreeTrial ?: false
    )
