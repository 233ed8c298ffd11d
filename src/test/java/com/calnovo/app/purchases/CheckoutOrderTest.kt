package com.calnovo.app.purchases

import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.NewsstandsRepository
import server.StandInBackend
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class CheckoutOrderTest {

    @get:Rule
    val backend = StandInBackend()

    private val commerce by lazy { StandInCommerce(backend) }

    /**
     * The session answers only these calls; any other returns null.
     */
    private val session = fake<UserSession> { name, _ ->
        when (name) {
            "getUserId" -> commerce.userId
            "getPaymentCountryCode" -> "US"
            "getPaymentStateCode" -> ""
            else -> null
        }
    }

    private val newsstands = fake<NewsstandsRepository> { name, _ -> if (name == "getCurrentNewsstandId") 10 else null }
    private val config = fake<AppConfig> { name, _ -> if (name == "getDistributionPlatform") 1 else false }

    private val interactor by lazy {
        PurchaseInteractor(
            commerce.commerceService, fake { _, _ -> null }, fake { _, _ -> null }, newsstands, session, config,
            CountryCurrencyInteractor(newsstands, session), fake { _, _ -> Unit }, fake { _, _ -> null },
            ConfigurationInteractor(config), fake { _, _ -> null }, 1, 2
        )
    }

    /** Without a verified card (no nonce) nor a saved payment method the gateway refuses the order. */
    @Test
    fun anOrderThePaymentGatewayRefusesPlacesNothing() {
        val state = backend.server.state
        val libraryBefore = commerce.reader.library.keys.toSet()
        val ordersBefore = state.orders.size

        // runCatching captures what makePurchase throws, so it can be checked as a value.
        val error = runCatching { runBlocking { interactor.makePurchase(productId = 10010, priceId = 100101) } }.exceptionOrNull()

        // error.toString() is the failure message, so a wrong outcome shows what was thrown.
        assertTrue(error.toString(), error is CalnovoErrorType.ApiError && error.errorCode == 402)
        assertEquals(ordersBefore, state.orders.size)
        assertEquals(libraryBefore, commerce.reader.library.keys.toSet())
    }
}
