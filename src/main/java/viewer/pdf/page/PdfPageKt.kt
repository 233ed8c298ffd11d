/*
 * Draws one PDF page as a full-width bitmap that takes tap and zoom gestures, with a thumbnail
 * stacked over it while zoom is above 1. PdfPage centers both layers in a Box and resets zoom once
 * the page is no longer the current page of the list.
 */
package viewer.pdf.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import viewer.pdf.zoom.pdfPointerInput

@Composable
fun PdfEntirePage(state: PdfPageState) {
	val bitmap = state.bitmap
	val zoomState = state.getZoomState()
	if (bitmap != null) {
		Image(
			bitmap = bitmap.asImageBitmap(),
			contentDescription = null,
			modifier = Modifier
				.fillMaxWidth()
				.pdfPointerInput(zoomState, onTap = state::handleClick),
			contentScale = ContentScale.FillWidth
		)
		// Width-to-height ratio is taken from the first rendered bitmap
		if (state.pageInfo.zoom == 0f) {
			// A 600 by 800 bitmap passes 0.75, and this happens only while the stored zoom is
			// still 0.
			state.pageInfo.setZoom(bitmap.width.toFloat() / bitmap.height)
		}
	}
}

@Composable
fun PdfPage(state: PdfPageState, index: Int) {
	Box(contentAlignment = Alignment.Center) {
		PdfEntirePage(state)
		PdfZoomedPage(state)
	}
	val isCurrent = index == state.pageInfo.listState.currentPage
	// Zoom is reset once the page is no longer the current one
	LaunchedEffect(isCurrent) {
		if (!isCurrent) {
			state.getZoomState().setInitial()
		}
	}
}

@Composable
fun PdfZoomedPage(state: PdfPageState) {
	val zoomState = state.getZoomState()
	// At zoom 1 or below nothing is drawn and no effect is registered, so only the full page
	// shows.
	if (zoomState.zoom <= 1f) return

	// When isZooming changes or this leaves composition, the job captured here is cancelled and
	// release drops the thumbnail and text layer.
	DisposableEffect(zoomState.isZooming) {
		val job = state.job
		onDispose {
			job?.cancel()
			state.release()
		}
	}
	val thumbnail = state.thumbnail
	if (thumbnail != null) {
		Image(
			bitmap = thumbnail.asImageBitmap(),
			contentDescription = null,
			contentScale = ContentScale.FillWidth
		)
	}
}
