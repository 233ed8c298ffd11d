package app.product.model

import com.google.gson.annotations.SerializedName

/** The device as the identity and device-limit services record it. */
data class ProductDetails(
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("client_type") val clientType: String,
)
