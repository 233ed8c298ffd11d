package ui.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.unit.Density

/**
 * Calculates where a snapped item is placed in its container.
 */
@ExperimentalFoundationApi
fun interface SnapPositionProvider {

    /**
     * Calculates an offset when the snapped item should be placed in the container.
     *
     * @receiver density of the device
     * @param containerSize size of the pager container in pixels
     * @param itemSize size of the item in pixels
     *
     * @return the offset when the snapped item should be placed
     */
    fun Density.calculatePosition(containerSize: Int, itemSize: Int): Int

    // Snaps to the start of the container, an offset of 0
    object StartSnapPosition : SnapPositionProvider {
        override fun Density.calculatePosition(containerSize: Int, itemSize: Int): Int {
            // itemSize and density are ignored. For example, a 1080 px container always gives
            // 0.
            return 0
        }
    }
}
