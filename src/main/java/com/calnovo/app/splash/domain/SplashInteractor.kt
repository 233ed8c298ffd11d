/*
 * Runs the splash-screen startup work against the user session, newsstand repository, network
 * services and the reader SDK. checkInitialData first runs the force-logout check and then
 * launches six jobs at once under supervisorScope, waiting for all of them. Most jobs catch and
 * log their own exceptions. Failures in newsstand setup, the version check or the remote-config
 * and downloader steps reach awaitAll and are rethrown from there, while the other jobs keep
 * running. The remaining methods read and write onboarding state in the session and forward calls
 * to analytics.
 */
package com.calnovo.app.splash.domain

import app.network.AuthenticationService
import app.network.CoreVersionSource
import app.device.AppInformationRepository
import app.environment.EnvironmentInfo
import newsstandselector.NewsstandSelectorAnalytics
import com.dennis.theweek.us.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calnovo.app.profile.account.base.domain.GuestUserMigrationInteractor
import com.calnovo.app.profile.account.forcelogout.ForceLogOutInteractor
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor
import com.calnovo.sdk.CalnovoPro
import config.AppConfig
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import repository.NewsstandsRepository
import timber.log.Timber
import user.session.UserSession
import resources.ResourceProvider
import java.util.Locale

/**
 * Keeps no mutable state of its own; everything it reads or sets goes through the injected
 * session, config and repositories.
 */
class SplashInteractor @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val versionService: CoreVersionSource,
    private val newsstandsRepository: NewsstandsRepository,
    private val calnovoSdkInteractor: CalnovoSdkInteractor,
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig,
    private val splashAnalytics: SplashAnalyticsTracker,
    private val newsstandSelectorAnalytics: NewsstandSelectorAnalytics,
    private val paymentProfileMatchCountryInteractor: PaymentProfileMatchCountryInteractor,
    private val resourcesRepository: ResourceProvider,
    private val guestUserMigrationInteractor: GuestUserMigrationInteractor,
    private val remoteIdInteractor: SplashRemoteIdHandler,
    private val appInformationRepository: AppInformationRepository,
    @Named("projectId") private val projectId: Int,
    private val environmentRepository: EnvironmentInfo,
    private val forceLogOutInteractor: ForceLogOutInteractor
) {

    /**
     * Runs only when the auth options contain "fh_signin" and the external handler is non-empty.
     * The handler is sent as the email and the user id as the auth token.
     */
    suspend fun checkExternalSyncNeeded() {
        if (isFHSignInAvailable() && userManagerRepository.getExternalHandler().isNotEmpty()) {
            try {
                authenticationService.syncUser(
                    email = userManagerRepository.getExternalHandler(),
                    authToken = userManagerRepository.getUserId().toString(),
                    deviceIdentifierValue = userManagerRepository.getDeviceId().toString(),
                    deviceIdentifier = userManagerRepository.getDeviceName()
                )
            } catch (e: Exception) {
                // Sync failures are logged and swallowed, so they never fail checkInitialData.
                Timber.w("Error Calling Sync trigger", e)
            }
        }
    }

    suspend fun checkGuestUserMergeNeeded() {
        try {
            // Passes the splash screen's analytics name string; any failure is only logged.
            guestUserMigrationInteractor.shouldMergeGuestUserEntitlements(
                    resourcesRepository.getString(R.string.an_screen_splash)
            )
        } catch (e: Exception) {
            Timber.w("Error Merging Guest user", e)
        }
    }

    suspend fun checkMatchedCountry() {
        try {
            // Uses the payment country code and locale already held in the session.
            paymentProfileMatchCountryInteractor.matchCountry(userManagerRepository.getPaymentCountryCode(), userManagerRepository.getLocale())
        } catch (e: Exception) {
            Timber.w("Error checking Matched Country", e)
        }
    }

    /**
     * Not wrapped in try, so a failed fetch propagates out of checkInitialData's awaitAll and
     * skips the rest of its job.
     */
    suspend fun getNewsstandInfo() {
        when {
            // When a newsstand is already stored, its id is pushed to analytics and the SDK
            // without any network call.
            newsstandsRepository.hasNewsstands() -> {
                val newsstandId = newsstandsRepository.getCurrentNewsstandId()
                newsstandSelectorAnalytics.setNewsstandId(newsstandId)
                calnovoSdkInteractor.setNewsstandId(newsstandId)
            }
            else -> {
                // Uses the device's default locale country, for example "US" for en_US, to pick a
                // newsstand.
                var country = Locale.getDefault().country
                val newsstand = newsstandsRepository.fetchNewsstandInfo(country)
                userManagerRepository.setNewsstandId(newsstand.newsstandId)
                userManagerRepository.setLocale(newsstand.locale)
                newsstandSelectorAnalytics.setNewsstandId(newsstand.newsstandId)
                calnovoSdkInteractor.setNewsstandId(newsstand.newsstandId)
                // Only runs after the session, analytics and SDK already hold the fetched
                // newsstand id.
                newsstandsRepository.replaceCurrentNewsstand(newsstand)
            }
        }
    }

    fun getRemoteConfigParameters() {
        // Runs only when OpenID sign-in is configured. Cached values up to 3600 seconds old are
        // reused instead of fetched.
        if(configurationRepository.hasOpenIdSignIn()) {
            FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(3600L)
                            .build()
            )
            // The returned task is not awaited, so this returns before the fetch completes.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    fun initializeDownloaderEngine() {
        // Runs after the newsstand id has been set on the SDK, because the two calls run in order
        // within the same job.
        CalnovoPro.startDownloader()
    }

    /**
     * Throwing AndroidVersionException is this method's only deliberate failure. A fetch error
     * returns early instead.
     */
    suspend fun verifyVersion() {
        val minVersion = try {
            val versionResponse = versionService.getMinCoreVersion(environmentRepository.localEnvironmentShortName, projectId)
            versionResponse.version
        } catch (e: Exception) {
            // The version check is skipped when the minimum version can't be fetched
            return
        }
        if (isAllowedVersion(minVersion, appInformationRepository.coreVersion).not()) {
            throw CalnovoErrorType.AndroidVersionException()
        }
    }

    /**
     * Segments split on "." are compared left to right, as numbers where both are numbers (so "10"
     * comes after "9"). For example, min "1.2.0" with current "1.3.0" returns true at the second
     * segment, while min "1.4.0" returns false.
     * Versions with a different number of segments are always allowed.
     */
    private fun isAllowedVersion(minVersion: String, currentVersion: String): Boolean {
        if (minVersion == currentVersion) {
            return true
        } else if (currentVersion.split(".").size != minVersion.split(".").size) {
            return true
        } else {
            val minVersionArray = minVersion.split(".")
            val currentVersionArray = currentVersion.split(".")
            minVersionArray.forEachIndexed { index, part ->
                val current = currentVersionArray[index]
                // If either segment is not a number, the two are compared as strings. For example,
                // min "9" against current "10a" compares '9' with '1', which gives a positive
                // result, so the version is rejected.
                val order = if (part.toIntOrNull() != null && current.toIntOrNull() != null) {
                    part.toInt().compareTo(current.toInt())
                } else {
                    part.compareTo(current)
                }
                when {
                    // The first differing segment decides the result. For example, with min
                    // "1.2.9" and current "1.3.0", the second segment returns true and "9" is
                    // never compared.
                    order < 0 -> {
                        return true
                    }
                    order > 0 -> {
                        return false
                    }
                    else -> {}
                }
            }
        }
        // Every segment is equal ("1.01.0" and "1.1.0"), so the versions are the same.
        return true
    }

    /**
     * This is true only when one option equals "fh_signin" exactly.
     */
    private fun isFHSignInAvailable() = configurationRepository.getAuthOptions().firstOrNull { it == "fh_signin" } != null

    /**
     * Only logged-in users send their locale. It is sent as the full default locale string, for
     * example "en_US", and failures are only logged.
     */
    suspend fun sendUserLocale() {
        if (userManagerRepository.isUserLogged()) {
            try {
                authenticationService.setUserLocale(projectId, userManagerRepository.getUserId(), Locale.getDefault().toString())
            } catch (e: Exception) {
                Timber.w("Error sending User locale", e)
            }
        }
    }

    fun setDefaultTrackProperties() {
        splashAnalytics.trackProperties()
    }

    suspend fun checkInitialData() = supervisorScope {
        // Runs before any job starts, so the concurrent jobs see the session as it is after a
        // possible force logout.
        forceLogOutInteractor.checkManualForceLogOutUser()
        listOf(
                async {
                    getNewsstandInfo()
                    setDefaultTrackProperties()
                    initializeDownloaderEngine()
                    getRemoteConfigParameters()
                },
                async { verifyVersion() },
                async { sendUserLocale() },
                async { checkMatchedCountry() },
                async {
                    // The remote id is updated before the external sync starts, because the two
                    // calls run in order within the same job.
                    updateRemoteIdIfNeeded()
                    checkExternalSyncNeeded()
                },
                async { checkGuestUserMergeNeeded() }
        ).awaitAll()
    }

    suspend fun updateRemoteIdIfNeeded() {
        try {
            // Skipped for logged-out users and once the remote id is paired. It is marked paired whenever
            // userInfo succeeds, even if the user has no remote identifier.
            if (userManagerRepository.isUserLogged().not() || userManagerRepository.isRemoteIdPaired()) {
                return
            }
            // Fetches the user's info by the session's user id. The remote identifier is stored
            // only when present.
            val user = authenticationService.userInfo(userManagerRepository.getUserId())
            user.remoteIdentifier?.let {
                // The formatted value is what gets stored in the session and sent to analytics.
                val nexId = remoteIdInteractor.format(it)
                userManagerRepository.setRemoteIdentifier(nexId)
                splashAnalytics.setRemoteId(nexId)
            }
            userManagerRepository.markRemoteIdPaired()
        } catch (e: Exception) {
            // Any failure, including from userInfo, leaves the id unpaired, so the next launch
            // tries again.
            Timber.w("Error trying to update the remote id: ${e.localizedMessage}", e)
        }
    }

    fun setSeenOnboarding() {
        // This sets the flag that hasSeenOnboarding reads.
        userManagerRepository.setOnboardingSeen(true)
    }

    /**
     * A card count of zero or less means there are no onboarding cards.
     */
    fun hasOnboardingCards() = configurationRepository.getOnboardingCardCount() > 0

    fun hasBranchIo() = configurationRepository.hasBranchIo()

    fun hasSeenOnboarding() = userManagerRepository.isOnboardingSeen()

    fun trackFirstLaunch() {
        // Forwards the first-launch event to the splash analytics tracker.
        splashAnalytics.trackAppFirstStart()
    }
}
