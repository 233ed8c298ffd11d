/*
 * A Float DecayAnimation that passes every call through to DecayAnimationRunner.runDecay together
 * with the DecayAnimationSpec it was built with.
 */
package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

internal class FloatDecayAnimation(private val decayAnimationSpec: DecayAnimationSpec<Float>) :
    DecayAnimation<Float, AnimationVector1D> {

    /**
     * Only delegates; runDecayWithVelocity stays public so callers holding this concrete type can
     * call it directly.
     */
    override suspend fun runDecay(
        animationScope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        return runDecayWithVelocity(
            animationScope,
            initialValue,
            initialVelocity,
            onFrame
        )
    }

    suspend fun runDecayWithVelocity(
        animationScope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        // The AnimationState starts at 0f, not at initialValue, with the given velocity;
        // initialValue is passed to the runner as a separate argument.
        return DecayAnimationRunner.runDecay(
            animationScope,
            initialValue,
            AnimationState(initialValue = 0f, initialVelocity = initialVelocity),
            decayAnimationSpec,
            onFrame
        )
    }
}
