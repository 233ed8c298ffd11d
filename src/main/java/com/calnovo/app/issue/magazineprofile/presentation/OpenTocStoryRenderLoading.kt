/*
 * Renders the loading state when invoked with Unit, so it fits a callback that carries no data.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import viewstate.MagazineProfileViewState

class OpenTocStoryRenderLoading(private val presenter: MagazineProfilePresenter) : (Unit) -> Unit {
    override fun invoke(u: Unit) {
        presenter.view.render(MagazineProfileViewState.Loading)
    }
}
