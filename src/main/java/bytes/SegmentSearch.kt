package bytes

import okio.SegmentedByteString

/** Returns the index of the segment in `this` that holds the byte at [limit]. */
internal fun SegmentedByteString.segment(limit: Int): Int {
    // A miss becomes its insertion point, since inv() of -(p) - 1 is p; for example, -3 gives 2.
    val index = directory.binarySearch(limit + 1, 0, segments.size)
    return if (index < 0) index.inv() else index
}

/** Binary search from [fromIndex] until [toIndex]; returns `-(insertion point) - 1` when [value] is missing. */
internal fun IntArray.binarySearch(
    value: Int,
    fromIndex: Int,
    toIndex: Int
): Int {
    var left = fromIndex
    var right = toIndex - 1

    while (left <= right) {
        // ushr keeps the midpoint non-negative even if left + right overflows Int.
        val mid = (left + right).ushr(1)
        val midVal = this[mid]

        when {
            midVal < value -> left = mid + 1
            midVal > value -> right = mid - 1
            else -> return mid
        }
    }
    // At this point left is the insertion point.
    return -left - 1
}
