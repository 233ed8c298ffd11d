package com.calnovo.app.util

/** The length of a subscription's term as the price labels show it after the price. */
object SubscriptionPeriodUtils {

    /**
     * [subscriptionPeriod] is the unit's label as the store formats it for the term's count, so
     * one unit reads as the label alone ("month") and more as "3 months"; empty without a label.
     */
    fun formatPeriod(termAmount: Int, subscriptionPeriod: String?): String = when {
        subscriptionPeriod.isNullOrEmpty() -> ""
        termAmount > 1 -> "$termAmount $subscriptionPeriod"
        else -> subscriptionPeriod
    }
}
