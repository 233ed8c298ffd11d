/*
 * Collects analytics SessionController implementations by loading them by class name through
 * ReflectionManager, with several gated by AppConfig flags. The list is built once, on the first
 * call to any public method. Each public method then forwards its call to every loaded controller
 * in list order. If no module loads, the list is empty and every call does nothing.
 */
package com.calnovo.app.base.domain.analytics

import android.app.Application
import analytics.SessionController
import analytics.Tracker
import config.AppConfig
import reflection.ReflectionManager
import user.session.UserSession
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTrackerManager @Inject constructor(
    private val userManagerRepository: UserSession,
    private val configurationRepository: AppConfig,
    private val reflectionManager: ReflectionManager,
    private val application: Application,
) {
    /**
     * By default Kotlin's lazy synchronizes initialization, so the reflection lookups run once
     * even if several threads ask for the list at the same moment.
     */
    private val repositoriesList: List<SessionController> by lazy { getRepositories() }

    /**
     * Returns one Tracker per loaded controller, taken from its getSessionFlow(), in the same
     * order as the list.
     */
    fun getTrackers(): List<Tracker> = repositoriesList.map { it.getSessionFlow() }

    /**
     * The optional interceptor, including null, is handed unchanged to every controller's
     * addSessionListener.
     */
    fun initialize(sessionInterceptor: ((Int) -> Unit)? = null) {
        repositoriesList.forEach { it.addSessionListener(sessionInterceptor) }
    }

    fun login(userId: Long) {
        // The same userId is passed to every controller's setSessionTimeout.
        repositoriesList.forEach { it.setSessionTimeout(userId) }
    }

    fun logout() {
        repositoriesList.forEach { it.registerSessionEnd() }
    }

    fun registerSessionStart() {
        repositoriesList.forEach { it.registerSessionStart() }
    }

    /**
     * Loaded only when hasBranchIo() returns true; otherwise it is left out without a class
     * lookup.
     */
    private fun getBranchIoRepository(): SessionController? =
        if (configurationRepository.hasBranchIo()) {
            // Only ClassNotFoundException is caught. Any other exception from getClass or from the
            // cast leaves this method uncaught.
            try {
                (
                    reflectionManager.getClass(
                        "com.calnovo.analytics.domain.repository.BranchIoRepositoryImpl",
                        application,
                        configurationRepository,
                    ) as SessionController
                ).also {
                    Timber.i("BranchIo Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Timber.w("BranchIo Module was not present")
                null
            }
        } else {
            null
        }

    /**
     * Unlike the gated loaders, this one has no configuration check, so the lookup is tried every
     * time the list is built, with no constructor arguments beyond the class name.
     */
    private fun getCrashlyticsRepository(): SessionController? = try {
        (
            reflectionManager.getClass(
                "com.calnovo.analytics.domain.repository.CrashlyticsRepositoryImpl",
            ) as SessionController
        ).also {
            Timber.i("Crashlytics Module successfully loaded")
        }
    } catch (e: ClassNotFoundException) {
        Timber.w("Crashlytics Module was not present")
        null
    }

    /**
     * Loaded only when isDebugTrackerEnabled() returns true; otherwise it returns null without a
     * class lookup.
     */
    private fun getDebugTrackerRepository(): SessionController? =
        if (configurationRepository.isDebugTrackerEnabled()) {
            try {
                (
                    reflectionManager.getClass(
                        "com.calnovo.analytics.domain.repository.DebugTrackerRepositoryImpl",
                    ) as SessionController
                ).also {
                    Timber.i("DebugTracker Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Timber.w("DebugTracker Module was not present")
                null
            }
        } else {
            null
        }

    /**
     * Skipped unless isFirebaseAnalyticsEnabled() returns true; when the class is missing, the
     * exception text is logged.
     */
    private fun getFirebaseRepository(): SessionController? =
        if (configurationRepository.isFirebaseAnalyticsEnabled()) {
            try {
                (
                    reflectionManager.getClass(
                        "com.calnovo.analytics.domain.repository.FirebaseRepositoryImpl",
                        application,
                    ) as SessionController
                ).also {
                    Timber.i("Firebase Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Timber.w("Firebase Module was not present, $e")
                null
            }
        } else {
            null
        }

    /**
     * Like the Crashlytics loader, this one has no configuration gate. It passes the application
     * and the user session to getClass.
     */
    private fun getLocalyticsRepository(): SessionController? = try {
        (
            reflectionManager.getClass(
                "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl",
                application,
                userManagerRepository,
            ) as SessionController
        ).also {
            Timber.i("Localytics Module successfully loaded")
        }
    } catch (e: ClassNotFoundException) {
        Timber.w("Localytics Module was not present")
        null
    }

    // Analytics modules are loaded by reflection; missing or disabled ones are left out
    private fun getRepositories(): List<SessionController> = listOfNotNull(
        getCrashlyticsRepository(),
        getLocalyticsRepository(),
        getFirebaseRepository(),
        getDebugTrackerRepository(),
        getSnowplowRepository(),
        getBranchIoRepository(),
    )

    /**
     * The Snowplow lookup is tried only when isDebugMode() returns true; otherwise it returns null
     * without a class lookup.
     */
    private fun getSnowplowRepository(): SessionController? =
        if (configurationRepository.isDebugMode()) {
            try {
                (
                    reflectionManager.getClass(
                        "com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl",
                        application,
                        configurationRepository,
                    ) as SessionController
                ).also {
                    Timber.i("Snowplow Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Timber.w("Snowplow Module was not present")
                null
            }
        } else {
            null
        }
}
