package com.calnovo.styles

import androidx.compose.runtime.Composable

object CalnovoTheme {
    val colors: Colors
        @Composable
        get() = localColors.current

    val typography: CalnovoTypography
        @Composable
        get() = localTypography.current

    val shapes: Shapes
        @Composable
        get() = localShapes.current
}
