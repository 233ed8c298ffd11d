/*
 * Drives the restore flow for the view. A restore tap opens the account chooser, and the selected
 * account's email starts a task that resolves the account id, restores purchases and then merges
 * guest-user entitlements. runTask receives the dispatchers along with the success and error
 * callbacks. Both callbacks hide the loading dialog before telling the view the outcome.
 */
package com.calnovo.app.purchases.restore.presentation

import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.purchases.restore.domain.RestorePurchasesInteractor
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.BasePresenter
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import javax.inject.Inject
import kotlinx.coroutines.delay

class RestorePurchasesPresenter @Inject constructor(
    private val view: RestorePurchasesView,
    private val restorePurchasesInteractor: RestorePurchasesInteractor,
    private val googleInAppPurchaseInteractor: GoogleInAppPurchaseInteractor,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), RestorePurchasesPresenterContract {

    override fun onRestorePurchasesClick() {
        view.showGoogleAccountsChooser()
    }

    override fun onGoogleAccountToRestoreSelected(email: String) {
        view.showLoading()
        // The task's steps run in sequence, so an account id that fails to resolve stops the
        // restore and the merge from running. doOnError reports every failure as unexpected, and
        // this presenter never calls onNetworkError.
        runTask(
            task = {
                val accountId = googleInAppPurchaseInteractor.getAccountId(email)
                restorePurchasesInteractor.restorePurchases(accountId)
                // Waits five seconds before merging the guest user's entitlements
                delay(5000)
                guestUserMigrationInteractor.mergeGuestUserEntitlements(view.sourceScreen, accountId)
            },
            doOnSuccess = {
                view.hideLoading()
                view.onRestorePurchasesCompleted()
            },
            doOnError = {
                view.hideLoading()
                view.onUnexpectedError()
            },
            dispatchers = coroutineDispatchers
        )
    }
}
