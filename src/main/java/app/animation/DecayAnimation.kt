package app.animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Common contract for decay strategies; each returns the reached value together with the animation
 * state it ended in.
 */
internal interface DecayAnimation<T, V : AnimationVector> {
    /**
     * Runs the animation in [animationScope] starting from [initialValue] and [initialVelocity],
     * calling [onFrame] while it runs.
     */

    suspend fun runDecay(
        animationScope: ScrollScope,
        initialValue: T,
        initialVelocity: T,
        onFrame: (T) -> Unit
    ): AnimationResult<T, V>
}
