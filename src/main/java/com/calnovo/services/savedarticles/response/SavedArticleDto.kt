package com.calnovo.services.savedarticles.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/** An article a user saved: the entry's id and the article (content) it points at. */
data class SavedArticleDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("content_id") val contentId: String,
    @SerializedName("created_at") val createdAt: Date? = null,
)
