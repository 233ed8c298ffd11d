/*
 * Opens the authentication screen for a result by emitting a block through the navigation
 * dispatcher, which runs the block against the activity-like receiver it supplies. The welcome
 * entry point builds the intent and passes it to a private launcher that fills in request code
 * 1001, a bottom slide-in and a fade-out transition.
 */
package com.calnovo.app.profile.account.base.navigator

import android.app.Application
import android.content.Intent
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.sdk.R
import javax.inject.Inject

/**
 * Navigator for the authentication flow.
 */
class AuthenticationNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    private fun launchIntent(
        intent: Intent,
        requestCode: Int = AuthenticationActivity.REQUEST_CODE_AUTHENTICATION_ACTIVITY,
        enterAnimation: Int = R.anim.slide_in_bottom,
        exitAnimation: Int = R.anim.fade_out
    ) = dispatcher.emit {
        it.startActivityForResult(intent, requestCode)
        // Must follow the start call so the transition applies to the screen that was just
        // launched.
        it.overridePendingTransition(enterAnimation, exitAnimation)
    }

    fun navigateToWelcomeForResult(
        sourceScreen: String,
        requestCode: Int = AuthenticationActivity.REQUEST_CODE_AUTHENTICATION_ACTIVITY
    ) = launchIntent(
        AuthenticationActivity.getCallingIntentWelcome(application, sourceScreen),
        requestCode
    )
}
