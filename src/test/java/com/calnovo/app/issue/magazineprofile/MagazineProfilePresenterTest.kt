/*
 * Assembles MagazineProfilePresenter from the newsstand service, newsstand repository and session
 * of StandInServices, and answers most other collaborators with proxies that return one fixed
 * value, such as null, Unit or true, for every call. getIssueDetail is asked for an issue, and the
 * first PurchaseButton state the view renders is taken as the answer. That answer is Read for an
 * issue in the reader's library, and otherwise Buy with the issue's price. The view proxy keeps
 * only PurchaseButton renders, so the other states the presenter renders never reach the queue.
 */
package com.calnovo.app.issue.magazineprofile

import android.app.Activity
import analytics3.OrderAnalyticsTracker
import app.dialogs.AlertDialogHelper
import app.zalritia.AycrPerksMapper
import aycrnavigation.AycrSubscriptionNavigator
import com.calnovo.app.issue.entitlements.NewsstandInteractor
import com.calnovo.app.issue.entitlements.StandInServices
import com.calnovo.app.issue.entitlements.StandInServices.Companion.proxy
import com.calnovo.app.issue.entitlements.mapper.BraintreePriceMapper
import com.calnovo.app.issue.entitlements.mapper.BraintreeSubscriptionMapper
import com.calnovo.app.issue.entitlements.mapper.IssueMapperImpl
import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.magazineprofile.domain.interactor.MagazineProfileInteractor
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileHybridView
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfilePresenter
import com.calnovo.app.issue.main.navigator.IssueListNavigator
import com.calnovo.app.issue.main.navigator.IssueNavigator
import com.calnovo.app.issue.recommendation.domain.RecommendationsInteractor
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.followeditem.domain.interactor.FollowItemInteractor
import com.calnovo.app.reader.data.CalnovoSdkRepository
import com.calnovo.app.reader.domain.interactor.CalnovoSdkInteractor
import com.calnovo.core.navigation.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.navigation.PaymentNavigator
import config.AppConfig
import inappreview.ReviewPrompter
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
import purchase.PurchaseTracker
import purchasemapper.ProductPurchaseViewMapper
import purchases.PurchasesNavigator
import resources.ResourceProvider
import review.ReviewInteractor
import shortcuts.LauncherShortcutsInteractor
import server.StandInBackend
import viewstate.MagazineProfileViewState

/** The issue profile, loaded from the stand-in backend, offers what the reader may do with the issue. */
@RunWith(RobolectricTestRunner::class)
class MagazineProfilePresenterTest {

    @get:Rule
    val backend = StandInBackend()

    private val services by lazy { StandInServices(backend) }
    /**
     * Filled from the view's render calls and drained by buttonFor.
     */
    private val buttons = LinkedBlockingQueue<MagazineProfileViewState.PurchaseButton>()

    /**
     * Reports the view as not recreating, not in the foreground and not asked to open the reader;
     * any call not named here returns Unit.
     */
    private val view = proxy<MagazineProfileHybridView> { name, args ->
        when (name) {
            "render" -> (args[0] as? MagazineProfileViewState.PurchaseButton)?.let { buttons += it }
            "getOpenReaderFromIntent", "isRecreatingView", "isForeground" -> false
            "getOriginScreen", "getSourceScreen" -> "test"
            else -> Unit
        }
    }

    /** Braintree billing, no follow publication, recommendations or reader-clause mode. */
    private val config = proxy<AppConfig> { name, _ -> if (name == "getDistributionPlatform") 3 else false }

    /**
     * Lazy, so it is built inside a test, after the backend rule is in effect and after the test
     * has changed the backend's state.
     */
    private val presenter by lazy {
        val app = RuntimeEnvironment.getApplication()
        // Built but not set up; ReviewPrompter and AlertDialogHelper receive it as their activity.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val resources = ResourceProvider(app.resources)
        // Unconfined dispatchers run the presenter's coroutines on the calling thread.
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
        val (service, newsstands, session) = Triple(services.newsstandsService, services.newsstands, services.session)
        val prices = BraintreePriceMapper()
        val currency = CountryCurrencyInteractor(newsstands, session)
        // One CalnovoSdkRepository is shared by MagazineProfileInteractor and
        // CalnovoSdkInteractor.
        val sdk = CalnovoSdkRepository()
        // Each navigator gets its own NavigationDispatcher, and no test reads their commands. A
        // bare proxy { _, _ -> value } takes its interface from the parameter it fills and returns
        // that one value for every call.
        MagazineProfilePresenter(
            view, NewsstandInteractor(service, newsstands, config, session),
            MagazineProfileInteractor(
                config, RecommendationsInteractor(proxy { _, _ -> null }, config), sdk, proxy { _, _ -> Unit }, resources,
                proxy { _, _ -> Unit }, newsstands, service, ReviewInteractor(ReviewPrompter(activity)),
                PurchaseTracker(proxy { _, _ -> Unit }), dispatchers
            ),
            CalnovoSdkInteractor(sdk, proxy { _, _ -> null }, session, proxy { _, _ -> true }, LauncherShortcutsInteractor(proxy { _, _ -> Unit }), config,
                proxy { _, _ -> null }, dispatchers, resources, proxy { _, _ -> null }),
            PurchaseInteractor(proxy { _, _ -> null }, proxy { _, _ -> null }, service, newsstands, session, config, currency,
                proxy { _, _ -> Unit }, proxy { _, _ -> null }, ConfigurationInteractor(config), proxy { _, _ -> null }, 1, 2),
            session, proxy { _, _ -> true },
            IssueMapperImpl(prices, config, BraintreeSubscriptionMapper(prices), newsstands, currency),
            ProductPurchaseViewMapper(), AycrSubscriptionNavigator(app, NavigationDispatcher()),
            IssueListNavigator(app, NavigationDispatcher()), IssueNavigator(app, NavigationDispatcher()),
            ValidationInteractor(session, service, AccessSubscriptionValidationInteractor(service, newsstands, session)),
            config, resources, FollowItemInteractor(service, newsstands, session, proxy { _, _ -> Unit }),
            AycrPerksMapper(resources, config), proxy { _, _ -> null }, dispatchers, AlertDialogHelper(activity),
            AuthenticationNavigator(app, NavigationDispatcher()), PurchasesNavigator(app, NavigationDispatcher()),
            OrderAnalyticsTracker(app, proxy { _, _ -> Unit }), PaymentNavigator(NavigationDispatcher())
        )
    }

    /**
     * The queue outlives a call, so a second call in the same test could take a button left over
     * from the first; each test calls this once. The 10-second timeout turns a presenter that
     * never renders a button into a failure.
     */
    private fun buttonFor(issueId: Int): MagazineProfileViewState.PurchaseButton {
        presenter.getIssueDetail(100, issueId, null)
        return buttons.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no purchase button rendered")
    }

    @Test
    fun anIssueInTheReadersLibraryOffersRead() {
        // The issue is put in the library before the presenter first loads it.
        backend.server.state.entitle(backend.server.state.userById(services.userId), backend.server.state.issue(1001))

        assertEquals(MagazineProfileViewState.PurchaseButton("Read"), buttonFor(1001))
    }

    @Test
    fun anIssueNotInTheLibraryOffersToBuyItAtItsPrice() {
        val button = buttonFor(1002)

        // Title and price are checked separately; the price text only has to contain 4.99,
        // whatever currency formatting surrounds it.
        assertEquals("Buy", button.title)
        assertEquals(true, button.price?.contains("4.99"))
    }
}
