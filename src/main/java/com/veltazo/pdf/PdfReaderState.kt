/*
 * Holds the reader's shared state: the page list, layout flags, pager state, measured size, zoom
 * and the scope used for animated page changes. In two-page mode, pager indices count spreads, and
 * spread n covers list indices 2n-1 and 2n. Zoom and size are snapshot state, so readers recompose
 * when they change. The scope is a plain field set and cleared by PdfReader.
 */
package com.veltazo.pdf

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

@OptIn(ExperimentalFoundationApi::class)
class PdfReaderState(
    private val initialPage: Int,
    val pages: SnapshotStateList<PdfSource>,
    val isTwoPage: Boolean,
    val isRightToLeft: Boolean,
) {
    /**
     * Maps the list index to its spread: initialPage 3 gives (3+1)/2 = 2, the spread holding 3 and
     * 4. The count lambda rereads pageCount, so list changes are picked up.
     */
    val listState = PagerState(
        currentPage = if (isTwoPage) (initialPage + 1) / 2 else initialPage
    ) { pageCount }

    private var offsetState by mutableStateOf(IntSize.Zero)
    private var zoomState by mutableStateOf(0f)
    /**
     * Not snapshot state, so changing it triggers no recomposition.
     */
    private var scopeState: CoroutineScope? = null

    val pageCount: Int get() {
        // 5 pages gives 5/2+1 = 3 spreads: (-1,0), (1,2), (3,4).
        return if (isTwoPage) pages.size / 2 + 1 else pages.size
    }

    val zoom get():Float = zoomState
    val firstVisiblePage get():Int = listState.currentPage
    val offset get(): IntSize = offsetState

    /**
     * The left list index of the current spread, clamped to 0 for spread 0. For example, spread 2
     * gives 3.
     */
    private val maxPageState by derivedStateOf {
        if (isTwoPage) {
            max(firstVisiblePage * 2 - 1, 0)
        } else {
            firstVisiblePage
        }
    }

    val maxPage: Int get() {
        return maxPageState
    }

    val scope get() = scopeState

    /**
     * Swaps the pair when reading right to left.
     */
    fun <T> pairFor(left: T, right: T): Pair<T, T> =
        if (!isRightToLeft) left to right
        else right to left
    fun setCurrentPage(page: Int) {
        // Does nothing while no scope is set. The page is a pager index, which is a spread index
        // in two-page mode.
        scopeState?.launch {
            listState.animateScrollToPage(page)
        }
    }

    fun setZoom(value: Float) {
        zoomState = value
    }

    fun setOffset(value: IntSize) {
        offsetState = value
    }

    fun setScope(scope: CoroutineScope?) {
        scopeState = scope
    }

}
