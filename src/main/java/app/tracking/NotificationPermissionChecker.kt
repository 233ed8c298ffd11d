/*
 * Groups the user session, analytics manager and app config behind one injected object for the
 * notification-permission flow. Login state, session start and the requested flag are passed
 * straight through to their owners. shouldRequestNotificationPermission combines the SDK level,
 * the config flag, the session's requested flag and the current grant state into one answer.
 */
package app.tracking

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.calnovo.app.base.domain.analytics.AnalyticsTrackerManager
import config.AppConfig
import javax.inject.Inject
import user.session.UserSession

class NotificationPermissionChecker @Inject constructor(
    private val application: Application,
    private val analyticsTrackerManager: AnalyticsTrackerManager,
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig,
) {

    fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }

    fun registerSessionStart() {
        analyticsTrackerManager.registerSessionStart()
    }

    fun setRequestedNotificationPermission() {
        userManagerRepository.setRequestedNotificationPermission()
    }

    // Only requested when enabled by configuration and not yet granted
    @Suppress("ComplexCondition")
    fun shouldRequestNotificationPermission(force: Boolean): Boolean {
        // Short-circuits left to right: below Android 13 (TIRAMISU), it returns false without
        // reading config or session, since POST_NOTIFICATIONS is a runtime permission only from
        // that level on. force=true skips only the already-requested check, so an already granted
        // permission still gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            configurationRepository.requestsPushPermission() &&
            (force || userManagerRepository.hasRequestedNotificationPermission().not()) &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
    }
}
