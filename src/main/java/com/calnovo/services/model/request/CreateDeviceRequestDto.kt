package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Registers a device (by its push token) for an account.
 */
data class CreateDeviceRequestDto(
    @SerializedName("device_token") val deviceToken: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("sdk_version") val sdkVersion: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("status") val status: Int = 0,
)
