package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

class SubscriptionBanner : BaseBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A single placeholder int is written. createFromParcel consumes the same int and returns
        // a banner with default fields.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionBanner> {
            override fun createFromParcel(parcel: Parcel): SubscriptionBanner {
                parcel.readInt()
                return SubscriptionBanner()
            }

            override fun newArray(size: Int): Array<SubscriptionBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
