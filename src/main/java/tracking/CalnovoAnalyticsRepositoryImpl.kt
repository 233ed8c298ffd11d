package tracking

import analytics.AnalyticsTracker
import android.app.Application
import android.util.SparseArray
import app.purchase.PurchaseItem
import javax.inject.Inject
import app.analytics3.AnalyticsTracker as Trackers

/**
 * The app's analytics: names given as string ids are read from the resources, and every event
 * goes to the trackers that the reader SDK collected at its start.
 */
class CalnovoAnalyticsRepositoryImpl @Inject constructor(
    private val application: Application
) : AnalyticsTracker {

    override fun trackScreen(screenGroup: String, screenName: String, customValues: Map<String, String>) =
        Trackers.logScreen(screenGroup, screenName, customValues)

    override fun trackScreen(screenGroupId: Int, screenNameId: Int, customValues: SparseArray<String>?) =
        trackScreen(getPublicationName(screenGroupId), getPublicationName(screenNameId), customValues.byName())

    override fun trackAction(action: String, customValues: Map<String, String>) =
        Trackers.logEvent(action, customValues)

    override fun trackAction(actionId: Int, customValues: SparseArray<String>?) =
        trackAction(getPublicationName(actionId), customValues.byName())

    override fun trackClick(name: String, customValues: Map<String, String?>) =
        Trackers.logEvent(name, customValues)

    override fun trackClick(nameId: Int, customValues: SparseArray<String>?) =
        trackClick(getPublicationName(nameId), customValues.byName())

    override fun trackEvent(name: String, purchaseItem: PurchaseItem) = Trackers.logPurchase(name, purchaseItem)

    override fun setUserId(id: Long) = Trackers.setCustomerId(id.toInt())

    override fun setNewsstandId(id: Int) = Trackers.setProductId(id)

    /** The splash hands the remote id in here. */
    override fun setScreenName(screenName: String) = Trackers.setRemoteId(screenName)

    /** Events are sent as they come, so nothing waits here. */
    override fun flush() = Unit

    override fun reset() = Trackers.endSession()

    /** Callers pass string ids of names and values. */
    override fun getPublicationName(publicationId: Int): String = application.getString(publicationId)

    private fun SparseArray<String>?.byName(): Map<String, String> =
        if (this == null) emptyMap() else (0 until size()).associate { getPublicationName(keyAt(it)) to valueAt(it) }
}
