package com.calnovo.sdk.base.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import g.a_2

fun Context.tintIcon(@DrawableRes iconRes: Int, @ColorRes colorRes: Int): Drawable? {
    var icon: Drawable? = a_2.b(this, iconRes)
    icon?.run {
        icon = androidx.core.graphics.drawable.a_2.r(this)
        @Suppress("TooGenericExceptionCaught")
        val color = try {
            androidx.core.content.a_2.c(this@tintIcon, colorRes)
        } catch (ignored: Resources.NotFoundException) {
            // If colorRes does not resolve, its own value is used as the color int.
            colorRes
        }
        androidx.core.graphics.drawable.a_2.n(mutate(), color)
    }
    // Null when the first call yields null; no tint is applied then.
    return icon
}
