package app.analytics3.tracker

import analytics.Tracker

/**
 * Receives errors the app logs; error may be null.
 */
interface ErrorTracker : Tracker {
    fun logError(tag: String, errorMessage: String, error: Throwable?)
}
