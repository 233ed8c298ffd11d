package com.calnovo.app.base.presentation.util

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The width class of the window, as Material defines it: below 600 dp Compact (phones in
 * portrait), below 840 dp Medium (tablets in portrait, phones in landscape), else Expanded.
 */
enum class WindowSize {
    Compact,
    Medium,
    Expanded;

    fun isCompact(): Boolean = this == Compact

    companion object {
        fun fromWidthDp(widthDp: Int): WindowSize = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

/**
 * The width class of this activity's window; it is worked out again when the configuration
 * changes (rotation, resizing in multi-window).
 */
@Composable
fun Activity.rememberWindowSizeClass(): WindowSize {
    val configuration = LocalConfiguration.current
    return remember(configuration.screenWidthDp, this) {
        WindowSize.fromWidthDp(resources.configuration.screenWidthDp)
    }
}
