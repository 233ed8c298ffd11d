package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * What the web sign-in page hands back when a user signs in.
 */
data class ExternalAuthResponseDto(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("external_app_id") val externalAppId: String = "",
    @SerializedName("external_handler") val externalHandler: String = "",
    @SerializedName("callback") val callback: String? = null,
)
