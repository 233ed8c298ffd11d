package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A payment method to save: the nonce the payment handler gave for it.
 */
data class UserPaymentProfileBodyDto(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("project_id") val projectId: Int = 0,
    @SerializedName("payment_handler") val paymentHandler: String = "",
    @SerializedName("payment_method_nonce") val paymentMethodNonce: String = "",
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("device_data") val deviceData: String? = null,
)
