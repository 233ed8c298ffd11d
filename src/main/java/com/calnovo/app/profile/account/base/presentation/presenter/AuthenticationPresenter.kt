/*
 * Presenter for the authentication screen that handles its one contract call: merging the guest
 * user's entitlements after sign-in. It hands the interactor call to the base presenter's runTask
 * along with the injected coroutine dispatchers, and this class does not read the task's result.
 */
package com.calnovo.app.profile.account.base.presentation.presenter

import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationPresenterContract
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import javax.inject.Inject

class AuthenticationPresenter @Inject constructor(
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), AuthenticationPresenterContract {

    /**
     * Called by the activity on success, with the source screen passed through unchanged, which is
     * empty when the activity had none.
     */
    override fun mergeGuestUser(sourceScreen: String) {
        runTask(
            task = { guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(sourceScreen) },
            dispatchers = coroutineDispatchers
        )
    }
}
