package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

/** A banner that opens a web address outside the app (its target key). */
class SubscriptionOptionsAdapter : BaseBanner() {

    /** Written like the other banners: one placeholder int, then the inherited fields. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionOptionsAdapter> {
            override fun createFromParcel(parcel: Parcel): SubscriptionOptionsAdapter {
                parcel.readInt()
                return SubscriptionOptionsAdapter().apply { readFields(parcel) }
            }

            override fun newArray(size: Int): Array<SubscriptionOptionsAdapter?> = arrayOfNulls(size)
        }
    }
}
