/*
 * Drives the library-sync preferences screen: it opens help, switches to the library tab, and runs
 * a library sync whose outcome it reports to the view. Help and sync both check internet
 * connectivity through the profile interactor and call view.onNetworkError() when offline. Sync
 * results arrive as a flow from SyncLibraryUseCase that is collected in the scope the caller
 * passes in, so cancelling that scope stops the updates. Help navigation needs device metadata,
 * which is obtained through runTask before the connectivity check.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation

import com.dennis.theweek.us.R
import com.calnovo.app.library.domain.SyncLibraryUseCase
import com.calnovo.app.profile.zendesk.navigator.ZendeskNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import home.HomeNavigator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import app.device.AppFacade as ProfileInteractor
import sync.SyncState

class SyncLibraryPresenter @Inject constructor(
    private val view: SyncLibraryView,
    private val profileInteractor: ProfileInteractor,
    private val homeNavigator: HomeNavigator,
    private val zendeskNav: ZendeskNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val syncLibraryInteractor: SyncLibraryUseCase
) : BasePresenter(), SyncLibraryPresenterContract {

    override fun goToFaqsAndHelp() {
        // The connectivity check sits inside doOnSuccess, so it runs after the metadata fetch and
        // has the fetched metadata in hand, not before it.
        runTask(
            task = {
                profileInteractor.getDeviceMetadata()
            },
            doOnSuccess = { deviceMetadata ->
                if (profileInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToHelp(
                        R.string.zendesk_label,
                        R.string.zendesk_url,
                        com.calnovo.sdk.R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        R.array.zendesk_category_list,
                        R.bool.zendesk_show_contact_us,
                        deviceMetadata
                    )
                } else {
                    view.onNetworkError()
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() {
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.LibraryTab(1008))
    }

    override fun startLibrarySync(scope: CoroutineScope) {
        if (profileInteractor.isConnectedToInternet()) {
            // The first emitted state is dropped, so only later states reach the view. Failure and
            // refresh trigger the view callbacks, and every other state maps to null and is
            // filtered out; the mapped values themselves are not used.
            syncLibraryInteractor.syncLibrary(
                true
            ).drop(1).mapNotNull { state ->
                when (state) {
                    is SyncState.SyncFailed -> {
                        view.onSyncError()
                    }
                    is SyncState.SyncStateRefreshed -> {
                        view.onSyncSuccess()
                    }
                    else -> null
                }
            }.launchIn(scope)
        } else {
            view.onNetworkError()
        }
    }
}
