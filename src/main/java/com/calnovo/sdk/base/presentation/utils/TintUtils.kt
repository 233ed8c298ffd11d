/*
 * Loads a drawable and tints it with a color resource, returning null when the drawable cannot be
 * loaded.
 */
package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.tintIcon(@DrawableRes iconRes: Int, @ColorRes colorRes: Int): Drawable? {
    var icon: Drawable? = AppCompatResources.getDrawable(this, iconRes)
    icon?.run {
        icon = androidx.core.graphics.drawable.DrawableCompat.wrap(this)
        @Suppress("TooGenericExceptionCaught")
        val color = try {
            androidx.core.content.ContextCompat.getColor(this@tintIcon, colorRes)
        } catch (ignored: Resources.NotFoundException) {
            colorRes
        }
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        androidx.core.graphics.drawable.DrawableCompat.setTint(mutate(), color)
    }
    return icon
}
