package com.calnovo.services.savedarticles.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A change to a user's saved articles since a date; an unknown action comes as null. */
data class SavedArticleEventDto(
    @SerializedName("action") val action: Action? = null,
    @SerializedName("article") val article: SavedArticleDto,
    @SerializedName("created_at") val createdAt: Date? = null,
) {
    enum class Action {
        @SerializedName("user_article_created") UserArticleCreated,
        @SerializedName("user_article_removed") UserArticleRemoved,
    }
}
