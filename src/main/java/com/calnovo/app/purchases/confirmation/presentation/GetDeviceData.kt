/*
 * Turns Braintree's listener-based device-data collection into a suspending call. The coroutine
 * waits until the listener delivers the collected string, then resumes with it.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.interfaces.BraintreeResponseListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun deviceDataRequest(braintreeFragment: com.braintreepayments.api.BraintreeFragment): String = suspendCoroutine { cont ->
    DataCollector.collectDeviceData(braintreeFragment, object : BraintreeResponseListener<String> {
        override fun onResponse(deviceData: String) {
            cont.resume(deviceData)
        }
    })
}
