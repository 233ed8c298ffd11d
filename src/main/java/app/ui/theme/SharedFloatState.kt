package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val floatState: ProvidableCompositionLocal<Float> = compositionLocalOf(defaultFactory = OneFloatProvider)

/**
 * Always returns 1f; handed to compositionLocalOf when floatState is built.
 */
internal object OneFloatProvider : Function0<Float> {
    override fun invoke(): Float = 1f
}
