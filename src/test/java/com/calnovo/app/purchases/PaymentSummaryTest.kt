package com.calnovo.app.purchases

import analytics.AnalyticsTracker
import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.PaymentSummaryInteractor
import config.AppConfig
import config.ResourceLookup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.PaymentProfile
import server.StandInBackend

@RunWith(RobolectricTestRunner::class)
class PaymentSummaryTest {

    @get:Rule
    val backend = StandInBackend()

    private val commerce by lazy { StandInCommerce(backend) }

    /** A Braintree (web payments) set-up: Google IAP off, no tablet pricing. */
    private val config = fake<AppConfig> { name, _ -> if (name == "getDistributionPlatform") 1 else false }

    /**
     * Only the code US resolves to a name; every other code and every other lookup gives an empty
     * string, so the resolved name in the first test can only come from the US entry.
     */
    private val regions = fake<ResourceLookup> { name, args ->
        when (name) {
            "getCountryName" -> if (args[0] == "US") "United States" else ""
            else -> ""
        }
    }

    private val tracked = mutableListOf<String>()
    /**
     * Each analytics call appends "name firstArgument", so the list holds exactly the tracked
     * actions in call order.
     */
    private val analytics = fake<AnalyticsTracker> { name, args -> tracked += "$name ${args[0]}"; Unit }

    private val interactor by lazy {
        PaymentSummaryInteractor(commerce.commerceService, fake { _, _ -> null }, analytics, ConfigurationInteractor(config), config, regions, 1)
    }

    @Test
    fun savedPaymentMethodIsListedAndDeletedOnTheBackend() = runBlocking {
        // Seeded straight into the backend's state for the reader, not through the interactor, so
        // the listing below has to read it back from the backend.
        commerce.reader.paymentProfiles += PaymentProfile(901, "braintree", "1111", "US", null)

        val listed = interactor.getUserPaymentProfile(commerce.userId)
        interactor.deletePaymentProfile(listed.id, "CreditCard")

        assertEquals(901L, listed.id)
        assertEquals("1111", listed.lastFourDigits)
        assertEquals("United States", listed.countryName)
        assertTrue(commerce.reader.paymentProfiles.isEmpty())
        // With none left the summary gets the empty profile, which offers to add one.
        assertEquals(0L, interactor.getUserPaymentProfile(commerce.userId).id)
        assertEquals(listOf("trackAction PaymentMethodDeleted"), tracked)
    }

    @Test
    fun deletingAMethodTheBackendDoesNotHoldFails() {
        // runCatching around runBlocking captures the exception thrown by the suspend call, so its
        // type can be checked; id 999 is not among the reader's profiles.
        val error = runCatching { runBlocking { interactor.deletePaymentProfile(999, "CreditCard") } }.exceptionOrNull()

        assertTrue(error is CalnovoErrorType.InternalError)
        assertTrue(tracked.isEmpty())
    }
}
