/*
 * Opens the reader for the presenter's current issue through the interactor.
 */
package com.calnovo.app.issue.magazineprofile.presentation

suspend fun MagazineProfilePresenter.launchReader(isCheckout: Boolean) =
    magazineProfileInteractor.openReader(issueDetail.issueId, issueDetail.publicationId, isCheckout)
