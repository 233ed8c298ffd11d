package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Readies a list for a load: a running fling stops, so the loading row that the adapter adds is
 * not scrolled into a second load, and a list without items goes back to its top.
 */
fun RecyclerView.prepareForLoading() {
    stopScroll()
    if ((adapter?.itemCount ?: 0) == 0) scrollToPosition(0)
}
