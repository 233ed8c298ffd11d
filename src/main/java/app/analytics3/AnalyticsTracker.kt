/*
 * A process-wide singleton that forwards analytics calls to registered trackers. initialize must
 * run first. Until it has, every setter and log call returns without effect, and addTracker drops
 * the tracker it is given. addTracker files each tracker under every category interface it
 * implements, and each log method calls the trackers of its category in the order they were added.
 * Event and screen logs merge static configuration, runtime configuration and caller data into one
 * map before dispatch.
 */
package app.analytics3

import android.app.Application
import app.analytics3.tracker.ErrorTracker
import app.analytics3.tracker.EventTracker
import app.analytics3.tracker.PurchaseTracker
import app.analytics3.tracker.ScreenTracker
import app.analytics3.tracker.SessionTracker
import analytics.Tracker
import app.purchase.PurchaseItem
import com.dennis.theweek.us.R
import com.calnovo.analytics.data.configuration.AnalyticsConfiguration
import com.calnovo.analytics.data.configuration.AnalyticsRuntimeConfiguration

internal object AnalyticsTracker {

    private var initialized = false
    private lateinit var application: Application

    private val screenTrackers = ArrayList<ScreenTracker>()
    private val eventTrackers = ArrayList<EventTracker>()
    private val purchaseTrackers = ArrayList<PurchaseTracker>()
    private val errorTrackers = ArrayList<ErrorTracker>()
    private val sessionTrackers = ArrayList<SessionTracker>()

    /**
     * Keeps only entries with a non-null value, so {a=1, b=null} becomes {a=1}.
     */
    private fun <K, V> toNonNullMap(map: Map<K, V?>): Map<K, V> {
        return map.mapNotNull { entry ->
            entry.value?.let { value ->
                entry.key to value
            }
        }.toMap()
    }

    private fun logConfiguration() {
        AnalyticsConfiguration.getConfiguration().forEach { entry ->
            val key = entry.key
            val value = entry.value

            StringBuilder().append("ConfKey ").append(key).append(" = ").append(value)
        }
    }

    /**
     * Reads the is_tablet boolean resource once, during initialize, and stores the matching device
     * type in the shared configuration.
     */
    private fun configureDeviceType(application: Application) {
        val deviceType =
            if (application.resources.getBoolean(R.bool.is_tablet))
                DeviceType.TabletDevice
            else DeviceType.MobileDevice

        AnalyticsConfiguration.configureDeviceType(deviceType)
    }

    /**
     * A tracker that implements several interfaces lands in several lists. For example, one that
     * is both EventTracker and SessionTracker receives events and session ends. Adding the same
     * tracker twice makes it receive each call twice.
     */
    fun addTracker(tracker: Tracker) {
        // Add tracker
        if (!initialized) {
            return
        }

        if (tracker is ScreenTracker)
            screenTrackers.add(tracker)
        if (tracker is EventTracker)
            eventTrackers.add(tracker)
        if (tracker is PurchaseTracker)
            purchaseTrackers.add(tracker)
        if (tracker is ErrorTracker)
            errorTrackers.add(tracker)
        if (tracker is SessionTracker)
            sessionTrackers.add(tracker)
    }

    fun initialize(application: Application) {
        // Repeated calls are ignored, so the first Application and its device type stay in place.
        if (!initialized) {
            this.application = application
            // Configure device type
            configureDeviceType(application)

            initialized = true
        }
    }

    /**
     * The setters write to the shared AnalyticsConfiguration, which later event and screen logs
     * read back; numeric ids are stored as their decimal strings.
     */
    fun setCustomerId(customerId: Int) {
        if (initialized)
            AnalyticsConfiguration.configureCustomerId(customerId.toString())
    }

    fun setProductId(productId: Int) {
        if (initialized)
            AnalyticsConfiguration.configureProductId(productId.toString())
    }

    fun setPublicationId(publicationId: Int) {
        if (initialized)
            AnalyticsConfiguration.configurePublicationId(publicationId.toString())
    }

    fun setRemoteId(remoteIdentifier: String) {
        if (initialized)
            AnalyticsConfiguration.configureRemoteIdentifier(remoteIdentifier)
    }

    fun setIssueId(issueId: Long) {
        if (initialized)
            AnalyticsConfiguration.configureIssueId(issueId.toString())
    }

    fun logError(tag: String, errorMessage: String, error: Throwable?) {
        if (!initialized)
            return

        errorTrackers.forEach { it.logError(tag, errorMessage, error) }

        logConfiguration()
    }

    fun logEvent(eventName: String, customData: Map<String, String?> = emptyMap()) {
        if (!initialized)
            return

        // Later putAll calls overwrite earlier keys, so runtime values override static
        // configuration and caller data overrides both. A null caller value is dropped rather than
        // clearing a key.
        val data = HashMap<String, String>()
        data.putAll(toNonNullMap(AnalyticsConfiguration.getConfiguration()))
        data.putAll(AnalyticsRuntimeConfiguration.getConfiguration(application))

        if (customData.isNotEmpty())
            data.putAll(toNonNullMap(customData))

        // Every event tracker is handed the same map instance.
        eventTrackers.forEach { it.logEvent(eventName, data) }

        logConfiguration()
    }

    fun endSession() {
        if (!initialized)
            return

        sessionTrackers.forEach { it.endSession() }

        logConfiguration()
    }

    fun logPurchase(eventName: String, purchaseData: PurchaseItem) {
        if (!initialized)
            return

        purchaseTrackers.forEach { it.logPurchase(eventName, purchaseData) }

        logConfiguration()
    }

    fun logScreen(screenGroupName: String, screenName: String,
                  customData: Map<String, String> = emptyMap()) {
        if (!initialized)
            return

        val data = HashMap<String, String>()
        data.putAll(toNonNullMap(AnalyticsConfiguration.getConfiguration()))
        data.putAll(AnalyticsRuntimeConfiguration.getConfiguration(application))

        if (customData.isNotEmpty())
            // customData cannot hold nulls here, so it is merged without filtering.
            data.putAll(customData)

        // toMap gives each screen tracker its own read-only snapshot of the merged data.
        screenTrackers.forEach { it.logScreen(screenGroupName, screenName, data.toMap()) }

        logConfiguration()
    }

    fun resetProductId() {
        if (initialized)
            AnalyticsConfiguration.configureProductId("")
    }
}
