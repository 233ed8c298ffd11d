/*
 * Parcelable value holding one image's name, main URL and optional portrait and landscape URLs.
 */
package com.calnovo.sdk.gallery.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryImage(
    val imageName: String,
    val imageUrl: String,
    val portraitUrl: String?,
    val landscapeUrl: String?
) : Parcelable
