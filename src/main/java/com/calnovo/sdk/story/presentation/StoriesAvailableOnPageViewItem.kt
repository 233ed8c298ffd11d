package com.calnovo.sdk.story.presentation

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * A story printed on the current PDF page, offered when switching that page to text.
 *
 * @property thumbnailPath the thumbnail downloaded with the story, if any
 */
@Parcelize
data class StoriesAvailableOnPageViewItem(
    val id: Int,
    val title: String?,
    val intro: String,
    val thumbnailUrl: String?,
    val thumbnailPath: File?,
    var isSelected: Boolean,
    val pageRange: String?
) : Parcelable {

    val storyId: Int get() = id

    val localThumbnail: File? get() = thumbnailPath
}
