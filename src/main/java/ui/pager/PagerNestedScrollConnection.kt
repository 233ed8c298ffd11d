package ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * This connection adjusts the deltas coming from the child to consume the scroll according to the
 * scroll direction and to ignore the opposite orientation deltas.
 */
@ExperimentalFoundationApi
private class PagerNestedScrollConnection(
    private val orientation: Orientation
) : NestedScrollConnection {
    /**
     * All leftover fling velocity on the pager axis is claimed, so parents get none on it.
     * Cross-axis velocity is passed on.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return available.projectOnOrientation(orientation)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Leftovers from other sources return Offset.Zero and go to the parent untouched.
        return if (source == NestedScrollSource.Drag) {
            // only drag deltas are consumed
            available.projectOnOrientation(orientation)
        } else {
            Offset.Zero
        }
    }

    /**
     * Zeroes the cross-axis component. For example, vertical (3, 8) becomes (0, 8).
     */
    fun Offset.projectOnOrientation(orientation: Orientation): Offset {
        return if (orientation == Orientation.Vertical) {
            copy(x = 0f)
        } else {
            copy(y = 0f)
        }
    }

    fun Velocity.projectOnOrientation(orientation: Orientation): Velocity {
        return if (orientation == Orientation.Vertical) {
            copy(x = 0f)
        } else {
            copy(y = 0f)
        }
    }
}
