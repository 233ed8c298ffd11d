package analytics.crashlytics

import app.analytics3.tracker.ErrorTracker
import app.analytics3.tracker.ScreenTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Leaves the screens a user went through in Crashlytics' log, and records the errors the app logs,
 * so that a crash report shows the way to it.
 */
class CrashlyticsTracker(private val crashlytics: FirebaseCrashlytics) : ScreenTracker, ErrorTracker {

    override fun logScreen(screenGroupName: String, screenName: String, data: Map<String, String>) {
        crashlytics.log("$screenGroupName/$screenName")
    }

    override fun logError(tag: String, errorMessage: String, error: Throwable?) {
        crashlytics.log("$tag: $errorMessage")
        error?.let { crashlytics.recordException(it) }
    }
}
