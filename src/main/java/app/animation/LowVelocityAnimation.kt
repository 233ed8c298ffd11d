/*
 * A Float DecayAnimation that uses an AnimationSpec instead of a decay spec. It runs
 * DecayAnimationRunner.runLowVelocityDecay toward a target made from the current value and the
 * layoutInfoProvider approach offset, resolved with the stored density.
 */
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.sign

internal class LowVelocityAnimation(
    private val lowVelocityAnimationSpec: AnimationSpec<Float>,
    private val layoutInfoProvider: LayoutInfoProvider,
    private val density: Density,
) : DecayAnimation<Float, AnimationVector1D> {

    override suspend fun runDecay(
        animationScope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        return runDecayWithLowVelocity(
            animationScope,
            initialValue,
            initialVelocity,
            onFrame
        )
    }

    /**
     * Example: with initialValue -120, an approach offset of 30 and velocity -800, the target is
     * (120 + 30) * -1 = -150. A velocity of exactly 0 makes sign() return 0, so the target is 0.
     */
    suspend fun runDecayWithLowVelocity(
        animationScope: ScrollScope,
        initialValue: Float,
        initialVelocity: Float,
        onFrame: (Float) -> Unit
    ): AnimationResult<Float, AnimationVector1D> {
        // As in FloatDecayAnimation, the state starts at 0f and carries the fling velocity, while
        // initialValue is passed to the runner separately.
        val initialState = AnimationState(
            initialValue = 0f,
            initialVelocity = initialVelocity
        )

        // Target distance: current value plus the approach offset, in the direction of the velocity.
        return DecayAnimationRunner.runLowVelocityDecay(
            animationScope,
            (abs(initialValue) + layoutInfoProvider.approachOffset(density)) * sign(initialVelocity),
            initialValue,
            initialState,
            lowVelocityAnimationSpec,
            onFrame
        )
    }
}
