package theme

import a1.j0_2
import k0.t_2

private val LocalColors = t_2.c { defaultColors }

private val surfaceColor = j0_2.c(0xFF4286F4)

/**
 * The second entry is surfaceColor at 40% alpha.
 */
private val defaultColors = SurfaceColors(
    surfaceColor,
    surfaceColor.copy(alpha = 0.4F)
)

/**
 * Both accessors hand out the same file-level instances.
 */
fun getDefaultColors() = defaultColors

fun getLocalColors() = LocalColors
