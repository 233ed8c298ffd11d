/*
 * Composable getters read colors, typography and shapes from their composition locals at the call
 * site, so nested providers win.
 */
package com.calnovo.styles

import androidx.compose.runtime.Composable

object CalnovoTheme {
    val colors: Colors
        @Composable
        get() = LocalColors.current

    val typography: CalnovoTypography
        @Composable
        get() = LocalTypography.current

    val shapes: Shapes
        @Composable
        get() = LocalShapes.current
}
