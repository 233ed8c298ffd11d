package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

class SubscriptionBanner : BaseBanner() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A single placeholder int is written, then the fields. createFromParcel consumes the same
        // int and reads the fields back.
        parcel.writeInt(1)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionBanner> {
            override fun createFromParcel(parcel: Parcel): SubscriptionBanner {
                parcel.readInt()
                return SubscriptionBanner().apply { readFields(parcel) }
            }

            override fun newArray(size: Int): Array<SubscriptionBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
