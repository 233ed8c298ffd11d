package com.calnovo.app.splash.presentation.presenter

import com.calnovo.core.presentation.presenter.BasePresenter2

/**
 * What the splash screen asks of its presenter.
 */
interface SplashPresenterContract : BasePresenter2 {

    /** Runs the start-up checks, then leaves the splash screen for the next screen. */
    fun getInitialData()

    fun openDeepLink(deepLinkUrl: String)

    /** The retry dialog was cancelled: the splash screen closes. */
    fun clickOnCancel()

    fun navigateToPlayStore()
}
