package app.analytics3.tracker

import analytics.Tracker
import app.purchase.PurchaseItem

/**
 * Receives purchases, each with what was bought.
 */
interface PurchaseTracker : Tracker {
    fun logPurchase(eventName: String, purchaseData: PurchaseItem)
}
