/*
 * Logs a user out by clearing session, library, reader SDK, analytics, shortcut, search, sync,
 * preference, token and auth state, and passes through a few session and config lookups.
 * logoutUser first runs a branch chosen by user type: a guest (any device id above zero) loses
 * only issues with owner type 0, while a logged-in non-guest loses every library issue and signs
 * out the device. Only after that are stored users, common data, the token and saved articles
 * cleared, because the branch reads the guest check, logged flag and user id from the live
 * session.
 */
package com.calnovo.app.profile.account.main.domain

import analytics.AnalyticsTracker
import android.util.SparseArray
import app.librarysync.LibrarySyncService2
import com.dennis.theweek.us.R
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.domain.SavedArticlesInteractor2
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.app.search.main.domain.RecentSearchRepository
import com.calnovo.auth.domain.AccountAnalytics
import com.calnovo.auth.domain.AuthRepositories
import com.calnovo.configuration.domain.repository.user.UserAuthentication
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.token.domain.TokenInteractor
import config.AppConfig
import shortcuts.LauncherShortcutsInteractor
import javax.inject.Inject
import devicelimit.DeviceLimitInteractor
import repository.LibraryIssueRepository
import repository.UserRepository
import user.session.UserSession
import reader.ReaderConfigurationRepository2

class AccountInteractor @Inject constructor(
    private val userRepository: UserRepository,
    private val userManagerRepository: UserSession,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val recentSearchRepository: RecentSearchRepository,
    private val configurationRepository: AppConfig,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val libraryIssueRepository: LibraryIssueRepository,
    private val launcherShortcutsInteractor: LauncherShortcutsInteractor,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
    private val readerConfigurationRepository: ReaderConfigurationRepository2,
    private val tokenInteractor: TokenInteractor,
    private val deviceLimitInteractor: DeviceLimitInteractor,
    private val savedArticlesInteractor: SavedArticlesInteractor2,
    private val authAnalytics: AccountAnalytics,
    private val authManager: AuthRepositories,
    private val syncLibraryServiceRepository: LibrarySyncService2
) {

    fun getUserId(): Long = userManagerRepository.getUserId()

    /**
     * Sign-in options come from app config, while social and logged-in state come from the
     * session.
     */
    fun hasAuth0(): Boolean = configurationRepository.hasAuth0SignIn()

    fun hasGigya(): Boolean = configurationRepository.hasGigyaSignIn()

    fun isSocialUser(): Boolean = userManagerRepository.isSocialUser()

    fun isUserLogged(): Boolean = userManagerRepository.isUserLogged()

    suspend fun logoutUser() {
        // Runs before userRepository.clearUsers() so the guest check, logged flag and user id are read
        // from the session as it stood before logout.
        clearUserTypeSpecificData()
        userRepository.clearUsers()
        // Runs for every user type, after the user-type branch has finished.
        clearCommonData()
        tokenInteractor.clearToken()
        savedArticlesInteractor.clearData()
    }

    /**
     * A guest ends with GUEST authentication and any other user with NONE; a non-guest who is not
     * logged in only has authentication reset.
     */
    private suspend fun clearUserTypeSpecificData() {
        if (!isGuestUser()) {
            if (isUserLogged()) {
                // Captured before the social flag and authentication are reset, and handed to the
                // awaited device sign-out.
                val userId = getUserId()

                // Removes every library issue, unlike the guest branch, which keeps issues with
                // other owner types.
                libraryIssueRepository.deleteAll()
                userManagerRepository.isPremium()
                calnovoSdkInteractor.reset()
                userManagerRepository.setSocialUser(false)
                userManagerRepository.saveAuthentication(UserAuthentication.NONE)
                signOutDevice(userId)
            } else {
                userManagerRepository.saveAuthentication(UserAuthentication.NONE)
            }
        } else {
            val issueList = calnovoSdkInteractor.getIssuesInformation()
            // With owner types 0, 1 and 0, the two owner-type-0 issues are deleted and the other
            // stays.
            filterUserIssuesAndDelete(issueList)
            userManagerRepository.saveAuthentication(UserAuthentication.GUEST)
        }
    }

    // Only issues with owner type 0 belong to the user and are deleted
    private suspend fun filterUserIssuesAndDelete(issueList: List<IssueInformation>): Boolean =
        issueList.filter { it.ownerAuthType == 0 }
            .run { if (isNotEmpty()) deleteUserIssues(this) else true }

    /**
     * Deletes the given ids from the library repository first, then from the reader SDK with the
     * flag set to true, and returns only the SDK result.
     */
    private suspend fun deleteUserIssues(list: List<IssueInformation>): Boolean {
        val userIssueList = list.filter { it.ownerAuthType == 0 }.map { it.issueId }
        libraryIssueRepository.deleteLibraryIssues(userIssueList)
        return calnovoSdkInteractor.deleteIssues(userIssueList, true)
    }

    /**
     * A device id of zero or below counts as not a guest.
     */
    private fun isGuestUser(): Boolean = userManagerRepository.getDeviceId() > 0

    private fun clearCommonData() {
        userManagerRepository.clearTrial()
        calnovoAnalyticsRepository.reset()
        calnovoAnalyticsRepository.setScreenName("")
        analyticsTrackerManager.logout()
        calnovoSdkInteractor.signOut()
        launcherShortcutsInteractor.clearAllShortcuts()
        trackActionLogout()
        recentClear()
        syncLibraryServiceRepository.clearState()
        userManagerRepository.clearSignInType()
        libraryConfigurationRepository.cleanUpPreferences()
        readerConfigurationRepository.cleanUpPreferences()
        // Each registered auth repository is cleared, so no provider's stored state outlives
        // logout.
        authManager.authRepositories.forEach { it.clear() }
    }

    private fun recentClear() {
        recentSearchRepository.clearRecentSearchHistory()
    }

    /**
     * Awaited, so the request goes out while the user's token is still held: logout clears the
     * token right after. A failed device sign-out is only tracked, not retried, and nothing runs
     * unless the device limit is on.
     */
    private suspend fun signOutDevice(userId: Long) {
        if (configurationRepository.hasDeviceLimit()) {
            val result = deviceLimitInteractor.signOutActualDevice(userId)
            if (!result) {
                authAnalytics.trackDeleteDeviceFailure(userId)
            }
        }
    }

    private fun trackActionLogout() {
        val signInType = userManagerRepository.getSubscriptionId()
        // An empty subscription id means no sign-out action is tracked.
        if (signInType.isNotEmpty()) {
            // Capacity 1 for the single sign-in-type extra, keyed by its string resource id.
            val extras: SparseArray<String> = SparseArray(1)
            extras.put(R.string.an_param_sign_in_type, signInType)
            calnovoAnalyticsRepository.trackAction(R.string.an_action_sign_out, extras)
        }
    }
}
