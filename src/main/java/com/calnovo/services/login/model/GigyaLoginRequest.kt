package com.calnovo.services.login.model

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

/** Signs a user in with a Gigya (SAP Customer Data Cloud) session. */
data class GigyaLoginRequest(
    @SerializedName("uid") val uid: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("signature_timestamp") val signatureTimestamp: String,
    @SerializedName("device") val device: ProductDetails? = null,
)
