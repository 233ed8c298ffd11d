package com.calnovo.app.purchases.confirmation.presentation

import k4.e_2
import m4.f_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the callback responds; with no response, the caller never resumes.
 */
internal suspend fun getDeviceData(braintreeFragment: k4.a_2): String = suspendCoroutine { cont ->
    e_2.c(braintreeFragment, object : f_2<String> {
        override fun onResponse(deviceData: String) {
            cont.resume(deviceData)
        }
    })
}
