package com.calnovo.services.savedarticles.request

import com.google.gson.annotations.SerializedName

/** Saves an article (contentId) for a user under the id the app chose for the entry. */
data class CreateUserSavedArticleRequest(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("content_id") val contentId: String,
)
