package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A client token for the Braintree drop-in.
 */
data class BraintreeTokenDto(
    @SerializedName("token") val token: String = "",
)
