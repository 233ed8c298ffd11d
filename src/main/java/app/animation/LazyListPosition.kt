/*
 * Works out how far an item's leading edge is from the spot a caller-supplied positioning function
 * picks for it inside the list's padded viewport.
 */
package app.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.unit.Density

internal fun Density.calculateStartOffset(
    layoutInfo: LazyListLayoutInfo,
    item: LazyListItemInfo,
    positionInLayout: (Density.(containerSize: Float, itemSize: Float) -> Float)
): Float {
    // Viewport length along the scroll axis minus the padding on both ends: a height of 1000 with
    // 50 and 50 padding gives 900.
    val containerSize = layoutInfo
        .run { mainAxisSize - beforeContentPadding - afterContentPadding }
    val position = positionInLayout(containerSize.toFloat(), item.size.toFloat())
    // Example: an item offset of 300 and a wanted position of 400 give -100.
    return item.offset - position
}

private val LazyListLayoutInfo.mainAxisSize: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
