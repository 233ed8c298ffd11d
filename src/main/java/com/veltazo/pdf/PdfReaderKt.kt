/*
 * Shows the reader's pages in a horizontal pager driven by PdfReaderState. The pager writes its
 * measured size into the state, and taps send their position to onOffsetChanged. Each pager page
 * shows one source, or in two-page mode a pair of sources. While the composable is active, its
 * coroutine scope is handed to the state so that setCurrentPage can animate. User swiping is
 * disabled, so the page changes only through the state.
 */
package com.veltazo.pdf

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.pdf.page.PdfSinglePage
import app.pdf.spread.PdfDoublePage

@Composable
private fun EmptyPage(readerState: PdfReaderState) {
    // Zoom starts at 0 until setZoom is called, and aspectRatio rejects a non-positive ratio, so
    // nothing is drawn until then.
    if (readerState.zoom == 0f) return

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(readerState.zoom)
            .background(Color.White)
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PdfReader(
    readerState: PdfReaderState,
    modifier: Modifier = Modifier,
    pageSpacing: Dp = 10.dp,
    onOffsetChanged: (Offset, String?) -> Unit = { _, _ -> },
) {
    val scope = rememberCoroutineScope()
    // Keyed on both state and scope. On dispose the scope is cleared, so a later setCurrentPage
    // call does nothing.
    DisposableEffect(readerState, scope) {
        readerState.setScope(scope)
        onDispose {
            readerState.setScope(null)
        }
    }
    HorizontalPager(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                // Content stays empty while this size is still IntSize.Zero (see the early return
                // below).
                readerState.setOffset(it)
            }
            .pointerInput(Unit) {
                // Taps on the pager report their position with a null second argument.
                detectTapGestures(onTap = { onOffsetChanged(it, null) })
            },
        state = readerState.listState,
        beyondViewportPageCount = 1,
        pageSpacing = pageSpacing,
        userScrollEnabled = false,
        reverseLayout = readerState.isRightToLeft,
    ) { page ->
        // Pages are only laid out once the pager has been measured
        if (readerState.offset == IntSize.Zero) return@HorizontalPager

        if (!readerState.isTwoPage) {
            // In single-page mode, the pager index is used directly as the list index.
            when (val source = readerState.pages[page]) {
                is PdfSource.PdfFile -> PdfSinglePage(source, readerState, page, onOffsetChanged)
                PdfSource.Placeholder -> EmptyPage(readerState)
            }
        } else {
            // Spread n pairs list indices 2n-1 and 2n. Spread 0 gives (-1, 0), so the left side is
            // null and the first page stands alone. With 4 pages, spread 2 gives (3, 4), and index
            // 4 is null.
            val leftSource = readerState.pages.getOrNull(page * 2 - 1)
            val rightSource = readerState.pages.getOrNull(page * 2)
            // A placeholder on either side blanks the whole spread.
            if (
                leftSource is PdfSource.Placeholder ||
                rightSource is PdfSource.Placeholder
            ) {
                EmptyPage(readerState)
            } else {
                // Missing sides are passed as null.
                PdfDoublePage(
                    leftSource as? PdfSource.PdfFile,
                    rightSource as? PdfSource.PdfFile,
                    readerState, page, onOffsetChanged
                )
            }
        }
    }

}
