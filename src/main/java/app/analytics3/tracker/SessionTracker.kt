package app.analytics3.tracker

import analytics.Tracker

/**
 * Told when the user's analytics session ends.
 */
interface SessionTracker : Tracker {
    fun endSession()
}
