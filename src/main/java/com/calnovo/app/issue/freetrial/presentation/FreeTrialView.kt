package com.calnovo.app.issue.freetrial.presentation

import com.calnovo.app.base.presentation.view.BaseView

/** The free-trial page as its presenter drives it. */
interface FreeTrialView : BaseView {
    val presenter: FreeTrialPresenterContract

    /** The title of the sign-in page opened when a signed-out reader starts the trial. */
    val signInTitle: String
    val sourceScreen: String

    /** The trial is open: after it, the subscription costs [price] in [displayCurrency]. */
    fun showFreeTrialInformationAlert(price: Double, displayCurrency: String)

    /** The reader already holds an active subscription, so no trial is offered. */
    fun showSubscriptionAlert()
    fun onNetworkError()
    fun onUnexpectedError()
}
