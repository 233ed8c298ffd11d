package com.calnovo.app.profile.account.base.domain

import analytics.AnalyticsTracker
import app.network.AuthenticationService
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import javax.inject.Inject
import user.session.UserSession

/**
 * Moves what a guest account bought to the signed-in user. The device's guest account is the
 * Zenith account whose id the session keeps as the device id; it is merged at start and after a
 * sign-in, and a restore of purchases merges the account found for the Google account.
 */
class GuestUserMigrationInteractor @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val userManagerRepository: UserSession,
    private val analytics: AnalyticsTracker,
) {

    /**
     * Merges the device's guest account into the signed-in user, when there are both. Nothing
     * happens for a signed-out user or a device without a guest account.
     */
    suspend fun shouldMergeGuestUserEntitlements(sourceScreen: String) {
        val guestUserId = userManagerRepository.getDeviceId()
        if (guestUserId <= 0 || guestUserId == userManagerRepository.getUserId()) return
        mergeGuestUserEntitlements(sourceScreen, guestUserId)
    }

    /**
     * Merges account [accountId] into the signed-in user. When it is the device's guest account,
     * the device forgets it afterwards, so the next start does not merge it again.
     */
    suspend fun mergeGuestUserEntitlements(sourceScreen: String, accountId: Long) {
        if (!userManagerRepository.isUserLogged()) return
        authenticationService.mergeUsers(userManagerRepository.getUserId(), accountId, MERGE_TYPE_GUEST)
        if (accountId == userManagerRepository.getDeviceId()) {
            userManagerRepository.clearDeviceId()
            userManagerRepository.saveAuthentication(UserAuthentication.USER)
        }
        analytics.trackAction(EventGuestUserMerged, mapOf(ParamSourceScreen to sourceScreen))
    }

    companion object {
        /** The merge that moves a guest's purchases, follows and subscriptions. */
        const val MERGE_TYPE_GUEST = 0

        const val EventGuestUserMerged = "EventGuestUserMerged"
        const val ParamSourceScreen = "SourceScreen"
    }
}
