package app.analytics3.tracker

import analytics.Tracker

/**
 * Receives named events with their values.
 */
interface EventTracker : Tracker {
    fun logEvent(eventName: String, data: Map<String, String>)
}
