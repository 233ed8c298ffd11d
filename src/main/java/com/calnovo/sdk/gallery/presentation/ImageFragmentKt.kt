/*
 * Holds the minimum zoom and argument key shared with ImageFragment, plus the factory the pager
 * adapter uses to build a fragment carrying one GalleryImage.
 */
@file:JvmName("ImageFragmentKt")

package com.calnovo.sdk.gallery.presentation

import android.os.Bundle
import com.calnovo.sdk.gallery.presentation.model.GalleryImage

internal const val MIN_SCALE = 0.9f

internal const val EXTRA_GALLERY_IMAGE = "EXTRA_GALLERY_IMAGE"

fun newInstanceOfImageFragment(galleryImage: GalleryImage): ImageFragment {
    return ImageFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                EXTRA_GALLERY_IMAGE,
                galleryImage
            )
        }
    }
}
