package app.analytics3.tracker

import analytics.Tracker

/**
 * Receives screen views, each with the values every event carries.
 */
interface ScreenTracker : Tracker {
    fun logScreen(screenGroupName: String, screenName: String, data: Map<String, String>)
}
