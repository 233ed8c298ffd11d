/*
 * Defines the app's corner shapes, provides them through LocalShapes with Shapes() as the
 * fallback, and maps three of them onto Material's Shapes.
 */
package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(2.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp),
    val card: CornerBasedShape = RoundedCornerShape(2.dp)
) {
    /** Images inside cards take the card's corners. */
    val image get() = card

    /** Loading placeholders take the small corners. */
    val shimmer get() = small
}

/**
 * Unlike LocalColors, this local has a default, so reading it with no theme above gives Shapes().
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }

/**
 * card has no Material slot, so it is not passed on.
 */
fun Shapes.toMaterialShapes() = androidx.compose.material.Shapes(
    small = small,
    medium = medium,
    large = large
)
