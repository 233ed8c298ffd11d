/*
 * Zero-argument function that asks the presenter to request authorization.
 */
package com.calnovo.app.issue.magazineprofile.presentation

class RequestAuthorizationAction(private val presenter: MagazineProfilePresenter) : () -> Unit {
    override fun invoke() {
        presenter.requestAuthorization()
    }
}
