package reader

import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences
import analytics.Tracker

/**
 * Starts the reader SDK at application start with the app's configuration and listeners.
 */
interface ZinioReaderInitializationRepository {

    /** Adds a tracker to the configuration; only trackers added before [initializeReader] count. */
    fun addAnalyticTracker(analyticHandler: Tracker)

    fun getReaderConfiguration(): CalnovoConfiguration.Builder

    fun initializeReader()

    /** What the thank-you-for-reading page's button does with the issue just read. */
    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
