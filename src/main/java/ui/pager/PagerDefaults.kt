package ui.pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalDensity

/**
 * Contains the default values used for [Pager].
 */
object PagerDefaults {
    /**
     * Create and remember the default [FlingBehavior] that represents the scroll curve.
     *
     * @param state The [PagerState] that controls this pager
     * @param pagerSnapDistance A way to control the snapping destination for this [Pager].
     *  By default, pages can snap with a maximum of 1 item in both directions from the current page.
     *  see [PagerSnapDistance.atMost].
     * @param lowVelocityAnimationSpec The animation spec to use for low velocity flings.
     * @param decayAnimationSpec The decay animation spec to use for decayed flings.
     * @param snapAnimationSpec The animation spec to use when snapping.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun flingBehavior(
        state: PagerState,
        pagerSnapDistance: PagerSnapDistance = PagerSnapDistance.atMost(1),
        lowVelocityAnimationSpec: AnimationSpec<Float> = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        snapAnimationSpec: AnimationSpec<Float> = spring(stiffness = 400f)
    ): SnapFlingBehavior {
        // Density is read outside remember so it can act as a key. A density change rebuilds the
        // fling behavior.
        val density = LocalDensity.current
        // The fling behavior is recreated only when a spec, the snap distance or the density
        // compares unequal. Specs that compare equal across recompositions keep the remembered
        // instance.
        return remember(
            lowVelocityAnimationSpec,
            decayAnimationSpec,
            snapAnimationSpec,
            pagerSnapDistance,
            density
        ) {
            // The same decay spec is passed both here and to SnapFlingBehavior, so the snap target
            // and the fling run on one decay curve.
            val layoutInfoProvider: SnapLayoutInfoProvider = state
                .pagerLayoutInfoProvider(pagerSnapDistance, decayAnimationSpec)
            SnapFlingBehavior(
                layoutInfoProvider,
                lowVelocityAnimationSpec,
                decayAnimationSpec,
                snapAnimationSpec,
                density
            )
        }
    }

    /**
     * Creates the nested scroll connection for a pager with the given orientation.
     *
     * @param orientation The orientation of the pager.
     */
    @ExperimentalFoundationApi
    fun nestedScrollConnection(orientation: Orientation): NestedScrollConnection {
        // Every orientation other than Horizontal gets the vertical connection.
        return if (orientation == Orientation.Horizontal) {
            horizontalNestedScrollConnection()
        } else {
            verticalNestedScrollConnection()
        }
    }
}
