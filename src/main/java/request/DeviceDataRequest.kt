package request

import com.google.gson.annotations.SerializedName

/**
 * The device that asks the web sign-in page to sign in, handed to the page when it has loaded.
 */
data class DeviceDataRequest(
    @SerializedName("type") val deviceData: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("application_id") val applicationId: Int,
)
