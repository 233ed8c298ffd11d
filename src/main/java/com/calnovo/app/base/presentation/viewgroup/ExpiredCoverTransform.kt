/*
 * A Glide bitmap transformation that redraws a cover desaturated and at half opacity onto a pooled
 * bitmap of the same size. Its fixed ID feeds the disk cache key and, with equals and hashCode,
 * makes all instances count as one transformation for Glide's caches.
 */
package com.calnovo.app.base.presentation.viewgroup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Shows the cover of an issue whose reading checkout has expired in grey, faded, so the library
 * tells it from the covers that can be read.
 */
class ExpiredCoverTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output takes the source's size, and pool.get hands it back cleared to transparent,
        // so the half-alpha draw leaves the cover see-through.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            // Saturation 0 maps every colour to its grey level, and alpha 128 of 255 draws the
            // result about half opaque.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            alpha = FADED_ALPHA
        }
        Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Writing the ID keeps cached transformed covers apart from the plain ones made from the
        // same source.
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ExpiredCoverTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.calnovo.app.base.presentation.viewgroup.ExpiredCoverTransform"
        const val FADED_ALPHA = 128
    }
}
