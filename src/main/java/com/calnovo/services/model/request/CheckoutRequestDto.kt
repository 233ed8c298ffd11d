package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/** Borrows an issue; online tells whether the reader will read it online only. */
data class CheckoutRequestDto(
    @SerializedName("publication_id") val publicationId: Int,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("online") val online: Boolean,
)
