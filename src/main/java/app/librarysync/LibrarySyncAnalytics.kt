/*
 * Sends two fixed library-sync events, a sync click and a sync finish, to the injected
 * AnalyticsTracker as actions with no parameters.
 */
package app.librarysync

import analytics.AnalyticsTracker
import javax.inject.Inject

class LibrarySyncAnalytics @Inject constructor(
    private val analytics: AnalyticsTracker
) {

    fun trackClickLibrarySync() {
        analytics.trackAction(ClickSyncLibrary, emptyMap())
    }

    fun trackLibrarySyncFinished() {
        analytics.trackAction(ActionSyncFinished, emptyMap())
    }

    companion object {
        const val ClickSyncLibrary = "ClickSyncLibrary"
        const val ActionSyncFinished = "ActionSyncFinished"
    }
}
