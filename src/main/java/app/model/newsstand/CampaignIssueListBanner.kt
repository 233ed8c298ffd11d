package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable

data class CampaignIssueListBanner(
    var campaignCode: String? = null
) : BaseBanner() {
    /**
     * Only campaignCode is written. createFromParcel reads that one string back, and the inherited
     * fields come back at their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignIssueListBanner> {
            override fun createFromParcel(parcel: Parcel): CampaignIssueListBanner {
                return CampaignIssueListBanner(
                    campaignCode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CampaignIssueListBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
