/*
 * Runs the Google Play purchase path end to end under Robolectric. GiapManager and
 * GiapPaymentsRepository drive BillingClient, whose store state StandInStore controls. The
 * commerce, login, authentication and newsstand calls go to the server held by the StandInBackend
 * rule. Collaborators that a test does not exercise are built by the local fake, a dynamic proxy
 * that answers chosen method names and fails on any other. setUp resets the store, builds the
 * repository and drains the main looper. Tests that need the backend's account data call signIn
 * first, so later API calls carry the reader's token.
 */
package com.calnovo.payments

import android.app.Activity
import android.os.Looper
import app.configuration.ConfigurationRepositoryImpl
import app.network.AuthenticationService
import app.network.CommerceService
import app.network.NewsstandsService
import app.product.model.ProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StandInStore
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.GoogleInAppPurchaseInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.mapper.GoogleSubscriptionMapper
import com.calnovo.payments.repository.GiapPaymentsRepository
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.login.api.LoginApi
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GoogleRestorePurchasesDto
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.CountryDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import com.calnovo.token.data.TokenConfig
import com.calnovo.token.data.remote.AuthRetrofit
import ddo.PriceDdo
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import logger.ZinioLoggerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.NewsstandsRepository
import resources.ResourceProvider
import server.StandInBackend
import sh.NewsstandInfo
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class GooglePlayPaymentsTest {

    /**
     * As a JUnit rule, the backend is set up and torn down around each test. The get: target puts
     * the annotation on the getter, where JUnit looks for it.
     */
    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The repository takes the manager, and the manager reads the repository through a lambda.
     * Making the manager lazy and the repository lateinit lets setUp create both without a cycle
     * at construction.
     */
    private lateinit var repository: GiapPaymentsRepository
    private val manager by lazy { GiapManager(app) { repository } }

    /** An interface answered by [answer] by method name; any other call fails the test. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> answer(method.name, args ?: emptyArray())
                    ?: throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name}")
            }
        } as T

    /**
     * Answers only the user id and the two payment country codes. Any other method makes answer
     * return null, which fake turns into an UnsupportedOperationException, so no faked method here
     * can return null.
     */
    private val session = fake<UserSession> { name, _ ->
        when (name) {
            "getUserId" -> READER_ID
            "getPaymentStateCode", "getPaymentCountryCode" -> "US"
            else -> null
        }
    }

    /**
     * Newsstand 10, in the US with USD, is the one CountryCurrencyInteractor and
     * PurchaseInteractor read as current.
     */
    private val newsstands = fake<NewsstandsRepository> { name, _ ->
        when (name) {
            "getCurrentNewsstand" -> NewsstandInfo(10, 10, 1, "US", "us", 1, "USD", "us", "US")
            "getCurrentNewsstandId" -> 10
            else -> null
        }
    }

    /** The backend's commerce calls, made on the stand-in backend. */
    private val commerce = fake<CommerceService> { name, args ->
        when (name) {
            "postGoogleIapOrder" -> runBlocking {
                // runBlocking bridges the suspending API call into the proxy's plain answer. The
                // response's data becomes the service result.
                backend.api(CommerceApi::class.java).postGoogleIapOrder(args[0] as GoogleIapOrderRequestDto).data
            }
            else -> null
        }
    }

    /**
     * Builds a PurchaseInteractor on the commerce proxy, the session, the newsstand proxies and
     * the real repository. Collaborators these tests must not reach are proxies whose answers are
     * null, so any call to them fails. One proxy answers Unit, so its calls succeed without
     * effect. The default newsstandsService is also a failing proxy; the restriction test passes
     * its own.
     */
    private fun purchaseInteractor(newsstandsService: NewsstandsService = fake { _, _ -> null }): PurchaseInteractor {
        val config = ConfigurationRepositoryImpl(app.resources, null)
        return PurchaseInteractor(
            commerce, fake { _, _ -> null }, newsstandsService, newsstands, session, config,
            CountryCurrencyInteractor(newsstands, session), fake { _, _ -> Unit }, fake { _, _ -> null },
            ConfigurationInteractor(config), repository, 1, 2
        )
    }

    /**
     * Robolectric holds main-looper posts until idled. Billing results and listener callbacks
     * delivered there run only when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        // StandInStore's state is reached statically, so it is reset before each test to keep one
        // test's purchases out of the next.
        StandInStore.resetForTest()
        repository = GiapPaymentsRepository(ResourceProvider(app.resources), manager, ConfigurationRepositoryImpl(app.resources, null))
        // Delivers everything that building the repository posted to the main looper before the
        // test body runs.
        idle()
    }

    @Test
    fun subscriptionPriceCarriesItsPeriodAndIntroductoryOffer() = runBlocking {
        val monthly = repository.getSubscriptionPrice("sub_100_1m")
        val yearly = repository.getSubscriptionPrice("sub_100_12m")

        // productPrice is in currency units, 4.99, not micros.
        assertEquals(4.99, monthly.productPrice, 1e-9)
        assertEquals("month", monthly.subscriptionPeriod)
        assertEquals(1, monthly.subscriptionPeriodCount)
        // Three cycles of one month at 0.99: the introductory offer lasts 90 days.
        assertEquals(0.99, monthly.introductoryPriceAmountMicros!!, 1e-9)
        assertEquals(90, monthly.introductoryPriceCycles)
        assertTrue(monthly.isMultiCycleIntroductoryPrice)
        assertEquals("year", yearly.subscriptionPeriod)
        // freeTrialPeriod is readable text. A plan with only a free trial has no introductory
        // price, so that amount is null.
        assertEquals("1 week", yearly.freeTrialPeriod)
        assertEquals(null, yearly.introductoryPriceAmountMicros)
    }

    @Test
    fun subscriptionPlansTakeTheStorePriceOrTheProductPriceForAnInAppSku() = runBlocking {
        // Each plan has a single USD price of tier 1 whose sku names a store product. Only the sku
        // differs between the two plans.
        fun plan(sku: String) = SubscriptionDto().apply {
            productId = 1002
            prices = listOf(PriceDto().apply { this.sku = sku; tier = 1; displayCurrency = CurrencyDto(code = "USD") })
        }
        val mapper = GoogleSubscriptionMapper(GooglePriceMapper(repository), repository)

        // The result is destructured in input order, so the mapper yields one entry per plan and
        // keeps the order.
        val (yearly, inApp) = mapper.mapToSubscriptionDdos(listOf(plan("sub_100_12m"), plan("issue_1001")), "USD")

        assertEquals("year", yearly.period)
        // 49.99 is the store's yearly price; the plan itself carries only a tier, not an amount.
        assertEquals(49.99, yearly.price.price, 1e-9)
        assertEquals("USD", yearly.price.currencyCode)
        assertTrue(yearly.defaultProduct)
        // issue_1001 is no subscription in the store: the plan is priced as the one-time product.
        assertEquals(4.99, inApp.price.price, 1e-9)
        assertEquals(4.99, inApp.price.listPrice, 1e-9)
    }

    @Test
    fun unknownProductHasNoPrice() {
        // runCatching around runBlocking turns the thrown exception into a value. A sku the store
        // does not know raises EmptySku and does not give a zero price.
        val error = runCatching { runBlocking { repository.getSinglePurchasePrice("issue_9999") } }.exceptionOrNull()
        assertTrue(error is CalnovoErrorType.EmptySku)
    }

    @Test
    fun unpaidPurchaseFlowEndsCancelled() {
        val purchases = mutableListOf<GooglePurchase>()
        val errors = mutableListOf<Int>()
        // getSkuDetails suspends, so it is run to completion before the flow launches on a fully
        // set-up Activity.
        val product = runBlocking { manager.getSkuDetails("issue_1001", PurchaseMode.SINGLE_ISSUE) }

        // No payNextPurchaseFlowForTest call came first, so the store ends this flow as cancelled
        // by the user.
        manager.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), product,
            { purchase, _ -> purchases += purchase }, { errors += it })
        idle()

        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), errors)
        assertTrue(purchases.isEmpty())
        // Nothing was bought, so the store lists no purchases for the repository's product type.
        assertTrue(runBlocking { repository.getPurchasesList(repository.productTypes.type) }.isEmpty())
    }

    @Test
    fun paidPurchaseBecomesAnOrderAndAnEntitlement() = runBlocking {
        signIn()
        var purchase: GooglePurchase? = null
        var purchaseDate: Date? = null
        // Makes the store pay the next purchase flow for this sku, so the success callback fires
        // when the looper is drained.
        StandInStore.payNextPurchaseFlowForTest("issue_1001")
        // The backend lists the issue at another price now; the order is at the price it was bought at.
        backend.server.state.issue(1001).getAsJsonArray("prices")[0].asJsonObject.addProperty("display_price", 3.49)
        val product = manager.getSkuDetails("issue_1001", PurchaseMode.SINGLE_ISSUE)
        manager.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), product,
            { paid, date -> purchase = paid; purchaseDate = date }, { throw AssertionError("billing error $it") })
        idle()

        // Id 100101 at 4.99 is the price charged in the store. The order total follows this
        // PriceDdo and not the 3.49 now listed on the backend.
        val price = PriceDdo(id = 100101, currencyCode = "USD").apply { this.price = 4.99 }
        // purchase and purchaseDate were filled by the success callback during idle. The !! fails
        // the test if the flow did not pay.
        val order = purchaseInteractor().postGoogleIapOrderWithPrice(purchaseDate!!, purchase!!, 10010, price)
        // Reads the reader's library straight from the backend API for newsstand 10, to check that
        // the order created an entitlement for issue 1001.
        val library = backend.api(NewsstandsApi::class.java).getLibraryIssues(10, READER_ID, 1, "-entitled_at", 100, null, 1).data!!

        assertEquals("issue_1001", purchase!!.sku)
        assertEquals(1001, order.items!!.single().issueId)
        assertEquals(4.99, order.total, 1e-9)
        assertEquals(1001, library.single().id)
        assertTrue(library.single().entitlement != null)
        // A single issue is consumable: after its order the store no longer holds it as owned.
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, repository.consumeProduct(purchase!!.purchaseToken))
    }

    @Test
    fun publicationIsRestrictedOnlyInItsListedCountries() = runBlocking {
        // Answers getCountryRestrictions with one CU entry for publication 100 and an empty list
        // for any other publication. Any other call fails.
        val restrictions = fake<NewsstandsService> { name, args ->
            when (name) {
                "getCountryRestrictions" ->
                    if (args[0] == 100) listOf(CountryRestrictionsDto(publicationId = 100, country = CountryDto(code = "CU"))) else emptyList()
                else -> null
            }
        }
        val interactor = purchaseInteractor(restrictions)

        // A publication is restricted only where it has an entry for that country: 100 in CU is
        // restricted, while 100 in US and 200 in CU are not.
        assertTrue(interactor.isPublicationForPaymentCountryRestricted(100, "CU"))
        assertFalse(interactor.isPublicationForPaymentCountryRestricted(100, "US"))
        assertFalse(interactor.isPublicationForPaymentCountryRestricted(200, "CU"))
    }

    @Test
    fun restoreSendsTheStorePurchasesOfBothKindsToTheAccount() = runBlocking {
        signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Buys one subscription and one single issue, and drains the looper after each so the
        // store has recorded the purchase before the next flow starts.
        for ((sku, mode) in listOf("sub_100_12m" to PurchaseMode.SUBSCRIPTION, "issue_1002" to PurchaseMode.SINGLE_ISSUE)) {
            StandInStore.payNextPurchaseFlowForTest(sku)
            manager.launchBillingFlow(activity, manager.getSkuDetails(sku, mode), { _, _ -> }, { throw AssertionError("billing error $it") })
            idle()
        }
        val restores = mutableListOf<GoogleRestorePurchasesDto>()
        // Records each restore request and answers with an empty list. Any other commerce call
        // fails.
        val restoring = fake<CommerceService> { name, args ->
            if (name == "restoreGooglePurchases") emptyList<Any>().also { restores += args[0] as GoogleRestorePurchasesDto } else null
        }
        // The accounts of a Google account's email, looked up on the stand-in backend.
        val accounts = fake<AuthenticationService> { name, args ->
            if (name == "getZenithAccountId") runBlocking { backend.api(AuthenticationApi::class.java).getZenithAccountId(args[0] as String).data } else null
        }
        // The interactor gets the account proxy, the recording commerce proxy and the real
        // repository, which lists the store's purchases.
        val interactor = GoogleInAppPurchaseInteractor(accounts, restoring, repository)

        // getAccountId resolves the email through the backend. restorePurchases then sends the
        // store's purchases for that account.
        interactor.restorePurchases(interactor.getAccountId("reader@example.com"))

        // Exactly one request was sent. It carries the signed-in reader's id and both skus, so the
        // subscription and the single issue are restored together.
        assertEquals(READER_ID, restores.single().userId)
        assertEquals(setOf("sub_100_12m", "issue_1002"), restores.single().purchases.map { it.sku }.toSet())
        // An email with no account makes getAccountId fail with InternalError.
        assertTrue(runCatching { interactor.getAccountId("nobody@example.com") }.exceptionOrNull() is CalnovoErrorType.InternalError)
    }

    /** Signs the seed's reader in on the stand-in backend; its token goes with later calls. */
    private fun signIn() = runBlocking {
        // Points the token client at the backend's base URL; this must happen before AuthRetrofit
        // is built below.
        TokenConfig.configure(backend.server.baseUrl, "stand-in-client", "stand-in-secret", 1, 2)
        val authApi = AuthRetrofit(OkHttpClient(), ZinioLoggerImpl(app, 1)).authApi
        // A client-credentials token is set first so the login call can be made. The login then
        // replaces it with the reader's token, which later backend calls use.
        backend.token = authApi.clientToken("stand-in-client", "stand-in-secret", "client_credentials").accessToken
        val device = ProductDetails("Phone", "Pixel", "fingerprint-a", "Android App")
        backend.token = backend.api(LoginApi::class.java).login(1, LoginRequest("reader@example.com", "reader", device)).data!!.accessToken
    }

    private companion object {
        /**
         * The reader id the backend gives the signed-in reader. The session reports it, and
         * restore requests and library reads must carry it.
         */
        const val READER_ID = 5001L
    }
}
