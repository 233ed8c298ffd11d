/*
 * Reads and writes the current user's notification preferences through the authentication service,
 * keying both requests by the user id taken from the session at call time. It also exposes whether
 * the app configuration allows delivery and marketing emails, and it forwards analytics actions to
 * the tracker. Both network calls are suspend functions that let CalnovoException propagate to the
 * caller.
 */
package app.notifications

import analytics.AnalyticsTracker
import android.util.SparseArray
import app.network.AuthenticationService
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import config.AppConfig
import javax.inject.Inject
import user.session.UserSession

class NotificationPreferencesManager @Inject constructor(
        private val userManagerRepository: UserSession,
        private val authenticationService: AuthenticationService,
        private val analyticsRepository: AnalyticsTracker,
        private val configurationRepository: AppConfig) {

    /**
     * These are custom getters, so each read queries the configuration again instead of caching a
     * value.
     */
    val hasDeliveryEmailNotification get() = configurationRepository.allowsDeliveryEmails()
    val hasMarketingEmailNotification get() = configurationRepository.allowsMarketingEmails()

    @Throws(CalnovoException::class)
    suspend fun getNotificationPreferences(): NotificationPreferencesDto = authenticationService.getNotificationPreferences(
            userId = userManagerRepository.getUserId())

    /**
     * The request is sent as given, and any failure from the service surfaces to the caller as a
     * CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun setNotificationPreferences(notificationPreferences: NotificationPreferencesRequestDto) {
        authenticationService.setNotificationPreferences(
                userId = userManagerRepository.getUserId(), preferences = notificationPreferences)
    }

    /**
     * When data is null, the call falls back to the action-only tracking overload instead of
     * passing null through.
     */
    fun trackAnalyticsAction(action: Int, data: SparseArray<String>?) {
        if (data == null) analyticsRepository.trackAction(action) else analyticsRepository.trackAction(
                action, data)
    }
}
