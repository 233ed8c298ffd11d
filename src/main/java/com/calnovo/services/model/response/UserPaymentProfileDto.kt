package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A saved payment method of a user: its provider (the payment handler) and type (card, PayPal).
 */
data class UserPaymentProfileDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("last_4") val lastFour: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("province_code") val provinceCode: String? = null,
    @SerializedName("default") val isDefault: Boolean = false,
)
