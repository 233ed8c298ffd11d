package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

class PromoBanner : BaseBanner() {

    /**
     * Writes one placeholder int, which createFromParcel consumes. Inherited fields come back at
     * their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoBanner> {
            override fun createFromParcel(parcel: Parcel): PromoBanner {
                parcel.readInt()
                return PromoBanner()
            }

            override fun newArray(size: Int): Array<PromoBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
