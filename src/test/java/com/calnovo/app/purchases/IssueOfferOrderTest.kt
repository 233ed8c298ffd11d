/*
 * Checks that a Google Play purchase made from an issue profile creates a backend order for the
 * product of the chosen mode. A single issue orders the issue's product, and a subscription orders
 * the subscription's product. PurchaseInteractor is built lazily over StandInCommerce's commerce
 * service, with proxy fakes for every other collaborator. order() posts a purchase for one store
 * SKU together with the issue detail. Both orders run in one test against the same backend rule,
 * so each check reads the latest order, and the reader's subscriptions build up across the two
 * calls.
 */
package com.calnovo.app.purchases

import app.environment.toIssueDetailDdo
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.app.purchases.StandInCommerce.Companion.fake
import com.calnovo.payments.domain.interactors.ConfigurationInteractor
import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import config.AppConfig
import issue.IssueDetail
import issue.PriceView
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.NewsstandsRepository
import server.StandInBackend
import sh.NewsstandInfo
import subscription.Subscription
import user.session.UserSession

/** An issue profile's Google Play purchase orders what the reader chose of the issue's offer. */
@RunWith(RobolectricTestRunner::class)
class IssueOfferOrderTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Lazy so the backend rule is running before the commerce service signs in. A plain
     * initialiser runs at construction, which is before JUnit applies the rule.
     */
    private val commerce by lazy { StandInCommerce(backend) }

    private val interactor by lazy {
        // The session answers only getUserId, with the seeded reader's id; every other member gets
        // an empty string.
        val session = fake<UserSession> { name, _ -> if (name == "getUserId") commerce.userId else "" }
        val us = NewsstandInfo(10, 10, 1, "United States", "the-week-us", 1, "USD", "us", "US")
        // Only getCurrentNewsstand is answered; every other member of the repository gets null.
        val newsstands = fake<NewsstandsRepository> { name, _ -> if (name == "getCurrentNewsstand") us else null }
        val config = fake<AppConfig> { name, _ -> if (name == "getDistributionPlatform") 1 else false }
        // Only the newsstands repository, session and config are shared with the
        // CountryCurrencyInteractor and ConfigurationInteractor built here; every other
        // collaborator is a fake answering null or Unit to all members.
        PurchaseInteractor(
            commerce.commerceService, fake { _, _ -> null }, fake { _, _ -> null }, newsstands, session, config,
            CountryCurrencyInteractor(newsstands, session), fake { _, _ -> Unit }, fake { _, _ -> null },
            ConfigurationInteractor(config), fake { _, _ -> null }, 1, 2
        )
    }

    /** The Week No. 1 (product 10010) and the publication's 12-month subscription (product 1002), as the seed sells them. */
    private val issue = IssueDetail(
        issueId = 1001, publicationId = 100,
        productView = ProductView(id = 10010),
        price = PriceView(id = 100101, productId = 10010, regularPrice = 4.99, currencyCode = "USD", sku = "issue_1001"),
        subscriptions = listOf(
            Subscription(
                productId = 1002, product = ProductView(id = 1002),
                price = PriceView(id = 10021, productId = 1002, regularPrice = 49.99, currencyCode = "USD", sku = "sub_100_12m")
            )
        )
    )

    /**
     * Posts a purchase stamped with the current time, with a token built from the SKU, for the
     * given mode; runBlocking makes the suspend call finish before any assertion reads the
     * backend.
     */
    private fun order(mode: PurchaseMode, sku: String) = runBlocking {
        interactor.postGoogleIapOrderForPurchaseMode(Date(), GooglePurchase(sku, "token-$sku", "0", "app", false), mode, issue.toIssueDetailDdo())
    }

    @Test
    fun theSingleIssueChoiceOrdersTheIssueAndTheSubscriptionChoiceTheSubscriptionTheStoreSold() {
        order(PurchaseMode.SINGLE_ISSUE, "issue_1001")
        // orders.last() is the most recent order the backend stored, so each check sees only the
        // order just posted.
        assertEquals(listOf(10010L), backend.server.state.orders.last().productIds)
        // The single-issue order must leave the reader with no subscriptions, so the set checked
        // after the second order can only have come from that order.
        assertEquals(emptySet<Long>(), commerce.reader.subscriptions)

        order(PurchaseMode.SUBSCRIPTION, "sub_100_12m")
        assertEquals(listOf(1002L), backend.server.state.orders.last().productIds)
        assertEquals(setOf(1002L), commerce.reader.subscriptions)
    }
}
