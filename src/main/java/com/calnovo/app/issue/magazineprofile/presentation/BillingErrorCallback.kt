/*
 * Wraps the presenter's billing error handling as a function of the response code.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class BillingErrorCallback(private val presenter: MagazineProfilePresenter) : (Int) -> Unit {
    override fun invoke(responseCode: Int) {
        presenter.processBillingErrorResponse(responseCode)
    }
}
