package purchase

import android.os.Parcel
import android.os.Parcelable
import ddo.ProductType
import issue.PriceView
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import subscription.Subscription

/**
 * A product on its way through the checkout: what it is (an issue, a subscription or an AYCR
 * bundle), its ids, the price being paid and the details of its kind.
 */
@Parcelize
@TypeParceler<ProductType, ProductTypeParceler>
data class ProductPurchase(
    var type: ProductType,
    var productId: Int = 0,
    var issueId: Int? = null,
    var issueLegacyId: Int? = null,
    var publicationId: Int? = null,
    var publicationName: String? = null,
    var price: PriceView? = null,
    var issuePurchaseView: IssuePurchaseView? = null,
    var subscriptionPurchaseView: SubscriptionPurchaseView? = null,
    var bundlePurchaseView: BundlePurchaseView? = null
) : Parcelable

/** The issue bought singly: its cover and name. */
@Parcelize
data class IssuePurchaseView(
    val coverImage: String? = null,
    val issueName: String? = null
) : Parcelable

/** The subscription bought, with the latest issue it starts from and how many issues it gives. */
@Parcelize
data class SubscriptionPurchaseView(
    val subscription: Subscription,
    val latestIssueId: Int = 0,
    val frequency: String? = null,
    val latestIssueCover: String? = null,
    val latestIssueName: String? = null,
    val campaignCode: String? = null,
    val numberOfIssues: Int? = null
) : Parcelable

/** An AYCR bundle: a free trial, or a coupon that goes with it. */
@Parcelize
@TypeParceler<PriceView.CouponView?, CouponParceler>
data class BundlePurchaseView(
    val coupon: PriceView.CouponView? = null,
    val isFreeTrial: Boolean = false
) : Parcelable

/** Writes the kind of product by its position in [kinds]. */
object ProductTypeParceler : Parceler<ProductType> {
    private val kinds = listOf(ProductType.IssueType, ProductType.SubscriptionPurchaseType, ProductType.BundlePurchaseType)

    override fun create(parcel: Parcel): ProductType = kinds[parcel.readInt()]

    override fun ProductType.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(kinds.indexOf(this))
    }
}

/** A coupon as PriceView parcels it: a presence flag, then its fields. */
object CouponParceler : Parceler<PriceView.CouponView?> {
    override fun create(parcel: Parcel): PriceView.CouponView? =
        if (parcel.readInt() == 0) null else PriceView.CouponView(
            parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(),
            parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString()
        )

    override fun PriceView.CouponView?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(id)
        parcel.writeString(campaignCode)
        parcel.writeInt(campaignId)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeDouble(amountOne)
        parcel.writeDouble(amountTwo)
        parcel.writeString(priceCurrency)
    }
}
