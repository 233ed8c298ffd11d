/*
 * Sets the user's force-signed-out flag from the remote manual force sign-out switch, using trial
 * eligibility to choose which users are affected, and may log out the current session along the
 * way.
 */
package com.calnovo.app.profile.account.forcelogout

import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.auth.domain.AccountAnalytics
import javax.inject.Inject

class ForceLogOutInteractor @Inject constructor(
    private val accountInteractor: AccountInteractor,
    private val configurationRepository: config.AppConfig,
    private val userManagerRepository: user.session.UserSession,
    private val authAnalytics: AccountAnalytics
) {
    /**
     * Nothing is changed for force-signed-out users when manual force sign-out is on, or for users
     * not force-signed-out otherwise.
     */
    suspend fun checkManualForceLogOutUser() {
        // With the switch off, only trial-eligible users have the flag cleared; other users keep
        // their current value.
        if (!configurationRepository.isManualForceSignOutEnabled()) {
            if (userManagerRepository.isEligibleForTrial()) {
                userManagerRepository.setForceSignedOut(false)
            }
        } else {
            // With the switch on, trial-eligible users are left untouched.
            if (userManagerRepository.isEligibleForTrial().not()) {
                if (accountInteractor.isUserLogged()) {
                    authAnalytics.trackManualSignOut()
                    accountInteractor.logoutUser()
                }
                // Set even when nobody was logged in, so a signed-out user who is not eligible is
                // still marked.
                userManagerRepository.setForceSignedOut(true)
            }
        }
    }
}
