package com.calnovo.app.purchases

import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodPresenter
import com.calnovo.app.purchases.addpaymentmethod.presentation.AddPaymentMethodView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.PaymentProfileMatchCountryInteractor
import config.AppConfig
import config.ResourceLookup
import form.PaymentFormView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentprofile.UserPaymentProfileView
import repository.NewsstandsRepository
import repository.UserRepository
import server.StandInBackend
import user.UserInformation
import user.session.UserSession

/** The add-payment form sends the card's nonce and billing country to the backend. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodTest {

    @get:Rule
    val backend = StandInBackend()

    private val commerce by lazy { StandInCommerce(backend) }
    /**
     * A thread-safe queue, so a result delivered on another thread is still seen by poll.
     */
    private val events = LinkedBlockingQueue<Any>()

    /**
     * getSourceScreen answers "PaymentSummary"; every other call the presenter makes returns null.
     */
    private val view = fake<AddPaymentMethodView> { name, args ->
        when (name) {
            "onPaymentMethodUpdated", "onError", "onUnexpectedError", "onNetworkError" -> events += args.firstOrNull() ?: name
            "getSourceScreen" -> "PaymentSummary"
            else -> null
        }
    }

    private val presenter by lazy {
        // The distribution platform is 1, and every other config call answers false.
        val config = fake<AppConfig> { name, _ -> if (name == "getDistributionPlatform") 1 else false }
        val session = fake<UserSession> { name, _ -> if (name == "getPaymentCountryCode") "US" else false }
        // The profile is saved for the commerce reader whose profiles the test inspects.
        val users = fake<UserRepository> { name, _ -> if (name == "getCurrentUser") UserInformation(commerce.userId) else null }
        val interactor = AddPaymentMethodInteractor(
            commerce.commerceService, users, fake { _, _ -> Unit }, PaymentProfileMatchCountryInteractor(fake { _, _ -> null }, session),
            ConfigurationInteractor(config), config, fake<ResourceLookup> { _, _ -> "" }, 1
        )
        AddPaymentMethodPresenter(
            view, interactor, CountryCurrencyInteractor(fake<NewsstandsRepository> { _, _ -> null }, session),
            ConfigurationInteractor(config), config, fake { _, _ -> arrayOf("US") }, 1,
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
    }

    @Test
    fun aCardIsSavedWithItsBillingCountryAndANonceIsRequired() {
        val form = PaymentFormView().apply { countryCode = "US" }

        presenter.addPaymentMethod("nonce-card-4242", form, "ActionAddPaymentMethod", "PaymentSummary")
        // A nonce-bearing card saves one profile, ending 4242 with country US, and the view
        // receives it with the backend's id.
        val saved = events.poll(10, TimeUnit.SECONDS) as UserPaymentProfileView
        assertEquals(listOf("4242" to "US"), commerce.reader.paymentProfiles.map { it.lastFour to it.countryCode })
        assertEquals(commerce.reader.paymentProfiles.single().id to "4242", saved.id to saved.last4)

        // An empty nonce is refused: the error callback receives "400", and the backend still
        // holds one profile.
        presenter.addPaymentMethod("", form, "ActionAddPaymentMethod", "PaymentSummary")
        assertEquals("400", events.poll(10, TimeUnit.SECONDS))
        assertEquals(1, commerce.reader.paymentProfiles.size)
    }
}
