/*
 * Shows the PDF reader screen as a full-size box on the theme background. When the view model has
 * a readerState, the box holds a PdfReader for it; until then it holds a centered spinner. In both
 * cases the top bar is overlaid at the top-start and the bottom content at the bottom-center, and
 * link events from the reader go to viewModel.onClick.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoTheme

import com.veltazo.pdf.PdfReader

@Composable
internal fun PdfReaderContent(
    viewModel: PdfReaderViewModel,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CalnovoTheme.colors.background),
    ) {
        // CompositionLocalProvider returns Unit, so the run branch shows the spinner only while
        // readerState is null.
        viewModel.readerState?.let { state ->
            // Pages are always laid out left to right, whatever the app's layout direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                PdfReader(
                    readerState = state,
                    onOffsetChanged = { _, link -> viewModel.onClick(link) },
                )
            }
        } ?: run {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // Declared after the reader, so the bars are drawn on top of it within the Box.
        PdfReaderTopBar(
            viewModel = viewModel,
            onBack = onBack,
            modifier = Modifier.align(Alignment.TopStart),
        )

        PdfReaderBottomContent(
            viewModel = viewModel,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}
