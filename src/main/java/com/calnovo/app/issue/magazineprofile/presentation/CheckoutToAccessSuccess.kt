/*
 * Success callback for an entitlement validation: it always shows the loading state, then asks the
 * presenter to open the reader only when built with shouldOpenReader set.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementValidation
import viewstate.MagazineProfileViewState

class CheckoutToAccessSuccess(
    private val presenter: MagazineProfilePresenter,
    private val shouldOpenReader: Boolean
) : (IssueEntitlementValidation) -> Unit {
    override fun invoke(validation: IssueEntitlementValidation) {
        presenter.view.render(MagazineProfileViewState.Loading)
        // The validation argument is never read, so any successful validation leads to the same
        // steps.
        if (shouldOpenReader) {
            presenter.openReader(true)
        }
    }
}
