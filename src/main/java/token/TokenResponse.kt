package token

import com.google.gson.annotations.SerializedName

/** The identity service's answer to a token request (OAuth client credentials, JWT renewal or sign-in). */
data class TokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user_id") val userId: String? = null,
)
