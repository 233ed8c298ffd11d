/*
 * Maps integer subscription type codes to enum values. fromValue returns UNKNOWN for any code
 * other than 2, 3 or 4, including 0.
 */
package com.calnovo.payments.domain.model

enum class SubscriptionType(val value: Int) {
    UNKNOWN(0),
    CLASSIC_SUBSCRIPTION(2),
    TIME_SUBSCRIPTION(3),
    BUNDLE_SUBSCRIPTION(4);

    companion object {
        fun fromValue(value: Int) = when (value) {
            2 -> CLASSIC_SUBSCRIPTION
            3 -> TIME_SUBSCRIPTION
            4 -> BUNDLE_SUBSCRIPTION
            else -> UNKNOWN
        }
    }
}
