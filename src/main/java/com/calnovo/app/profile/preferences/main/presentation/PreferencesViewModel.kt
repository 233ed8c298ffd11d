/*
 * Backs the preferences menu. Each click handler logs an analytics event and then navigates to the
 * matching preferences screen. The flags for the optional rows are computed once from AppConfig at
 * construction, and the screen view is tracked in init.
 */
package com.calnovo.app.profile.preferences.main.presentation

import androidx.lifecycle.ViewModel

import app.analytics.preferences.PreferencesAnalytics
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.AppConfig
import javax.inject.Inject
import user.session.UserSession

class PreferencesViewModel @Inject constructor(
    private val configuration: AppConfig,
    private val userManager: UserSession,
    private val preferencesAnalytics: PreferencesAnalytics,
    private val profileNavigator: ProfileNavigator
) : ViewModel() {

    /**
     * True when either kind of email is allowed; the row is hidden only when both are off.
     */
    val showNotifications = configuration.allowsDeliveryEmails() || configuration.allowsMarketingEmails()
    val showDarkMode = configuration.isTrialEnabled()

    init {
        preferencesAnalytics.trackPreferencesScreen()
    }
    fun onDisplayClick() {
        preferencesAnalytics.trackDisplayClick()
        profileNavigator.navigateToDisplayPreferences()
    }

    fun onDownloadOptionsClick() {
        preferencesAnalytics.trackDownloadOptionsClick()
        profileNavigator.navigateToDownloadOptionsPreferences()
    }

    fun onLibraryClick() {
        preferencesAnalytics.trackLibraryClick()
        profileNavigator.navigateToLibraryPreferences()
    }

    fun onNotificationsClick() {
        // Logged-out users are sent to the welcome screen instead, and no notifications click is
        // tracked for them.
        if (userManager.isUserLogged()) {
            preferencesAnalytics.trackNotificationsClick()
            profileNavigator.navigateToNotificationsPreferences()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }

    fun onReaderClick() {
        preferencesAnalytics.trackReaderClick()
        profileNavigator.navigateToReaderPreferences()
    }
}
