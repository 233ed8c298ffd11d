/*
 * Wraps Compose content in CalnovoTheme for a fragment's new ComposeView, an activity, or an
 * existing ComposeView. When no palette is passed, the palette is built from XML resources inside
 * composition.
 */
package com.calnovo.styles

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

fun Fragment.createComposeViewWithCalnovoTheme(
    colors: Colors? = null,
    content: @Composable () -> Unit,
): ComposeView {
    return ComposeView(requireContext()).apply {
        setContentWithCalnovoTheme(colors, content)
    }
}

fun ComponentActivity.setContentWithCalnovoTheme(
    colors: Colors? = null,
    content: @Composable () -> Unit,
) {
    setContent {
        // The lambda captures colors, so a non-null palette stays fixed, while null falls back to
        // the theme-keyed XML palette.
        val themeColors = colors ?: rememberColorsFromXml()
        CalnovoTheme(themeColors, content = content)
    }
}

fun ComposeView.setContentWithCalnovoTheme(
    colors: Colors? = null,
    content: @Composable () -> Unit,
) {
    setContent {
        val themeColors = colors ?: rememberColorsFromXml()
        CalnovoTheme(themeColors, content = content)
    }
}
