/*
 * A banner that maps its targetKey path to a destination screen label, and parcels itself with one
 * leading int before the base fields.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import app.ui.util.TextUtils

class DestinationBanner : BaseBanner() {

    fun getDestScreen(): String {
        // A null or empty targetKey gives ""; otherwise prefixes are tested top to bottom and the
        // first match wins, so "/issuelist/7" gives "compact_list", and a path with no listed
        // prefix, such as "/home", also gives "". Matching is by prefix only, so "/categoryx"
        // still counts as "category".
        return if (TextUtils.isEmpty(targetKey)) {
            ""
        } else when {
            targetKey!!.startsWith("/issueprofile") -> "issue_profile"
            targetKey!!.startsWith("/issuelist") -> "compact_list"
            targetKey!!.startsWith("/category") -> "category"
            targetKey!!.startsWith("/signup") -> "sign_up"
            targetKey!!.startsWith("/library") -> "library"
            targetKey!!.startsWith("/explore") -> "explore"
            targetKey!!.startsWith("/campaign") -> "campaign_list"
            targetKey!!.startsWith("/productpage") -> "product_page"
            targetKey!!.startsWith("/subscriptionpage") -> "subscription_page"
            targetKey!!.startsWith("/fhsignup") -> "fh_signup"
            else -> ""
        }
    }

    /**
     * Writes one placeholder int and then the banner's fields, which CREATOR reads back in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DestinationBanner> {
            override fun createFromParcel(parcel: Parcel): DestinationBanner {
                // Discards the leading int that writeToParcel wrote, so readFields starts reading
                // at the id.
                parcel.readInt()
                return DestinationBanner().apply { readFields(parcel) }
            }

            override fun newArray(size: Int): Array<DestinationBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
