/*
 * Reloads every home tab each time the login flow emits true; false emissions do nothing.
 */
package com.calnovo.app.home.presentation.presenter

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadTabsCollector(private val presenter: HomePresenter) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) presenter.contractView.reloadAllTabs()
    }
}
