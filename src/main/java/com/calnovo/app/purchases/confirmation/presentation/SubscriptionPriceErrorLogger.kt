package com.calnovo.app.purchases.confirmation.presentation

import timber.log.Timber

object SubscriptionPriceErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Only the message is logged; the stack trace is not recorded.
        Timber.e("Error while mapping subscription price: ${it.message}")
    }
}
