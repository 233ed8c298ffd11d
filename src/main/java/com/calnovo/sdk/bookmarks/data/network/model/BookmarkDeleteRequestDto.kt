package com.calnovo.sdk.bookmarks.data.network.model

import com.google.gson.annotations.SerializedName

/** Names a bookmark to delete. */
data class BookmarkDeleteRequestDto(
    @SerializedName("uuid") val uuid: String
)
