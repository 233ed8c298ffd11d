/*
 * Holds the state behind a profile screen and turns its clicks into analytics and navigation
 * calls. Compose state holds the login flag and the current newsstand, and the derived flags read
 * them, so they recompute only when one of those two changes. The newsstand is loaded once at
 * construction, and refresh() re-reads both values. Most click handlers record an analytics event
 * before navigating.
 */
package com.calnovo.app.profile.main.presentation.view

import more.MoreTracker
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dennis.theweek.us.R
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import config.AppConfig
import config.ResourceLookup
import app.device.AppFacade as ProfileInteractor
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.NoSuchElementException
import repository.NewsstandsRepository
import sh.NewsstandInfo
import purchases.PurchasesNavigator
import resources.ResourceProvider
import user.session.UserSession

class ProfileViewModel @Inject constructor(
    private val resources: ResourceProvider,
    private val userRepository: UserSession,
    private val newsstandsRepository: NewsstandsRepository,
    private val configuration: AppConfig,
    private val profileInteractor: ProfileInteractor,
    private val profileNavigator: ProfileNavigator,
    private val issueListNavigator: IssueListNavigator,
    private val profileAnalytics: MoreTracker,
    private val regionsRepository: ResourceLookup,
    private val purchasesNavigator: PurchasesNavigator,
) : ViewModel() {
    /**
     * Set from the session at construction and changed only by refresh(), which also re-evaluates
     * the derived flags below.
     */
    var isUserLogged by mutableStateOf(userRepository.isUserLogged())
        private set

    private var currentNewsstand by mutableStateOf<NewsstandInfo?>(null)

    val newsstandName by derivedStateOf {
        currentNewsstand?.name.orEmpty()
    }

    val newsstandIcon by derivedStateOf {
        currentNewsstand?.let {
            // The country code is lowercased before lookup, so "US" becomes "us"; with no
            // newsstand loaded the icon is 0.
            regionsRepository.getCountryFlag(it.countryCode.lowercase())
        } ?: 0
    }

    /**
     * The configuration calls are not snapshot state, so configuration changes alone do not
     * recompute this flag; only a change of isUserLogged does.
     */
    val showGiapMigrationInfo by derivedStateOf {
        isUserLogged && !configuration.isLegacyBillingEnabled() && configuration.showsGiapMigrationInfo()
    }

    /**
     * Hidden when logged out, when legacy billing is on, or when only Google in-app purchases are
     * supported.
     */
    val showPaymentSummary by derivedStateOf {
        isUserLogged && !configuration.isLegacyBillingEnabled() && !isOnlyGoogleIapSupported()
    }

    val showFavorites by derivedStateOf {
        isUserLogged && configuration.hasFollowPublication()
    }

    val showNewsstandSelector by derivedStateOf {
        currentNewsstand != null
    }

    init {
        loadCurrentNewsstand()
    }

    /**
     * This is a plain getter, so it recomputes on every read; a logged-in user with no email gets
     * the generic account label.
     */
    val accountTitle: String
        get() {
            return if (isUserLogged) {
                profileInteractor.getEmailIfAvailable()
                    ?: resources.getString(R.string.profile_account)
            } else {
                resources.getString(R.string.profile_signin)
            }
        }

    /**
     * True only when sharing is enabled and neither Braintree nor PayPal is supported.
     */
    internal fun isOnlyGoogleIapSupported(): Boolean {
        return configuration.isShareEnabled()
                && !configuration.supportsBraintree()
                && !configuration.supportsPaypal()
    }

    internal fun loadCurrentNewsstand() {
        // Without multiple newsstands, nothing is loaded and currentNewsstand keeps its previous value.
        if (configuration.hasMultiNewsstand())
            viewModelScope.launch {
                // Each call starts a new coroutine, so overlapping calls from refresh() race and
                // the last one to finish sets the value.
                currentNewsstand = try {
                    newsstandsRepository.getCurrentNewsstand()
                } catch (e: NoSuchElementException) {
                    null
                }
            }
    }

    fun onAboutClick() {
        profileAnalytics.trackAboutClick()
        profileNavigator.navigateToAbout()
    }

    fun onAccountClick() {
        // Logged-out users go to the welcome flow without an analytics event.
        if (isUserLogged) {
            profileAnalytics.trackUserProfileClick()
            profileNavigator.navigateToAccount()
        } else {
            profileNavigator.navigateToWelcome()
        }
    }

    fun onFavoritesClick() {
        profileAnalytics.trackFavoritesClick()
        issueListNavigator.navigateToFollowedList(true)
    }

    /**
     * Unlike most handlers, this one and onPaymentSummaryClick record no analytics event.
     */
    fun onGiapMigrationClick() =
        profileNavigator.navigateToGiapMigrationInfo()

    fun onNewsstandSelectorClick() {
        profileAnalytics.trackNewsstandSelectorClick()
        profileNavigator.navigateToNewsstandSelector()
    }

    fun onPaymentSummaryClick() = purchasesNavigator.navigateToPaymentSummary()

    fun onPreferencesClick() {
        profileAnalytics.trackPreferencesClick()
        profileNavigator.navigateToPreferences()
    }

    fun onSupportClick() {
        profileAnalytics.trackSupportClick()
        profileNavigator.navigateToSupport()
    }

    fun refresh() {
        isUserLogged = userRepository.isUserLogged()
        loadCurrentNewsstand()
    }

    fun trackProfileScreen() = profileAnalytics.trackProfileScreen()

}
