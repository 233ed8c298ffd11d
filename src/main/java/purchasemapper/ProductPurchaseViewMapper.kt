package purchasemapper

import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.services.model.response.OrderResponseDto
import ddo.ProductType
import issue.IssueDetail
import issue.PriceView
import javax.inject.Inject
import order.OrderResult
import purchase.BundlePurchaseView
import purchase.IssuePurchaseView
import purchase.ProductPurchase
import purchase.SubscriptionPurchaseView
import subscription.Subscription

/**
 * Builds what the checkout carries (a ProductPurchase from an issue, a subscription or an AYCR
 * price), the price lines it shows, and the order result the thank-you page shows.
 */
class ProductPurchaseViewMapper @Inject constructor() {

    /** The price lines of the checkout, each formatted in the price's currency. */
    data class PurchasePriceInfo(
        /** The price before tax. */
        val catalogPrice: String,
        /** The tax on it. */
        val catalogPriceTitle: String,
        /** The price with tax. */
        val catalogPriceSubtitle: String,
        /** What is paid with tax once a coupon applies; the price with tax without one. */
        val priceAfterCoupon: String
    )

    fun mapFromIssuePurchaseInfo(issueDetail: IssueDetail): ProductPurchase =
        ProductPurchase(
            type = ProductType.IssueType,
            productId = issueDetail.productView?.id ?: issueDetail.price?.productId ?: 0,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationId = issueDetail.publicationId,
            publicationName = issueDetail.publicationName,
            price = issueDetail.price,
            issuePurchaseView = IssuePurchaseView(issueDetail.coverImage, issueDetail.issueName)
        )

    /**
     * The subscription bought from the issue's page, starting from the publication's latest
     * issue; none without a [subscription]. A [campaignCode] goes with it to the backend.
     */
    fun mapFromSubscriptionPurchaseInfo(
        issueDetail: IssueDetail,
        subscription: Subscription?,
        campaignCode: String? = null
    ): ProductPurchase? = subscription?.let {
        ProductPurchase(
            type = ProductType.SubscriptionPurchaseType,
            productId = it.productId,
            issueId = issueDetail.issueId,
            issueLegacyId = issueDetail.issueLegacyId,
            publicationId = issueDetail.publicationId,
            publicationName = issueDetail.publicationName,
            price = it.price,
            subscriptionPurchaseView = SubscriptionPurchaseView(
                subscription = it,
                latestIssueId = issueDetail.latestIssueId,
                frequency = issueDetail.frequency,
                latestIssueCover = issueDetail.latestIssueCover,
                latestIssueName = issueDetail.latestIssueName,
                campaignCode = campaignCode,
                numberOfIssues = it.product.credits
            )
        )
    }

    /** An AYCR bundle at [price], chosen from [issueId] where known; a free trial carries the price's coupon. */
    fun mapFromBundlePurchaseInfo(price: PriceView, isFreeTrial: Boolean, issueId: Int? = null): ProductPurchase =
        ProductPurchase(
            type = ProductType.BundlePurchaseType,
            productId = price.productId,
            publicationId = price.publicationId,
            issueId = issueId,
            price = price,
            bundlePurchaseView = BundlePurchaseView(coupon = price.coupon, isFreeTrial = isFreeTrial)
        )

    /**
     * A subscription, or a price with a coupon, is shown at its after-coupon amounts; the tax is
     * what the tax-inclusive amount adds.
     */
    fun mapFromPurchasePriceInfo(price: PriceView, isSubscription: Boolean, hasCoupon: Boolean): PurchasePriceInfo {
        val afterCoupon = isSubscription || hasCoupon
        val net = if (afterCoupon) price.displayPriceAfterCoupon else price.displayPrice
        val total = if (afterCoupon) price.taxInclusiveDisplayPriceAfterCoupon else price.taxInclusiveDisplayPrice
        val currencyCode = price.currencyCode
        return PurchasePriceInfo(
            catalogPrice = formatPrice(currencyCode, net),
            catalogPriceTitle = formatPrice(currencyCode, total - net),
            catalogPriceSubtitle = formatPrice(currencyCode, total),
            priceAfterCoupon = formatPrice(currencyCode, total)
        )
    }

    /**
     * A single issue names itself; a subscription names the latest issue it starts from. The
     * amount and currency are the order's.
     */
    fun mapToOrderResultView(
        orderResponseDto: OrderResponseDto,
        numberOfIssues: Int,
        product: ProductPurchase?,
        isSinglePurchase: Boolean
    ): OrderResult {
        val subscription = product?.subscriptionPurchaseView
        return OrderResult(
            isSinglePurchase = isSinglePurchase,
            publicationId = product?.publicationId ?: 0,
            issueId = product?.issueId ?: 0,
            legacyIssueId = product?.issueLegacyId ?: 0,
            publicationName = product?.publicationName,
            issueName = if (isSinglePurchase) product?.issuePurchaseView?.issueName else subscription?.latestIssueName,
            coverImage = if (isSinglePurchase) product?.issuePurchaseView?.coverImage else subscription?.latestIssueCover,
            numberOfIssues = if (isSinglePurchase) 1 else numberOfIssues,
            orderAmount = orderResponseDto.total,
            currencyCode = orderResponseDto.currency?.code.orEmpty()
        )
    }
}
