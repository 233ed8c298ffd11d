package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * The user's preferences, as one encoded string.
 */
data class PreferencesDto(
    @SerializedName("preferences") val preferences: String = "",
)
