/*
 * Writes a fully populated IssueDetail to a Parcel and reads it back through CREATOR. It checks
 * the nested price with its coupon, the subscription with its own product and price, the recent
 * issue list, the categories, the numeric fields and the boolean flag. The final check that the
 * read position equals the data size shows that reading consumed exactly what writing produced. A
 * field written but not read, or read in a different order, can fail there even when the compared
 * values match.
 */
package issue

import android.os.Parcel
import com.calnovo.app.issue.main.presentation.view.ProductView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sh.Category
import subscription.Subscription

/** Issue pages hand an issue to each other in a Bundle: what goes in must come out. */
@RunWith(RobolectricTestRunner::class)
class IssueDetailParcelTest {

    @Test
    fun anIssueSurvivesAParcel() {
        val price = PriceView(id = 7, displayPrice = 4.99, currencyCode = "USD", sku = "issue-1001",
            coupon = PriceView.CouponView(id = 3, campaignCode = "SPRING", type = 3, amountOne = 4.0))
        // price.copy(id = 8) gives the subscription a price that differs from the issue's own, so
        // the later check on id 8 shows the nested price was read, not the outer one.
        val subscription = Subscription(productId = 20, product = ProductView(id = 20, credits = 12), price = price.copy(id = 8))
        val detail = IssueDetail(
            issueId = 1001, issueName = "Issue", price = price, productView = ProductView(id = 10),
            publicationId = 100, publicationName = "The Week", subscriptions = listOf(subscription),
            defaultSubscription = subscription, numIssues = 12, latestIssueId = 1003,
            recentIssueList = listOf(IssueView(1002, 100, "Older", recommendationId = "r1")),
            categories = listOf(Category(1, "News", null, "news")), isPaymentCountryRestricted = true
        )

        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        // Rewinds to the start, since createFromParcel reads from the current position, which
        // writing left at the end of the data.
        parcel.setDataPosition(0)
        val read = IssueDetail.CREATOR.createFromParcel(parcel)

        assertEquals(price, read.price)
        assertEquals(subscription.productId, read.defaultSubscription?.productId)
        assertEquals(8, read.subscriptions.single().price.id)
        assertEquals(listOf(1002), read.recentIssueList.map { it.issueId })
        assertEquals("r1", read.recentIssueList.single().recommendationId)
        assertEquals(detail.categories, read.categories)
        assertEquals(listOf(1001, 100, 12, 1003), listOf(read.issueId, read.publicationId, read.numIssues, read.latestIssueId))
        assertEquals(true, read.isPaymentCountryRestricted)
        assertEquals(parcel.dataSize(), parcel.dataPosition())
    }
}
