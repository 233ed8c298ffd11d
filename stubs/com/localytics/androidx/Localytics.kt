/*
 * Stand-in for the Localytics SDK (com.localytics.androidx), which Maven Central does not serve.
 * It sends nothing anywhere: it keeps in memory who the customer is and what was tagged, and hands
 * a call-to-action link to the app's listener when handleCallToAction is called. Only the members
 * the app calls are here.
 */
package com.localytics.androidx

import android.app.Application

class Customer private constructor(val customerId: String?) {
    class Builder {
        private var customerId: String? = null

        fun setCustomerId(customerId: String?) = apply { this.customerId = customerId }

        fun build() = Customer(customerId)
    }
}

/** Told of the links that in-app messages open; false when the app handled the link itself. */
fun interface CallToActionListener {
    fun localyticsShouldDeeplink(url: String): Boolean
}

object Localytics {
    var isIntegrated = false
        private set
    var customerId: String? = null
        private set
    var inAppSessionStarts = 0
        private set
    val taggedScreens = mutableListOf<String>()
    val taggedEvents = mutableListOf<Pair<String, Map<String, String>>>()
    private var callToActionListener: CallToActionListener? = null

    fun autoIntegrate(application: Application) {
        isIntegrated = true
    }

    fun setCustomerId(customerId: String?) {
        this.customerId = customerId
    }

    fun tagCustomerLoggedIn(customer: Customer, methodName: String, attributes: Map<String, String>?) {
        customerId = customer.customerId
        tagEvent("Localytics Customer Logged In", mapOf("Method" to methodName) + attributes.orEmpty())
    }

    fun tagCustomerLoggedOut(attributes: Map<String, String>?) {
        customerId = null
        tagEvent("Localytics Customer Logged Out", attributes.orEmpty())
    }

    fun triggerInAppMessagesForSessionStart() {
        inAppSessionStarts++
    }

    fun tagScreen(screen: String) {
        taggedScreens += screen
    }

    fun tagEvent(eventName: String, attributes: Map<String, String>?) {
        taggedEvents += eventName to attributes.orEmpty()
    }

    fun tagPurchased(itemName: String, itemId: String, itemType: String, itemPrice: Long, attributes: Map<String, String>?) {
        tagEvent(
            "Localytics Purchased",
            mapOf("Item Name" to itemName, "Item ID" to itemId, "Item Type" to itemType, "Item Price" to itemPrice.toString()) +
                attributes.orEmpty()
        )
    }

    fun setCallToActionListener(listener: CallToActionListener?) {
        callToActionListener = listener
    }

    /** What the SDK does when the user taps a link in an in-app message. */
    fun handleCallToAction(url: String): Boolean = callToActionListener?.localyticsShouldDeeplink(url) ?: true
}
