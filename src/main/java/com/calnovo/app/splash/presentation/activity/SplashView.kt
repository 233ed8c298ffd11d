/*
 * Declares the screen actions the splash presenter drives: the push check, the Branch deep-link
 * checks and the error dialogs.
 */
package com.calnovo.app.splash.presentation.activity

interface SplashView {

  fun isOpenedFromPushNotification(): Boolean

  fun checkPendingBranchIoDeepLinks(runIfNoDeepLink: () -> Unit)

  fun recheckPendingBranchIoDeepLinks()

  fun showInvalidVersionDialog()

  fun showRetryDialog()
}
