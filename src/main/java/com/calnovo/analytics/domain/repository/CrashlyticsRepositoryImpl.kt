/*
 * Adapts Firebase Crashlytics to SessionController. setSessionTimeout stores the id as the
 * Crashlytics user ID, getSessionFlow wraps the shared instance in a CrashlyticsTracker, and the
 * other three callbacks do nothing.
 */
package com.calnovo.analytics.domain.repository

import analytics.SessionController
import analytics.crashlytics.CrashlyticsTracker
import analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsRepositoryImpl : SessionController {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun registerSessionEnd() {
    }

    /**
     * Sets the user ID for detailed crash reports in Firebase Crashlytics.
     */
    override fun setSessionTimeout(userId: Long) {
        crashlytics.setUserId(userId.toString())
    }

    override fun registerSessionStart() {
    }

    override fun getSessionFlow(): Tracker {
        // Each call builds a new tracker, but every tracker wraps the same Crashlytics instance
        // held in the field.
        return CrashlyticsTracker(crashlytics)
    }

    override fun addSessionListener(listener: ((Int) -> Unit)?) {
    }
}
