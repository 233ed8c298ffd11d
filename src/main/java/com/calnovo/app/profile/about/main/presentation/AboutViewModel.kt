/*
 * Backs the About screen. It turns configuration values into titles and row-visibility flags, and
 * it logs an analytics event before each click navigates to a legal page or the library list. Taps
 * on the version row are counted in `clicksOnVersion`, and enough of them toggle test mode through
 * the interactor and confirm the change in a snackbar. The screen-view event is sent once, when
 * the ViewModel is constructed.
 */
package com.calnovo.app.profile.about.main.presentation

import app.settings.SettingsTracker
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.base.navigator.LegalNavigator
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.AppConfig
import kotlinx.coroutines.launch
import app.device.AppFacade as ProfileInteractor
import resources.ResourceProvider
import javax.inject.Inject

internal class AboutViewModel @Inject constructor(
    override val application: Application,
    private val configuration: AppConfig,
    private val resources: ResourceProvider,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val webViewNavigator: LegalNavigator,
    private val aboutAnalytics: SettingsTracker
) : ViewModel(), SnackbarViewModel {

    /**
     * The UI reads this state to show the messages. The setter is internal, so only code in this
     * module can swap in another host state.
     */
    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Counts version taps since the last toggle and goes back to 0 after each toggle.
     */
    internal var clicksOnVersion = 0

    init {
        aboutAnalytics.trackAboutScreen()
    }

    /**
     * The snackbar is launched in `viewModelScope` because `showSnackbar` suspends until it is
     * dismissed. It is cancelled when the ViewModel is cleared.
     */
    private fun showTestModeDisabled() {
        viewModelScope.launch {
            snackbarState.showSnackbar("Test Mode Disabled")
        }
    }

    private fun showTestModeEnabled() {
        viewModelScope.launch {
            snackbarState.showSnackbar("Test Mode Enabled")
        }
    }

    val CCPATitle: String
        get() = configuration.getCcpaTitle()

    val doNotSellMyDataTitle: String
        get() = configuration.getDoNotSellDataTitle()

    val versionTitle: String
        get() {
            // A null `versionName` becomes an empty string, so the label then starts with a space
            // before the environment label.
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            val environment = resources.getString(R.string.zenith_environment_label)

            // With a version name of "2.3", the `settings_version` format receives "2.3 " followed
            // by the environment label. Release builds then get " RELEASE" appended.
            var versionTitle = resources.getString(R.string.settings_version, "${packageInfo?.versionName ?: ""} $environment")

            if (configuration.isRelease()) {
                versionTitle = "$versionTitle ${"release".uppercase()}"
            }
            return versionTitle
        }

    val versionSubtitle: String
        get() = "${resources.getString(R.string.powered_by_calnovo_pro)} v1.58.0"

    fun showCCPA(): Boolean = configuration.getCcpaUrl().isNotEmpty()

    fun showDoNotSellMyData(): Boolean = configuration.getDoNotSellDataUrl().isNotEmpty()

    /**
     * This check and `showTermsOfService` together ensure at least one of the two rows is shown.
     * If both URLs are empty or both are set, both rows appear. If only the custom privacy URL is
     * set, only privacy appears, and the reverse holds for terms.
     */
    fun showPrivacyPolicy(): Boolean = configuration.getCustomPrivacyPolicyUrl().isNotEmpty() || configuration.getTermsAndConditionsUrl().isEmpty()

    fun showTermsOfService(): Boolean = configuration.getTermsAndConditionsUrl().isNotEmpty() || configuration.getCustomPrivacyPolicyUrl().isEmpty()

    // Toggles test mode once the version has been tapped enough times
    fun onVersionClick() {
        // The counter reaches 10 after ten taps, so the toggle happens on the eleventh tap. The
        // count then resets, so each later toggle needs eleven more taps.
        if (clicksOnVersion == MIN_CLICKS_ON_VERSION) {
            if (!profileInteractor.isTestModeEnabled()) {
                profileInteractor.enableTestMode()
                showTestModeEnabled()
            } else {
                profileInteractor.disableTestMode()
                showTestModeDisabled()
            }
            clicksOnVersion = 0
        } else {
            clicksOnVersion++
        }
    }

    /**
     * Each click handler logs its analytics event before navigating and passes the title and URL
     * as string resource ids.
     */
    fun onPrivacyPolicyClick() {
        aboutAnalytics.trackOpenPrivacyPolicyClick()
        webViewNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy, R.string.custom_privacy_policy_url)
    }

    fun onTermsOfServiceClick() {
        aboutAnalytics.trackTermsOfServiceClick()
        webViewNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service, R.string.terms_and_conditions_url)
    }

    fun onCCPAClick() {
        aboutAnalytics.trackCCPAClick()
        webViewNavigator.navigateToCCPA(R.string.ccpa_title, R.string.ccpa_url)
    }

    fun onDoNotSellMyDataClick() {
        aboutAnalytics.trackDoNotSellMyDataClick()
        webViewNavigator.navigateToDoNotSellMyData(R.string.do_not_sell_data_title, R.string.do_not_sell_data_url)
    }

    fun onThirdPartyClick() {
        aboutAnalytics.trackThirdPartiesLibClick()
        profileNavigator.navigateToThirdPartyLibraries()
    }

    companion object {
        const val MIN_CLICKS_ON_VERSION = 10
    }
}
