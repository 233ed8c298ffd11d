package com.calnovo.app.profile.account.base.data

import android.app.Application
import android.content.Intent
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.token.data.TokenCallback
import javax.inject.Inject

/**
 * What the app does when the user's token can no longer be renewed: the session ends, and a device
 * removed from the account's device limit opens the welcome screen telling why.
 */
class TokenCallbackImpl @Inject constructor(
    private val application: Application,
    private val accountInteractor: AccountInteractor,
    private val authAnalytics: AccountAnalytics,
) : TokenCallback {

    override suspend fun onDeviceLimitForcedLogOut() {
        accountInteractor.logoutUser()
        application.startActivity(
            AuthenticationActivity.getCallingIntentWelcome(
                application,
                SOURCE_SCREEN_DEVICE_LIMIT,
                showDeviceLimitForcedLogout = true
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override suspend fun onUserTokenPermanentlyExpired() {
        accountInteractor.logoutUser()
    }

    /**
     * status is the tracking call's HTTP code, or -1 when it did not get an answer.
     */
    override suspend fun onTrackingResult(status: Int) {
        when (status) {
            200 -> authAnalytics.trackTrackingSuccess()
            403 -> authAnalytics.trackTrackingDisabled()
            404 -> authAnalytics.trackTrackingNotFound()
            else -> authAnalytics.trackTrackingFailed()
        }
    }

    override val isUserLogged: Boolean
        get() = accountInteractor.isUserLogged()

    override val userId: Long
        get() = accountInteractor.getUserId()

    companion object {
        const val SOURCE_SCREEN_DEVICE_LIMIT = "DeviceLimit"
    }
}
