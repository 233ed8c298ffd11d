/*
 * Adapts three of the app's tracker interfaces to Localytics' static tagging calls, passing on
 * only the parts each call takes.
 */
package analytics.localytics

import android.app.Application
import app.analytics3.tracker.EventTracker
import app.analytics3.tracker.PurchaseTracker
import app.analytics3.tracker.ScreenTracker
import app.purchase.PurchaseItem
import com.localytics.androidx.Localytics

/**
 * Sends screens, events and purchases to Localytics.
 */
class LocalyticsTracker(private val application: Application) : ScreenTracker, EventTracker, PurchaseTracker {

    /**
     * Only the screen name is tagged; the group name and the data map are not sent.
     */
    override fun logScreen(screenGroupName: String, screenName: String, data: Map<String, String>) {
        Localytics.tagScreen(screenName)
    }

    override fun logEvent(eventName: String, data: Map<String, String>) {
        Localytics.tagEvent(eventName, data)
    }

    /**
     * Localytics takes the price in cents, so 4.99 is sent as 499.
     */
    override fun logPurchase(eventName: String, purchaseData: PurchaseItem) {
        with(purchaseData) {
            // Rounding rather than truncating keeps a floating-point product such as 498.9999999
            // or 499.0000001 at 499 cents; quantity goes as a string, so 3 becomes "3".
            Localytics.tagPurchased(
                itemName, itemId, itemType, Math.round(itemPrice * 100),
                mapOf("Currency" to currency, "Quantity" to quantity.toString(), "Event" to eventName)
            )
        }
    }
}
