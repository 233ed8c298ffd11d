package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Moves what otherUserId owns (a guest's purchases) to userId.
 */
data class MergeUserRequestDto(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("other_user_id") val otherUserId: Long = 0L,
    @SerializedName("merge_type") val mergeType: Int = 0,
)
