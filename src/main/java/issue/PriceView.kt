/*
 * Moves a product price through a Parcel. writeToParcel writes every field in constructor order,
 * and PriceViewCreator, exposed as CREATOR, reads them back in that order. CouponView is not
 * Parcelable, so its eight fields are written and read inline inside the price's own parcel.
 */
package issue

import android.os.Parcel
import android.os.Parcelable

/**
 * A price of a product as the issue and purchase screens show it: the server's amounts with and
 * without tax and coupon, its currency, the platform it is sold on, the store SKU and the coupon
 * applied to it.
 */
data class PriceView(
    var id: Int = 0,
    var publicationId: Int = 0,
    var productId: Int = 0,
    var productType: Int = 0,
    var defaultProduct: Boolean = false,
    var regularPrice: Double = 0.0,
    var displayPrice: Double = 0.0,
    var priceText: String? = null,
    var hasVat: Boolean = false,
    var isFree: Boolean = false,
    var taxInclusiveDisplayPrice: Double = 0.0,
    var displayPriceAfterCoupon: Double = 0.0,
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    var currencyCode: String? = null,
    var distributionPlatform: Int = 0,
    var taxRate: Double = 0.0,
    var coupon: CouponView? = null,
    var sku: String? = null
) : Parcelable {

    /** A coupon on a price: its campaign and, by type, the amounts it takes off or gives. */
    data class CouponView(
        var id: Int = 0,
        var campaignCode: String? = null,
        var campaignId: Int = 0,
        var name: String? = null,
        var type: Int = 0,
        var amountOne: Double = 0.0,
        var amountTwo: Double = 0.0,
        var priceCurrency: String? = null
    )

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /** Write order is the read order of PriceViewCreator; a coupon follows a presence flag. */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeInt(publicationId)
        writeInt(productId)
        writeInt(productType)
        // Booleans travel as ints 1 and 0; the reader treats any nonzero value as true.
        writeInt(if (defaultProduct) 1 else 0)
        writeDouble(regularPrice)
        writeDouble(displayPrice)
        writeString(priceText)
        writeInt(if (hasVat) 1 else 0)
        writeInt(if (isFree) 1 else 0)
        writeDouble(taxInclusiveDisplayPrice)
        writeDouble(displayPriceAfterCoupon)
        writeDouble(taxInclusiveDisplayPriceAfterCoupon)
        writeString(currencyCode)
        writeInt(distributionPlatform)
        writeDouble(taxRate)
        // A local copy of the mutable property lets the null check smart-cast, and the fields
        // written are those of the coupon that was checked.
        val coupon = coupon
        if (coupon == null) {
            // With flag 0 the reader builds no coupon and goes straight on to sku.
            writeInt(0)
        } else {
            writeInt(1)
            // Coupon fields go in CouponView's constructor order, because the reader passes them
            // positionally; moving one shifts every later value, sku included.
            writeInt(coupon.id)
            writeString(coupon.campaignCode)
            writeInt(coupon.campaignId)
            writeString(coupon.name)
            writeInt(coupon.type)
            writeDouble(coupon.amountOne)
            writeDouble(coupon.amountTwo)
            writeString(coupon.priceCurrency)
        }
        // sku is last, after the coupon block, whether or not a coupon was written.
        writeString(sku)
    }

    class PriceViewCreator : Parcelable.Creator<PriceView> {
        /**
         * Named arguments are evaluated in the order written, so these lines set the read order,
         * not the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel) = PriceView(
            id = parcel.readInt(),
            publicationId = parcel.readInt(),
            productId = parcel.readInt(),
            productType = parcel.readInt(),
            defaultProduct = parcel.readInt() != 0,
            regularPrice = parcel.readDouble(),
            displayPrice = parcel.readDouble(),
            priceText = parcel.readString(),
            hasVat = parcel.readInt() != 0,
            isFree = parcel.readInt() != 0,
            taxInclusiveDisplayPrice = parcel.readDouble(),
            displayPriceAfterCoupon = parcel.readDouble(),
            taxInclusiveDisplayPriceAfterCoupon = parcel.readDouble(),
            currencyCode = parcel.readString(),
            distributionPlatform = parcel.readInt(),
            taxRate = parcel.readDouble(),
            coupon = if (parcel.readInt() == 0) null else CouponView(
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString()
            ),
            sku = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceView>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceView> = PriceViewCreator()
    }
}
