package com.calnovo.app.purchases.restore.presentation

import com.calnovo.app.base.presentation.view.BaseView

/**
 * The restore-purchases screen as RestorePurchasesPresenter drives it.
 */
interface RestorePurchasesView : BaseView {

    /** The screen name that the guest-user merge reports. */
    val sourceScreen: String

    /** Lets the user pick the Google account whose store purchases are restored. */
    fun showGoogleAccountsChooser()

    fun onUnexpectedError()

    fun onNetworkError()

    fun onRestorePurchasesCompleted()
}
