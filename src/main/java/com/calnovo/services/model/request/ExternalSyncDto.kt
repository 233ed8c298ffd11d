package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Asks the backend to sync what a user signed in through a fulfillment house holds there: the
 * account (email and the token it knows the user by) and the device.
 */
data class ExternalSyncDto(
    @SerializedName("email") val email: String = "",
    @SerializedName("auth_token") val authToken: String = "",
    @SerializedName("device_identifier_value") val deviceIdentifierValue: String = "",
    @SerializedName("device_identifier") val deviceIdentifier: String = "",
)
