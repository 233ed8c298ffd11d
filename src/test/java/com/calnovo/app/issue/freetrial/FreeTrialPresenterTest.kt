/*
 * Builds FreeTrialPresenter over StandInServices. It checks that validating a product reports its
 * price to the view, and that the follow-up action queues a navigation command that opens the
 * purchase of that product as a free trial. The view proxy puts alert prices in a queue. The
 * navigation command is read from the shared NavigationDispatcher and run against a Robolectric
 * activity, whose shadow shows the intent that was started.
 */
package com.calnovo.app.issue.freetrial

import android.app.Activity
import app.shop.ProductPageTracker
import com.calnovo.app.issue.entitlements.StandInServices
import com.calnovo.app.issue.entitlements.StandInServices.Companion.proxy
import com.calnovo.app.issue.entitlements.mapper.BraintreePriceMapper
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import freetrial.FreeTrialInteractor
import home.HomeNavigator
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchase.ProductPurchase
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import server.StandInBackend
import user.session.UserSession

/** The free-trial page's choice opens the purchase of the trial's subscription. */
@RunWith(RobolectricTestRunner::class)
class FreeTrialPresenterTest {

    @get:Rule
    val backend = StandInBackend()

    private val services by lazy { StandInServices(backend) }
    /**
     * poll with a timeout waits for the price passed to showFreeTrialInformationAlert.
     */
    private val alerts = LinkedBlockingQueue<Double>()
    private val navigation = NavigationDispatcher()

    private val view = proxy<FreeTrialView> { name, args ->
        when (name) {
            "showFreeTrialInformationAlert" -> alerts += args[0] as Double
            "getSourceScreen" -> "test"
            else -> Unit
        }
    }

    private val presenter by lazy {
        val app = RuntimeEnvironment.getApplication()
        // Answers getRemoteIdentifier and getLocale itself and forwards every other call to
        // services.session by reflection; getMethod(name) finds only public methods with no
        // parameters, so every forwarded call must be one of those.
        val session = proxy<UserSession> { name, args ->
            when (name) {
                "getRemoteIdentifier" -> ""
                "getLocale" -> "en_US"
                else -> UserSession::class.java.getMethod(name).invoke(services.session, *args)
            }
        }
        val (service, newsstands) = services.newsstandsService to services.newsstands
        // The price interactor gets this wrapping session, not services.session directly.
        val prices = ProductPriceInteractor(CountryCurrencyInteractor(newsstands, session), newsstands, service, session, BraintreePriceMapper())
        FreeTrialPresenter(
            view, FreeTrialInteractor(prices, session), ProductPurchaseViewMapper(), PurchasesNavigator(app, navigation),
            HomeNavigator(app, navigation), AuthenticationNavigator(app, navigation),
            AccessSubscriptionValidationInteractor(service, newsstands, session),
            CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined), ProductPageTracker(proxy { _, _ -> Unit })
        )
    }

    @Test
    fun aReaderWithoutBundlesTakesTheTrialOfTheSubscriptionAtItsPrice() {
        presenter.validateFreeTrialAction(1002)
        // Product 1002 is expected to be priced at 49.99.
        assertEquals(49.99, alerts.poll(10, TimeUnit.SECONDS)!!, 0.001)

        presenter.performFreeTrialAction()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // tryReceive does not wait, so the command must already be queued; the Unconfined
        // dispatchers run the action inline, which makes this so.
        navigation.navigationCommands.tryReceive().getOrThrow().invoke(activity)
        // The command starts an activity for result, and its intent carries the ProductPurchase
        // under EXTRA_PRODUCT_PURCHASE.
        val purchase = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<ProductPurchase>("EXTRA_PRODUCT_PURCHASE")!!
        assertEquals(1002, purchase.productId)
        assertEquals(true, purchase.bundlePurchaseView?.isFreeTrial)
        assertEquals(49.99, purchase.price!!.taxInclusiveDisplayPrice, 0.001)
    }
}
