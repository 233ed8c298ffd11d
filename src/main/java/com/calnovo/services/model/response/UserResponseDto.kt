package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A user of the identity service.
 */
data class UserResponseDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("remote_identifier") val remoteIdentifier: String? = null,
)
