package com.calnovo.app.aycr

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.ShopAnalytics
import app.zalritia.AycrPerksMapper
import analytics3.OrderAnalyticsTracker
import com.android.billingclient.api.StandInStore
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.StandInServices
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.app.profile.SignedInReader.Companion.await
import com.calnovo.app.profile.SignedInReader.Companion.silent
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.GiapManager
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.mapper.GooglePriceMapper
import com.calnovo.payments.domain.navigation.PaymentNavigator
import com.calnovo.payments.repository.GiapPaymentsRepository
import com.calnovo.sdk.fake
import config.AppConfig
import freetrial.FreeTrialInteractor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import resources.ResourceProvider
import server.StandInBackend
import user.session.UserSession

/** The AYCR page opened from the storefront for the seed's 12-month subscription (product 1002). */
@RunWith(RobolectricTestRunner::class)
class AycrStartReadingTest {

    /**
     * The rule annotation goes on the getter so that JUnit finds the backend as a public rule.
     */
    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()
    private val dispatcher = NavigationDispatcher()
    private val resources = ResourceProvider(app.resources)
    private val config = fake<AppConfig>("isShareEnabled" to { true }, "getDistributionPlatform" to { 3 })
    /**
     * A signed-in US user 5001 with locale en_US and an empty remote identifier and state code.
     */
    private val session = fake<UserSession>("getRemoteIdentifier" to { "" }, "getLocale" to { "en_US" },
        "getPaymentCountryCode" to { "US" }, "getPaymentStateCode" to { "" }, "isUserLogged" to { true }, "getUserId" to { 5001L })
    /**
     * GiapManager receives a lambda that reads store, and store needs the manager, so the property
     * is filled in after the manager exists.
     */
    private lateinit var store: GiapPaymentsRepository

    private fun open(): AycrStartReadingViewModel {
        StandInStore.resetForTest()
        // The lambda reads store only when it is called; a call before the next line would throw
        // for an uninitialised property.
        val manager = GiapManager(app) { store }
        store = GiapPaymentsRepository(resources, manager, config)
        // Runs whatever was posted to the main looper while the manager and repository were
        // created, before the view model uses them.
        shadowOf(Looper.getMainLooper()).idle()
        val services = StandInServices(backend)
        val currencies = CountryCurrencyInteractor(services.newsstands, session)
        val prices = ProductPriceInteractor(currencies, services.newsstands, services.newsstandsService, session, GooglePriceMapper(store))
        // The product id and flags reach the view model through a SavedStateHandle, as navigation
        // arguments would. await holds the test until a price view is in.
        return AycrStartReadingViewModel(
            app, SavedStateHandle.createHandle(null, AycrStartReadingViewModel.getBundle(1002L, true, false)),
            AycrPerksMapper(resources, config), resources,
            NewsstandInteractor(services.newsstandsService, services.newsstands, services.config, services.session),
            ValidationInteractor(session, services.newsstandsService,
                AccessSubscriptionValidationInteractor(services.newsstandsService, services.newsstands, session)), ProductPurchaseViewMapper(),
            PurchasesNavigator(app, dispatcher), OrderAnalyticsTracker(app, silent()), ShopAnalytics(silent()), fake(),
            manager, FreeTrialInteractor(prices, session),
            PurchaseInteractor(fake(), fake(), fake(), services.newsstands, session, config, currencies, silent(), fake(),
                ConfigurationInteractor(config), store, 1, 2),
            PaymentNavigator(dispatcher), CoroutineDispatchers(Dispatchers.IO, Dispatchers.Main),
        ).also { page -> await("the price") { !page.isLoading && page.aycrView != null } }
    }

    @Test
    fun showsTheStorePriceOfTheSubscription() {
        assertEquals("$49.99", open().aycrView?.subscriptionPrice)
    }

    @Test
    fun anUnpaidSubscribeEndsInTheGooglePlayError() {
        val page = open()
        page.onClickAYCRButton()
        // The click only queues navigation commands, and they need an activity to run on.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var flows = 0
        // Each pass runs at most one queued command on the activity and counts it, until the error
        // flag is set.
        await("the purchase flow") {
            dispatcher.navigationCommands.tryReceive().getOrNull()?.let { flows++; it(activity) }
            page.showGooglePlayError
        }
        // The error comes from the store's answer to the launched flow, not from an earlier step.
        assertEquals(1, flows)
        assertTrue(page.showGooglePlayError)
    }
}
