/*
 * Clamps a pager's snap target to a fixed page distance from the current page.
 */
package ui.pager

import androidx.annotation.IntRange

class FixedSnapPosition(
    @IntRange(from = 0L) private val offset: Int,
) : PagerSnapDistance {

    /**
     * With currentPage 5 and offset 2, targetPage 9 becomes 7 and 4 stays 4; velocity, minPage and
     * maxPage are not applied.
     */
    override fun calculateSnapOffset(
        currentPage: Int,
        targetPage: Int,
        velocity: Float,
        minPage: Int,
        maxPage: Int
    ): Int = targetPage.coerceIn(currentPage - offset, currentPage + offset)

    override fun equals(other: Any?): Boolean {
        if (other !is FixedSnapPosition) return false
        return offset == other.offset
    }

    override fun hashCode(): Int = offset
}
