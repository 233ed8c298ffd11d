/*
 * Data-binding adapters that turn UnlockModuleVM's color resource ids into real colors. They apply
 * "backgroundColor" to a CardView and "foregroundColor" to an ImageView or TextView, and data
 * binding picks the adapter by the view's type.
 */
package com.calnovo.sdk.article.presentation.viewmodel

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object UnlockModuleViewBinding {
    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun CardView.setCardBackgroundColor(backgroundRes: Int) {
        // An id of 0 is skipped, because ContextCompat.getColor would throw
        // Resources.NotFoundException for it. Each adapter below keeps the same guard.
        if (backgroundRes != 0) {
            setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    backgroundRes
                )
            )
        }
    }

    @JvmStatic
    @BindingAdapter("foregroundColor")
    fun ImageView.setForegroundColor(foregroundRes: Int) {
        if (foregroundRes != 0) {
            val color = ContextCompat.getColor(context, foregroundRes)
            // BlendModeColorFilter needs API 29 (Q), so older devices use the PorterDuff overload.
            // SRC_ATOP in both paths tints only the drawable's non-transparent pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("foregroundColor")
    fun TextView.setTextColor(foregroundRes: Int) {
        if (foregroundRes != 0) {
            setTextColor(ContextCompat.getColor(context, foregroundRes))
        }
    }
}
