/*
 * Holds a coupon as the backend's JSON gives it. Gson builds it through the no-arg constructor, so
 * a key missing from the response leaves its field at the default shown (0, 0.0 or null).
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A coupon applied to a price. type 3 gives amountOne free issues.
 */
class CouponDto {
    @SerializedName("id") var id: Int = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("type") var type: Int = 0
    @SerializedName("amount_one") var amountOne: Double = 0.0
    @SerializedName("amount_two") var amountTwo: Double = 0.0
    @SerializedName("price_currency") var priceCurrency: String? = null
    @SerializedName("campaign_id") var campaignId: Int = 0
    @SerializedName("campaign_code") var campaignCode: String? = null
}
