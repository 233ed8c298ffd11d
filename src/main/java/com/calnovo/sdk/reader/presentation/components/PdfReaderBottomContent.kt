/*
 * Slides the thumbnails, bookmark animation, progress bar and bottom bar in and out together,
 * following the view model's `showBars` flag.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel

@Composable
internal fun PdfReaderBottomContent(
	viewModel: PdfReaderViewModel,
	modifier: Modifier = Modifier,
) {
	AnimatedVisibility(
		visible = viewModel.showBars,
		modifier = modifier,
		enter = slideInVertically { it },
		exit = slideOutVertically { it },
	) {
		Column {
			// The bookmark animation is drawn after the thumbnails, so it sits centered on top of
			// them.
			Box(contentAlignment = Alignment.Center) {
				PdfReaderThumbnails(viewModel)
				PdfReaderBookmarkAnimation(viewModel)
			}
			PdfReaderProgressBar(viewModel)
			PdfReaderBottomBar(viewModel)
		}
	}
}
