/*
 * Presenter extension that records a checkout click for an issue and then starts checkout for that
 * issue through the SDK interactor.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import issue.IssueDetail

suspend fun MagazineProfilePresenter.checkoutToAccess(issueDetail: IssueDetail) =
    run {
        val publicationId = issueDetail.publicationId
        val issueId = issueDetail.issueId

        // Track click on checkout
        magazineProfileInteractor.trackClickCheckout(publicationId, issueId, issueDetail.publicationName)

        // Checkout
        calnovoSdkInteractor.checkout(
            publicationId,
            issueId,
            true
        )
    }
