package analytics

import android.util.SparseArray
import androidx.annotation.StringRes
import app.purchase.PurchaseItem

/**
 * Each event has two overloads: plain string names with a map of custom values, or string resource
 * ids with a SparseArray keyed by int, where null means no custom values. The map variants default
 * to an empty map, so callers may omit it.
 */
interface AnalyticsTracker {

    /**
     * Report a screen view
     *
     * @param screenGroup a hierarchy within the application to which the screen belongs
     * @param screenName the name of the screen that is being viewed
     * @param customValues application specific values that are sent up with the event
     */
    fun trackScreen(
            screenGroup: String,
            screenName: String,
            customValues: Map<String, String> = emptyMap()
    )

    /**
     * Report a screen view
     *
     * @param screenGroupId the id identifying a hierarchy within the application to which the screen belongs
     * @param screenNameId the name id of the screen that is being viewed
     * @param customValues application specific values that are sent up with the event
     */
    fun trackScreen(
            @StringRes screenGroupId: Int,
            @StringRes screenNameId: Int,
            customValues: SparseArray<String>? = null
    )

    /**
     * Report trackAction
     *
     * @param action the name of the action that occurred
     * @param customValues application specific values that are sent up with the event
     */
    fun trackAction(action: String, customValues: Map<String, String> = emptyMap())

    /**
     * Report trackAction
     *
     * @param actionId the name id of the action that occurred
     * @param customValues application specific values that are sent up with the event
     */
    fun trackAction(@StringRes actionId: Int, customValues: SparseArray<String>? = null)

    /**
     * Reports a click
     *
     * @param name The name of the event being tracked.
     */
    fun trackClick(name: String, customValues: Map<String, String?> = emptyMap())

    /**
     * Reports a click
     *
     * @param nameId The id of the name of the event being tracked.
     */
    fun trackClick(@StringRes nameId: Int, customValues: SparseArray<String>? = null)

    /**
     * Reports a purchase item
     *
     * @param name the name of the event to trigger
     * @param purchaseItem an item to purchase
     */
    fun trackEvent(name: String, purchaseItem: PurchaseItem)

    /**
     * Set user id
     *
     * @param id user id
     */
    fun setUserId(id: Long)

    /**
     * Set Newsstand id
     *
     * @param id NewsStand id
     */
    fun setNewsstandId(id: Int)

    /**
     * Set the current screen name
     *
     * @param screenName the name of the screen to be tracked
     */
    fun setScreenName(screenName: String)

    fun flush()

    /**
     * Unlike the setters above, flush and reset take no arguments; what they affect is decided by
     * the implementation.
     */
    fun reset()

    /**
     * Returns a display string for a publication id; how it is resolved is left to the
     * implementation.
     */
    fun getPublicationName(publicationId: Int): String
}
