/*
 * Runs the app's entitlement and pricing code against the StandInBackend rule through
 * StandInServices, and changes the backend's state to set up each expected answer. An issue added
 * to the reader's library becomes owned, a product id added to the reader's subscriptions makes a
 * subscription owned, and a coupon added to the seed prices the issue and its publication's
 * subscription. The interactors share one service, newsstand repository and session, so changes to
 * the state or to services.isUserLogged reach them all.
 */
package com.calnovo.app.issue.entitlements

import com.calnovo.app.issue.entitlements.validation.ValidationInteractor
import com.calnovo.app.issue.entitlements.validation.issue.IssueEntitlementValidation
import com.calnovo.app.issue.entitlements.validation.subscription.AccessSubscriptionValidationInteractor
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.payments.domain.model.SubscriptionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.google.gson.JsonParser
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInBackend

@RunWith(RobolectricTestRunner::class)
class EntitlementsTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Lazy, so the services are built on first use inside a test, when the backend rule is already
     * in effect, and not while the class is constructed.
     */
    private val services by lazy { StandInServices(backend) }

    private val validation by lazy {
        val access = AccessSubscriptionValidationInteractor(services.newsstandsService, services.newsstands, services.session)
        ValidationInteractor(services.session, services.newsstandsService, access)
    }

    /**
     * A getter, so on each use the reader is looked up again in the server's state under the id
     * that StandInServices signs in with.
     */
    private val reader get() = backend.server.state.userById(services.userId)

    @Test
    fun anIssueInTheLibraryIsOwnedAndAnotherHasToBeBought() = runBlocking {
        // Only issue 1001 of publication 100 is put in the library, so 1002 still has to be
        // bought.
        backend.server.state.entitle(reader, backend.server.state.issue(1001))

        assertEquals(IssueEntitlementValidation.Owned, validation.getSingleIssueState(1001, 100))
        assertEquals(IssueEntitlementValidation.PayToAccess, validation.getSingleIssueState(1002, 100))
    }

    @Test
    fun signedOutReadersHaveToBuy() = runBlocking {
        // The session answers isUserLogged from this field on every call, so the change reaches
        // interactors that were already built.
        services.isUserLogged = false

        assertEquals(IssueEntitlementValidation.PayToAccess, validation.getSingleIssueState(1001, 100))
        // When signed out, the bundle statuses come back as null rather than as an empty result.
        assertNull(AccessSubscriptionValidationInteractor(services.newsstandsService, services.newsstands, services.session).getBundleStatuses())
    }

    @Test
    fun aHeldSubscriptionIsOwnedAndOneNotHeldIsOnSale() = runBlocking {
        assertEquals(SubscriptionState.TimeBased, validation.getSubscriptionState(SubscriptionType.TIME_SUBSCRIPTION, 100, 1001, null))

        // Takes the first subscription the seed lists for publication 100 and adds its product_id
        // to the reader's subscriptions.
        val subscription = backend.server.state.publication(100).getAsJsonArray("subscriptions")[0].asJsonObject
        reader.subscriptions += subscription["product_id"].asLong

        assertEquals(SubscriptionState.Owned, validation.getSubscriptionState(SubscriptionType.TIME_SUBSCRIPTION, 100, 1001, null))
        // With the subscription held, TIME_SUBSCRIPTION answers Owned while the UNKNOWN type
        // answers Included.
        assertEquals(SubscriptionState.Included, validation.getSubscriptionState(SubscriptionType.UNKNOWN, 100, 1001, null))
    }

    @Test
    fun aCampaignsCouponPricesTheIssueAndThePublicationsSubscription() = runBlocking {
        // A campaign of the test's own: a dollar off.
        backend.server.state.seed.getAsJsonArray("coupons").add(
            JsonParser.parseString("""{"id": 8, "name": "SPRING", "type": 1, "amount_one": 1.0, "amount_two": 0.0, "price_currency": "USD", "campaign_id": 80, "campaign_code": "SPRING"}"""),
        )
        val interactor = NewsstandInteractor(services.newsstandsService, services.newsstands, services.config, services.session)

        val (issue, publication) = interactor.getIssueAndPublicationDetails(100, 1001, "SPRING")
        // The same call without a code gives the baseline: its issue price carries no coupon.
        val (plain, _) = interactor.getIssueAndPublicationDetails(100, 1001, null)

        assertEquals(listOf(3.99, 3.99), issue.priceDtos.single().let { listOf(it.displayPriceAfterCoupon, it.taxInclusiveDisplayPriceAfterCoupon) })
        assertEquals("SPRING", issue.priceDtos.single().couponDto!!.campaignCode)
        assertEquals(48.99, publication.subscriptionDtos.single().prices.single().displayPriceAfterCoupon, 1e-9)
        assertEquals(80, publication.subscriptionDtos.single().prices.single().couponDto!!.campaignId)
        assertNull(plain.priceDtos.single().couponDto)
    }

    @Test
    fun issueAndPublicationComeTogetherAndTheLatestIssueStandsInForNone() = runBlocking {
        val interactor = NewsstandInteractor(services.newsstandsService, services.newsstands, services.config, services.session)

        // With a null issue id the interactor still returns an issue, which is expected to be the
        // publication's latest one.
        val (issue, publication) = interactor.getIssueAndPublicationDetails(100, null, null)

        assertEquals(publication.latestIssue.id, issue.id)
        assertEquals("The Week", publication.name)
    }
}
