package com.calnovo.styles

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * Feeds the same colors, typography and shapes to MaterialTheme, so Material components match the
 * Calnovo locals.
 */
@Composable
fun CalnovoTheme(
    colors: Colors = rememberColorsFromXml(),
    typography: CalnovoTypography = CalnovoTypography.defaultTypography,
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit,
) {
    // Keep one instance across recompositions and refresh its values from the given colors
    val rememberedColors = remember {
        colors.copy()
    }.also { it.copyColors(colors) }

    // The same remembered instance is provided on every pass. LocalContentColor takes primaryText
    // as read during this recomposition.
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalContentColor provides rememberedColors.primaryText,
        content = { MaterialTheme(rememberedColors.toMaterialColors(), typography.toMaterialTypography(), shapes.toMaterialShapes(), content) }
    )
}
