/*
 * Zero-argument function that renders the view's loading state through the presenter.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import viewstate.MagazineProfileViewState

class CheckoutRenderLoading(private val presenter: MagazineProfilePresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.render(MagazineProfileViewState.Loading)
    }
}
