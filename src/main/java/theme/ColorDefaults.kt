/*
 * Defines one default SurfaceColors pair, made of the surface color and that color at 40% alpha,
 * and a composition local whose default is that pair; two getters expose both.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.compositionLocalOf

private val LocalColors = compositionLocalOf { defaultColors }

private val surfaceColor = Color(0xFF4286F4)

private val defaultColors = SurfaceColors(
    surfaceColor,
    surfaceColor.copy(alpha = 0.4F)
)

fun getDefaultColors() = defaultColors

fun getLocalColors() = LocalColors
