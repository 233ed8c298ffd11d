package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default Shapes() means reading this outside a theme still works.
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }

fun Shapes.toMaterialShapes() = androidx.compose.material.Shapes(
    small = small,
    medium = medium,
    large = large
)
