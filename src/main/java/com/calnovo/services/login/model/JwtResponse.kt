package com.calnovo.services.login.model

import com.google.gson.annotations.SerializedName

/** The user token the identity service issues on sign-in. */
data class JwtResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user_id") val userId: Long = 0L,
)
