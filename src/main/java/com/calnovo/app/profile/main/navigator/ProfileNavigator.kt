/*
 * Opens profile and settings screens by building intents from the application context and passing
 * them to NavigationDispatcher. Most settings entries go through navigateToNavigationList, which
 * opens ProfileActivity with a title resource and a NavigationListScreen value and expects a
 * result under REQUEST_CODE_SETTINGS. The newsstand selector and sync library screens use that
 * same request code. Informational screens use plain navigate. The welcome flow instead emits a
 * lambda that receives the activity, so it can start for result and set a fade transition.
 */
package com.calnovo.app.profile.main.navigator

import android.app.Application
import androidx.annotation.StringRes
import com.dennis.theweek.us.R
import com.calnovo.app.base.navigator.BaseNavigator
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLibrariesActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.ProfileActivity
import com.calnovo.app.profile.newsstandselector.presentation.NewsstandSelectorActivity
import com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation.SyncLibraryActivity
import com.calnovo.app.purchases.main.presentation.activity.GiapMigrationInfoActivity
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.sdk.howtonavigate.presentation.HowToNavigateActivity
import javax.inject.Inject

class ProfileNavigator @Inject constructor(
    private val application: Application,
    val dispatcher: NavigationDispatcher
) : BaseNavigator(dispatcher) {

    /**
     * Shared route for settings sub-screens: ProfileActivity is given the title and the screen
     * value, so results from all of them arrive under the one REQUEST_CODE_SETTINGS.
     */
    private fun navigateToNavigationList(@StringRes title: Int, screen: NavigationListScreen) {
        dispatcher.navigateForResult(
            ProfileActivity.getCallingIntent(application, title, screen),
            REQUEST_CODE_SETTINGS
        )
    }

    fun navigateToUserId() {
        navigateToNavigationList(R.string.profile_account_userid, NavigationListScreen.USER_ID)
    }

    fun navigateToManageDevices() {
        navigateToNavigationList(
            R.string.profile_account_managedevices,
            NavigationListScreen.DEVICES
        )
    }

    fun navigateToAccount() {
        navigateToNavigationList(R.string.profile_account, NavigationListScreen.ACCOUNT)
    }

    fun navigateToPreferences() {
        navigateToNavigationList(R.string.profile_preferences, NavigationListScreen.PREFERENCES)
    }

    /**
     * The display, reader, notifications, download options and library entries all reuse the
     * preferences title, and only the screen value differs.
     */
    fun navigateToDisplayPreferences() {
        navigateToNavigationList(R.string.profile_preferences, NavigationListScreen.DISPLAY)
    }

    fun navigateToReaderPreferences() {
        navigateToNavigationList(R.string.profile_preferences, NavigationListScreen.READER)
    }

    fun navigateToNotificationsPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.NOTIFICATIONS
        )
    }

    fun navigateToDownloadOptionsPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.DOWNLOAD_OPTIONS
        )
    }

    fun navigateToLibraryPreferences() {
        navigateToNavigationList(
            R.string.profile_preferences,
            NavigationListScreen.LIBRARY_STORAGE
        )
    }

    fun navigateToGiapMigrationInfo() {
        // Uses navigate rather than navigateForResult, unlike the settings lists.
        dispatcher.navigate(GiapMigrationInfoActivity.getCallingIntent(application))
    }

    fun navigateToSupport() {
        navigateToNavigationList(R.string.profile_support, NavigationListScreen.SUPPORT)
    }

    fun navigateToHowToNavigate() {
        dispatcher.navigate(HowToNavigateActivity.getCallingIntent(application, false))
    }

    fun navigateToAbout() {
        navigateToNavigationList(R.string.profile_about, NavigationListScreen.ABOUT)
    }

    fun navigateToNewsstandSelector() {
        dispatcher.navigateForResult(
            NewsstandSelectorActivity.getCallingIntent(application),
            REQUEST_CODE_SETTINGS
        )
    }

    fun navigateToSyncLibrary() {
        dispatcher.navigateForResult(SyncLibraryActivity.getCallingIntent(application), REQUEST_CODE_SETTINGS)
    }

    fun navigateToThirdPartyLibraries() {
        dispatcher.navigate(ThirdPartyLibrariesActivity.getCallingIntent(application))
    }

    /**
     * requestCode defaults to 1001, distinct from REQUEST_CODE_SETTINGS (1012), so the welcome
     * result stays apart unless a caller passes 1012 itself.
     */
    fun navigateToWelcome(requestCode: Int = 1001) {
        // The settings source label is read from resources here and handed to the welcome intent.
        val source = application.getString(R.string.an_value_payment_info_source_screen_settings)
        val intent = AuthenticationActivity.getCallingIntentWelcome(
            application,
            source
        )
        // emit hands the lambda the activity itself, because overridePendingTransition has to be
        // called on it right after startActivityForResult; swapping the two calls would set the
        // transition before any screen change.
        dispatcher.emit {
            it.startActivityForResult(
                intent,
                requestCode
            )
            it.overridePendingTransition(com.calnovo.sdk.R.anim.fade_in, com.calnovo.sdk.R.anim.fade_out)
        }
    }

    companion object {
        /**
         * Every for-result call in this navigator uses this code, except navigateToWelcome, which
         * defaults to its own.
         */
        const val REQUEST_CODE_SETTINGS = 1012
    }
}
