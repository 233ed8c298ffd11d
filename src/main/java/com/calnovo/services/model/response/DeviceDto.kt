package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * An account registered for a device (its push token).
 */
data class DeviceDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("device_token") val deviceToken: String = "",
    @SerializedName("email") val email: String? = null,
)
