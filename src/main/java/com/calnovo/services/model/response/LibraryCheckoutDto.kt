package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * A lending (checkout) of an issue.
 */
data class LibraryCheckoutDto(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("archived") val archived: Int = 0,
    @SerializedName("checked_out") val isCheckedOut: Boolean? = null,
)
