/*
 * A banner that adds a nullable campaign code to the base banner fields and parcels the code ahead
 * of them.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

data class CampaignIssueListBanner(
    var campaignCode: String? = null
) : BaseBanner() {
    /**
     * campaignCode is written first and then the inherited fields; createFromParcel reads them back
     * in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignCode)
        super.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignIssueListBanner> {
            override fun createFromParcel(parcel: Parcel): CampaignIssueListBanner {
                // The code is read first and readFields then fills the inherited fields. Being a
                // data class, its equals, hashCode and copy use only campaignCode, not the
                // inherited banner fields.
                return CampaignIssueListBanner(
                    campaignCode = parcel.readString()
                ).apply { readFields(parcel) }
            }

            override fun newArray(size: Int): Array<CampaignIssueListBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
