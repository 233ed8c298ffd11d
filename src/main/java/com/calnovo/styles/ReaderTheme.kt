package com.calnovo.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun ReaderTheme(
    colors: ReaderColors,
    typography: CalnovoTypography = CalnovoTypography.defaultTypography,
    shapes: Shapes = Shapes(),
    content: @Composable () -> Unit
) {
    // One instance is kept across recompositions and refreshed from colors each time. The inner
    // CalnovoTheme gets colors.colors directly.
    val rememberedColors = remember { colors.copy() }.also { it.copyFrom(colors) }

    CompositionLocalProvider(
        LocalReaderColors provides rememberedColors
    ) {
        CalnovoTheme(
            colors = colors.colors,
            typography = typography,
            shapes = shapes,
            content = content
        )
    }
}
