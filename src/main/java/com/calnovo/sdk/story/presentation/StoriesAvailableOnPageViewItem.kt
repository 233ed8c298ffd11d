package com.calnovo.sdk.story.presentation

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * A story that starts on a PDF page, as the chooser of stories lists it: the downloaded thumbnail
 * is shown when present, otherwise the one online.
 */
@Parcelize
data class StoriesAvailableOnPageViewItem(
    val storyId: Int,
    val title: String,
    val intro: String,
    val thumbnailUrl: String?,
    val localThumbnail: File?,
    var isSelected: Boolean,
    val pageRange: String
) : Parcelable
