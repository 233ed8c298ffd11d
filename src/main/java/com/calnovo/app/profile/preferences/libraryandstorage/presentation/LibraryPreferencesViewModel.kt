/*
 * Backs the library preferences screen. The auto-delete term and the auto-download toggle are
 * Compose state, read once when the ViewModel is built. Each change handler saves the new value
 * first and then updates the property, so the screen redraws with a value that is already stored.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dennis.theweek.us.R
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import javax.inject.Inject
import com.calnovo.app.reader.data.CalnovoSdkRepository
import app.analytics.preferences.PreferencesAnalytics
import config.AppConfig
import resources.ResourceProvider
import user.session.UserSession

class LibraryPreferencesViewModel @Inject constructor(
    private val resources: ResourceProvider,
    private val configuration: AppConfig,
    private val userManager: UserSession,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val analytics: PreferencesAnalytics,
    private val profileNavigator: ProfileNavigator,
) : ViewModel() {

    /**
     * The setter is private, so after this starting value only onAutomaticDownloadIssuesChange can
     * change it.
     */
    var automaticallyDownloadIssues by mutableStateOf(
        value = userManager.isTrialActive(),
    )
        private set

    var autoDeleteDownloadsValue by mutableStateOf(
        calnovoSdkRepository.getDefaultAutoDeleteMode(),
    )
        private set

    /**
     * mapOf keeps insertion order, so the options are listed as never, one week, one month.
     */
    val autoDeleteDownloadsOptions = mapOf(
        Pair(
            AutoDeleteMode.NEVER,
            resources.getString(R.string.preferences_auto_delete_never),
        ),
        Pair(
            AutoDeleteMode.WEEK,
            resources.getString(R.string.preferences_auto_delete_one_week),
        ),
        Pair(
            AutoDeleteMode.MONTH,
            resources.getString(R.string.preferences_auto_delete_one_month),
        ),
    )

    val showAutoDownload = configuration.hasAutoDownload()

    /**
     * Runs once per ViewModel instance, so the screen is tracked once and not on every
     * recomposition.
     */
    init {
        analytics.trackLibraryPreferencesScreen()
    }

    fun onAutoDeleteDownloadOptionSelected(value: AutoDeleteMode) {
        calnovoSdkRepository.setDefaultAutoDeleteMode(value)
        autoDeleteDownloadsValue = value
        analytics.trackAutoDeleteTermChange(value)
    }

    fun onAutomaticDownloadIssuesChange(isAutomatically: Boolean) {
        userManager.setAutoDownloadEnabled(isAutomatically)
        automaticallyDownloadIssues = isAutomatically
    }

    /**
     * A logged-in user goes straight to the sync screen; anyone else is sent to the welcome flow
     * with the fixed argument 1008.
     */
    fun onLibrarySyncClick() {
        if (userManager.isUserLogged()) {
            profileNavigator.navigateToSyncLibrary()
        } else {
            profileNavigator.navigateToWelcome(1008)
        }
    }
}
