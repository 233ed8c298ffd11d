package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

class PromoBanner : BaseBanner() {

    /**
     * Writes one placeholder int, which createFromParcel consumes, and then the inherited fields,
     * which it reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoBanner> {
            override fun createFromParcel(parcel: Parcel): PromoBanner {
                parcel.readInt()
                return PromoBanner().apply { readFields(parcel) }
            }

            override fun newArray(size: Int): Array<PromoBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
