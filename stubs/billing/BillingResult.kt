// Stand-in for Google Play Billing: the outcome of a call, a response code and a debug message.
package com.android.billingclient.api

class BillingResult private constructor(val responseCode: Int, val debugMessage: String) {

    override fun toString() = "Response Code: $responseCode, Debug Message: $debugMessage"

    companion object {
        internal fun of(responseCode: Int, debugMessage: String = "") = BillingResult(responseCode, debugMessage)
    }
}
