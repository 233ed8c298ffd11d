package app.animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/**
 * Holds a value together with the animation state it belongs to.
 */
internal class AnimationResult<T, V : AnimationVector> constructor(
    val value: T,
    val currentAnimationState: AnimationState<T, V>
)
