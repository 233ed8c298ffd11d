package com.calnovo.app.purchases.restore.presentation

import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * What the restore-purchases screen asks of its presenter.
 */
interface RestorePurchasesPresenterContract : BasePresenter2 {

    fun onRestorePurchasesClick()

    /** Restores the purchases of the Google account [email] into the signed-in user's library. */
    fun onGoogleAccountToRestoreSelected(email: String)
}
