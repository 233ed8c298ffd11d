package com.calnovo.styles

import androidx.compose.runtime.staticCompositionLocalOf
import c0.a_2
import c0.g_2
import j2.h_2

/**
 * Every field has a default; large alone passes 0 where the rest pass 2 or 4.
 */
data class Shapes(
    val small: a_2 = g_2.c(h_2.k(2)),
    val medium: a_2 = g_2.c(h_2.k(4)),
    val large: a_2 = g_2.c(h_2.k(0)),
    val card: a_2 = g_2.c(h_2.k(2))
) {
    /** Images inside cards take the card's corners. */
    val image get() = card

    /** Loading placeholders take the small corners. */
    val shimmer get() = small
}

/**
 * The default Shapes() means reading this outside a theme still works.
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }

fun Shapes.toMaterialShapes() = androidx.compose.material.Shapes(
    small = small,
    medium = medium,
    large = large
)
