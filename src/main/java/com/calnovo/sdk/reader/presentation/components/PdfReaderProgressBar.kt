/*
 * Draws a 2dp strip with two animated bars stacked on each other: a half-transparent download bar
 * and a solid reading bar. Nothing is drawn until the view model has a readerState. Reading
 * progress is the furthest page reached divided by the page count, so maxPage 5 of 20 pages fills
 * a quarter of the strip.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.ReaderColors
import com.calnovo.styles.CalnovoTheme

@Composable
internal fun PdfReaderProgressBar(
    viewModel: PdfReaderViewModel,
) {
    // Returning early here also skips both animations until a state exists.
    val readerState = viewModel.readerState ?: return
    // Converting to float first keeps the division from truncating: 5 / 20 gives 0.25 rather than
    // 0.
    val readerProgress by animateFloatAsState(
        targetValue = (readerState.maxPage).toFloat() / readerState.pages.size,
        visibilityThreshold = 0.001f,
    )
    val downloadProgress by animateFloatAsState(
        targetValue = viewModel.downloadProgress,
        visibilityThreshold = 0.001f,
    )
    Box(
        modifier = Modifier
            .height(2.dp)
            .background(ReaderColors.current.backgroundBase),
    ) {
        // The download bar is only shown while a download is in progress.
        if (downloadProgress > MIN_PROGRESS && downloadProgress < MAX_PROGRESS) {
            LinearProgressIndicator(
                progress = downloadProgress,
                modifier = Modifier.fillMaxSize(),
                color = CalnovoTheme.colors.borderPrimary.copy(alpha = 0.5f),
                backgroundColor = Color.Transparent,
            )
        }
        // Drawn after the download bar, so the reading bar covers it wherever both are filled.
        LinearProgressIndicator(
            progress = readerProgress,
            modifier = Modifier.fillMaxSize(),
            color = CalnovoTheme.colors.borderPrimary,
            backgroundColor = Color.Transparent,
        )
    }
}

/**
 * Bounds are compared strictly, so a download progress of exactly 0 or exactly 1 hides the
 * download bar.
 */
private const val MIN_PROGRESS = 0f
private const val MAX_PROGRESS = 1f
