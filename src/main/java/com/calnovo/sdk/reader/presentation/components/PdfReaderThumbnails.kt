/*
 * Draws the PDF reader's page-thumbnail strip as a bottom sheet that can be dragged between a
 * collapsed state, where only its handle shows, and an expanded state. It draws nothing unless the
 * view model asks for thumbnails and holds both a reader state and a thumbnail list. The sheet's
 * settled state is written back to the view model, so a later composition starts from it. Inside,
 * a horizontal lazy row shows one cell per reader page, single or paired. It keeps the current
 * page centred through scrollToItemCentered and passes taps to the view model.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.calnovo.sdk.R
import com.calnovo.sdk.reader.domain.model.ThumbnailItem
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.CalnovoTheme
import com.veltazo.pdf.PdfReaderState
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PdfReaderThumbnails(viewModel: PdfReaderViewModel) {
    // Returning here drops every remembered value below, so when the sheet is shown again it
    // rebuilds from viewModel.thumbnailsExpanded.
    if (!viewModel.showThumbnails) return

    val readerState: PdfReaderState = viewModel.readerState ?: return
    val thumbnails = viewModel.thumbnails ?: return

    val currentPage = readerState.listState.currentPage
    val handleHeight = 32.dp
    // Swipeable anchors are in pixels, so the handle height is converted with the current density.
    val handleHeightPx = with(LocalDensity.current) { handleHeight.toPx() }
    // Measured sheet height in pixels; it stays 0 until the first layout pass reports a size.
    var bottomSheetHeight by remember { mutableStateOf(0f) }
    // The initial value is only read when this state is first created; after that, dragging drives
    // it.
    val swipeableState = rememberSwipeableState(
        if (viewModel.thumbnailsExpanded) BottomSheetValue.Expanded else BottomSheetValue.Collapsed
    )
    val isExpanded = swipeableState.currentValue == BottomSheetValue.Expanded
    // Keyed on the settled value, so the view model is updated once per change and not on every
    // drag frame.
    LaunchedEffect(isExpanded) {
        viewModel.thumbnailsExpanded = isExpanded
    }

    Column(
        modifier = Modifier
            .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
            .background(ReaderColors.current.background)
            .then(
                // Anchors are only known once the sheet has been measured
                if (bottomSheetHeight != 0f) {
                    // The collapsed anchor is the sheet height minus the handle height, and the
                    // expanded anchor is 0. Swiping is turned off until onGloballyPositioned has
                    // stored a non-zero height, because before that the anchors would be
                    // meaningless.
                    Modifier.swipeable(
                        state = swipeableState,
                        anchors = mapOf(
                            bottomSheetHeight - handleHeightPx to BottomSheetValue.Collapsed,
                            0f to BottomSheetValue.Expanded
                        ),
                        orientation = Orientation.Vertical,
                        resistance = null
                    )
                } else {
                    Modifier
                }
            )
            .onGloballyPositioned { bottomSheetHeight = it.size.height.toFloat() }
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(handleHeight)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_pdf_pages_handle),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Box {
            // Starting at currentPage puts the row near the right page before the centring effect
            // runs.
            val thumbnailsState = rememberLazyListState(currentPage)
            // Makes the first centring jump instantly; later page changes animate.
            var isFirstScroll by remember { mutableStateOf(true) }
            // Runs again each time the reader's current page changes.
            LaunchedEffect(currentPage) {
                scrollToItemCentered(
                    thumbnailsState,
                    currentPage,
                    animate = !isFirstScroll
                )
                // Set only after the first scroll has finished, so that scroll is never animated.
                isFirstScroll = false
            }

            // Forcing left-to-right means only reverseLayout, taken from
            // readerState.isRightToLeft, decides the direction, whatever the device locale.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = thumbnailsState,
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                    reverseLayout = readerState.isRightToLeft,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // In single-page mode, position indexes thumbnails directly. In two-page mode,
                    // each position covers thumbnails position*2-1 and position*2. Position 0
                    // gives -1 (null through getOrNull) and 0, so the first spread has one page;
                    // position 2 gives 3 and 4.
                    items(readerState.pageCount) { position ->
                        if (readerState.isTwoPage.not()) {
                            // Single Page Layout
                            PdfReaderThumbnailsSinglePage(
                                thumbnail = thumbnails[position],
                                isSelected = (position == currentPage),
                                onClick = { viewModel.onThumbnailClick(position) }
                            )
                        } else {
                            // Double Page Layout
                            val pair = readerState.pairFor(
                                thumbnails.getOrNull(position * 2 - 1),
                                thumbnails.getOrNull(position * 2)
                            )
                            // A spread counts as selected when its position equals currentPage,
                            // the same rule as for single pages.
                            PdfReaderThumbnailsDoublePage(
                                pair.first,
                                pair.second,
                                position == currentPage,
                                { viewModel.onThumbnailClick(position) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Scrolls so that item index sits in the middle of the viewport if it is already laid out;
 * otherwise it falls back to bringing it to the start of the list.
 */
private suspend fun scrollToItemCentered(
    state: LazyListState,
    index: Int,
    animate: Boolean
) {
    val item = state.layoutInfo.visibleItemsInfo
        .firstOrNull { it.index == index }

    if (item != null) {
        // Example: a viewport from 0 to 1080 has its centre at 540. An item at offset 700 with
        // size 120 has its centre at 760, so delta is 220 and the list scrolls forward by 220px.
        val viewportCenter =
            (state.layoutInfo.viewportStartOffset +
                    state.layoutInfo.viewportEndOffset) / 2

        val itemCenter = item.offset + item.size / 2
        val delta = itemCenter - viewportCenter

        if (animate) {
            state.animateScrollBy(delta.toFloat())
        } else {
            state.scrollBy(delta.toFloat())
        }
    } else {
        // Item not composed yet
        if (animate) state.animateScrollToItem(index)
        else state.scrollToItem(index)
    }
}

/**
 * Shows a two-page spread at twice the single-thumbnail width. The two slots share the width
 * equally, and one click target covers both, under a single folio label.
 */
@Composable
private fun PdfReaderThumbnailsDoublePage(
    thumbnail1: ThumbnailItem?,
    thumbnail2: ThumbnailItem?,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val width = dimensionResource(R.dimen.zsdk_bookmark_thumbnail_width)
    val height = dimensionResource(R.dimen.zsdk_bookmark_thumbnail_height)

    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .width(width * 2),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier
                .height(height)
                .then(Modifier.selectedBorder(isSelected))
        ) {
            listOf(thumbnail1, thumbnail2).forEach { thumbnail ->
                val bgColor = if (thumbnail == null) Color.White else CalnovoTheme.colors.surface

                Surface(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    color = bgColor
                ) {
                    thumbnail?.let {
                        PdfReaderThumbnailImage(it)
                    }
                }
            }
        }

        // Uses a formatted two-folio label when both pages exist, the single folio when only one
        // does, and empty text otherwise.
        val text = when {
            thumbnail1 != null && thumbnail2 != null -> {
                stringResource(
                    id = R.string.zsdk_overview_folios_two_pages,
                    thumbnail1.folioNumber,
                    thumbnail2.folioNumber
                )
            }

            thumbnail1 != null -> thumbnail1.folioNumber
            thumbnail2 != null -> thumbnail2.folioNumber
            else -> ""
        }
        PdfReaderThumbnailText(text, isSelected)
    }
}

/**
 * Single-page cell: a fixed-size image surface with an optional selection border above its folio
 * label.
 */
@Composable
private fun PdfReaderThumbnailsSinglePage(
    thumbnail: ThumbnailItem,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val width = dimensionResource(R.dimen.bottom_sheet_thumbnail_collapsed_width)
    val height = dimensionResource(R.dimen.bottom_sheet_thumbnail_collapsed_height)
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .width(width),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Surface(
            modifier = Modifier
                .height(height)
                .then(Modifier.selectedBorder(isSelected)),
            color = CalnovoTheme.colors.surface
        ) {
            PdfReaderThumbnailImage(thumbnail)
        }
        PdfReaderThumbnailText(thumbnail.folioNumber, isSelected)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PdfReaderThumbnailImage(thumbnail: ThumbnailItem) {
    // Uses the local image file if it exists and falls back to the remote URL. Because the result
    // is remembered per thumbnail, the file check is not repeated until a different thumbnail
    // arrives.
    val imageSource = remember(thumbnail) {
        thumbnail.imageFile.takeIf { it.exists() } ?: thumbnail.thumbnailUrl
    }
    GlideImage(
        model = imageSource,
        contentDescription = null
    ) {
        // Shown while Glide loads the image, or if the load fails.
        it.placeholder(R.drawable.placeholder)
    }
}

@Composable
private fun PdfReaderThumbnailText(text: String, isSelected: Boolean) {
    // The selected cell's label uses the primary colour; the others use the secondary colour.
    Text(
        text = text,
        style = CalnovoTheme.typography.caption,
        color = if (isSelected) CalnovoTheme.colors.primary
        else CalnovoTheme.colors.secondary
    )
}

/**
 * composed is needed because the border colour reads CalnovoTheme, which is only available during
 * composition. The 2dp border is white on dark themes and black on light ones, so it stays
 * visible.
 */
private fun Modifier.selectedBorder(isSelected: Boolean): Modifier {
    return composed {
        if (isSelected) {
            val color = if (CalnovoTheme.colors.isDark) Color.White else Color.Black
            this.then(Modifier.border(2.dp, color))
        } else {
            this
        }
    }
}
