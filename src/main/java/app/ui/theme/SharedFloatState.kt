package app.ui.theme

import k0.g1_2
import k0.t_2

val floatState: g1_2<Float> = t_2.c(null, OneFloatProvider, 1, null)

/**
 * Always returns 1f; handed to t_2.c when floatState is built.
 */
internal object OneFloatProvider : Function0<Float> {
    override fun invoke(): Float = 1f
}
