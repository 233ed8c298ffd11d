/*
 * Holds one subscription option as a Parcelable value: the product and price views, selection
 * state, free-trial, introductory and discount offer data, and display text. The offer checks sort
 * the option into at most one promotion kind. writeToParcel and
 * SubscriptionCreator.createFromParcel must handle the fields in exactly the same order. Nullable
 * numbers are preceded by a 0/1 presence flag. The nested product and price write themselves and
 * are read back through their own CREATOR.
 */
package subscription

import android.os.Parcel
import android.os.Parcelable
import issue.PriceView
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.services.model.PromotionType

data class Subscription(
    var productId: Int = 0,
    var defaultProduct: Boolean = false,
    var isAllowFreeTrial: Boolean = false,
    var product: ProductView,
    var price: PriceView,
    var isSelected: Boolean = false,
    var freeTrialPeriod: String? = null,
    var subscriptionPeriod: String? = null,
    var subscriptionDuration: Int? = null,
    var introductoryPrice: Double? = null,
    var introductoryOfferPeriod: String? = null,
    var introductoryOfferDuration: Int? = null,
    var isRecurrentPaymentOffer: Boolean = false,
    var discountPrice: Double? = null,
    var priceText: String? = null,
    var discountPriceText: String? = null,
    var hasVat: Boolean = false
) : Parcelable {

    fun hasFreeTrialOffer(): Boolean {
        // A null period and an empty string both count as no trial.
        return freeTrialPeriod?.isNotEmpty() == true
    }

    fun hasRecurrentPaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && isRecurrentPaymentOffer
    }

    fun hasSinglePaymentIntroductoryOffer(): Boolean {
        return introductoryPrice != null && !isRecurrentPaymentOffer
    }

    /**
     * Order sets precedence, so a free trial wins even when an introductory price is also set.
     * With an empty trial period, introductoryPrice 0.99 and isRecurrentPaymentOffer false, the
     * result is SinglePaymentIntroductoryOffer. discountPrice plays no part, so an option with
     * only a discount gives null.
     */
    fun promotionType(): PromotionType? = when {
        hasFreeTrialOffer() -> PromotionType.FreeTrialOffer
        hasSinglePaymentIntroductoryOffer() -> PromotionType.SinglePaymentIntroductoryOffer
        hasRecurrentPaymentIntroductoryOffer() -> PromotionType.RecurrentPaymentIntroductoryOffer
        else -> null
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints 1/0 because the read side turns any non-zero int back into true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
        out.writeInt(if (defaultProduct) 1 else 0)
        out.writeInt(if (isAllowFreeTrial) 1 else 0)
        // The nested views are written with no presence flag, so product and price must be
        // non-null and are read back at this same position.
        product.writeToParcel(out, flags)
        price.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(freeTrialPeriod)
        out.writeString(subscriptionPeriod)
        // A presence flag comes before the value: subscriptionDuration 12 writes 1 then 12, while
        // null writes only 0, so the reader must not consume a value after a 0.
        if (subscriptionDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subscriptionDuration!!)
        }
        if (introductoryPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(introductoryPrice!!)
        }
        out.writeString(introductoryOfferPeriod)
        if (introductoryOfferDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(introductoryOfferDuration!!)
        }
        out.writeInt(if (isRecurrentPaymentOffer) 1 else 0)
        if (discountPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discountPrice!!)
        }
        out.writeString(priceText)
        out.writeString(discountPriceText)
        out.writeInt(if (hasVat) 1 else 0)
    }

    class SubscriptionCreator : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            // Named arguments are evaluated in the order written here, so this order is the read
            // order. Moving any read shifts every later field.
            return Subscription(
                productId = parcel.readInt(),
                defaultProduct = parcel.readInt() != 0,
                isAllowFreeTrial = parcel.readInt() != 0,
                product = ProductView.CREATOR.createFromParcel(parcel),
                price = PriceView.CREATOR.createFromParcel(parcel),
                isSelected = parcel.readInt() != 0,
                freeTrialPeriod = parcel.readString(),
                subscriptionPeriod = parcel.readString(),
                subscriptionDuration = if (parcel.readInt() == 0) null else parcel.readInt(),
                introductoryPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                introductoryOfferPeriod = parcel.readString(),
                introductoryOfferDuration = if (parcel.readInt() == 0) null else parcel.readInt(),
                isRecurrentPaymentOffer = parcel.readInt() != 0,
                discountPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                priceText = parcel.readString(),
                discountPriceText = parcel.readString(),
                hasVat = parcel.readInt() != 0
            )
        }

        /**
         * The array is returned empty, with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = SubscriptionCreator()
    }

}
