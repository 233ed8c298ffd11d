/*
 * Forwards SessionController callbacks to the Localytics SDK. setSessionTimeout tags a customer
 * login, registerSessionEnd tags a logout, and registerSessionStart triggers in-app messages.
 * addSessionListener runs the SDK setup through LocalyticsInitializer, and getSessionFlow returns
 * a LocalyticsTracker built on the application.
 */
package com.calnovo.analytics.domain.repository

import analytics.SessionController
import analytics.localytics.LocalyticsTracker
import analytics.Tracker
import android.app.Application
import com.localytics.androidx.Customer
import com.localytics.androidx.Localytics
import localytics.LocalyticsInitializer
import user.session.UserSession
import java.util.Locale

class LocalyticsRepositoryImpl(
    private val application: Application,
    private val userManagerRepository: UserSession
) : SessionController {
    
    override fun registerSessionEnd() {
        Localytics.tagCustomerLoggedOut(null)
    }

    override fun setSessionTimeout(userId: Long) {
        val customer: Customer = Customer.Builder()
            .setCustomerId(String.format(Locale.US, "user_%1\$d", userId))
            .build()
        Localytics.tagCustomerLoggedIn(customer, "Native", null)
    }

    override fun registerSessionStart() {
        Localytics.triggerInAppMessagesForSessionStart()
    }

    override fun getSessionFlow(): Tracker {
        return LocalyticsTracker(application)
    }

    override fun addSessionListener(listener: ((Int) -> Unit)?) {
        // A null listener is replaced with an empty lambda, so the initializer always receives a
        // callback.
        LocalyticsInitializer.initialize(application, userManagerRepository, listener ?: {})
    }
}
