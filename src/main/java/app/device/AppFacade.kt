/*
 * Gathers device, user, configuration, connectivity, logging and analytics services behind one
 * injected object, so callers need a single dependency. Metadata is built in two steps. First the
 * app-information repository is copied into an AppInformation snapshot. Then that snapshot is
 * combined with the current user and configuration values into a DeviceMetadata. Test mode is a
 * switch on the logger repository, and turning it off also resets the logger. Analytics calls use
 * the overload with extras only when extras are given.
 */
package app.device

import analytics.AnalyticsTracker

import app.ui.util.isPlaceholder

import android.util.SparseArray

import appinfo.AppInformation

import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository

import config.AppConfig

import logger.ZinioLoggerRepository

import metadata.DeviceMetadata

import repository.UserRepository

import user.session.UserSession

import javax.inject.Inject

@Suppress("TooManyFunctions")
class AppFacade @Inject constructor(
    private val userRepository: UserRepository,
    private val userManagerRepository: UserSession,
    private val appInformationRepository: AppInformationRepository,
    private val analyticsRepository: AnalyticsTracker,
    private val connectivityRepository: ConnectivityRepository,
    private val configurationRepository: AppConfig,
    private val calnovoLoggerRepository: ZinioLoggerRepository
) {
    /**
     * Reads each repository property once into a new AppInformation, so the metadata built from it
     * uses values read at this moment.
     */
    private fun getAppInformation() = appInformationRepository.run {
        AppInformation(
            appName = appName,
            platform = platform,
            deviceInformation = deviceInformation,
            androidVersion = androidVersion,
            deviceModel = deviceModel,
            appVersion = appVersion,
            coreVersion = coreVersion,
            batteryLevel = batteryLevel,
            totalSpace = totalSpace,
            freeSpace = freeSpace,
            networkType = networkType,
            countryCode = countryCode,
            language = language
        )
    }

    /**
     * True when any one of the three sign-in kinds is configured, which makes getEmailIfAvailable
     * withhold the email.
     */
    private fun hasSocialAccount() =
        configurationRepository.hasAuth0SignIn()
            || configurationRepository.hasGigyaSignIn()
            || configurationRepository.hasOpenIdSignIn()

    /**
     * Turns logging off and then clears the logger through reset. enableTestMode only turns
     * logging back on and does not reset.
     */
    fun disableTestMode() {
        calnovoLoggerRepository.setEnabled(false)
        calnovoLoggerRepository.reset()
    }

    fun enableTestMode() {
        calnovoLoggerRepository.setEnabled(true)
    }

    fun getDeviceMetadata(): DeviceMetadata {
        val appInfo = getAppInformation()
        // The user may be null. The email then falls back to an empty string.
        val user = getUserInformation()
        return with(appInfo) {
            DeviceMetadata(
                appName = appName,
                platform = platform,
                deviceInfo = deviceInformation,
                androidVersion = androidVersion,
                deviceModel = deviceModel,
                appVersion = appVersion,
                coreVersion = coreVersion,
                batteryLevel = batteryLevel,
                totalSpace = totalSpace,
                freeSpace = freeSpace,
                networkType = networkType,
                userId = user?.id.toString(),
                email = user?.email ?: "",
                countryCode = countryCode,
                language = language,
                deviceLocale = configurationRepository.getPublisherId(),
                themeName = configurationRepository.getPublisherName(),
                clientName = configurationRepository.getPublicationId(),
                categoryList = configurationRepository.getAuthOptions()
            )
        }
    }

    /**
     * Starts from the user's email, or an empty string when there is no user. Yields null when
     * isPlaceholder accepts it or a social sign-in is configured, and otherwise the email itself.
     */
    fun getEmailIfAvailable() = with(getUserInformation()?.email ?: "") {
        if (isPlaceholder(this) || hasSocialAccount()) null else this
    }

    fun getUserInformation() = userRepository.getCurrentUser()

    fun hasContactUsUrl() = configurationRepository.hasContactUsUrl()

    fun isConnectedToInternet() = connectivityRepository.isConnected()

    fun isTestModeEnabled() = calnovoLoggerRepository.isEnabled()

    fun isUserLogged() = userManagerRepository.isUserLogged()

    /**
     * Non-null extras select the two-argument trackAction, and null extras (the default) select
     * the one-argument form. The Unit return keeps the let result non-null, so the elvis fallback
     * runs only when extras is null.
     */
    fun trackAnalyticsAction(
        actionId: Int,
        extras: SparseArray<String>? = null
    ): Unit = extras
        ?.let { analyticsRepository.trackAction(actionId, it) }
        ?: analyticsRepository.trackAction(actionId)

    /**
     * Makes the same choice as trackAnalyticsAction, but for clicks: given properties select the
     * two-argument trackClick.
     */
    fun trackAnalyticsClick(
        clickId: Int,
        properties: SparseArray<String>? = null
    ) = properties
        ?.let { analyticsRepository.trackClick(clickId, it) }
        ?: analyticsRepository.trackClick(clickId)
}
