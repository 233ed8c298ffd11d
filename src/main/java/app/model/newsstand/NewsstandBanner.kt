package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

class NewsstandBanner : BaseBanner() {

    /**
     * Writes one placeholder int, which createFromParcel consumes. Inherited fields come back at
     * their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsstandBanner> {
            override fun createFromParcel(parcel: Parcel): NewsstandBanner {
                parcel.readInt()
                return NewsstandBanner()
            }

            override fun newArray(size: Int): Array<NewsstandBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
