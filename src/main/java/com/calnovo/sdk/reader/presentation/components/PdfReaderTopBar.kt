/*
 * Shows the PDF reader's top app bar only while the view model's showBars flag is true, sliding it
 * in and out from above. The title text comes from viewModel.toolbarTitle. The back icon calls the
 * onBack callback. The single action icon forwards to viewModel.navigateToHowToNavigate.
 */
package com.calnovo.sdk.reader.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.calnovo.sdk.reader.presentation.PdfReaderViewModel
import com.calnovo.styles.CalnovoTheme
import com.calnovo.styles.ReaderColors

@Composable
fun PdfReaderTopBar(viewModel: PdfReaderViewModel, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The slide lambdas return minus the full height, so the bar enters from and exits to just
    // above its own top edge.
    AnimatedVisibility(
        visible = viewModel.showBars,
        modifier = modifier,
        enter = slideInVertically { -it },
        exit = slideOutVertically { -it }
    ) {
        TopAppBar(
            title = {
                Text(viewModel.toolbarTitle, style = CalnovoTheme.typography.titleLarge)
            },
            navigationIcon = {
                IconButton(onBack) {
                    Icon(painter = rememberVectorPainter(VectorImageBackHeader), contentDescription = null)
                }
            },
            actions = {
                IconButton({ viewModel.navigateToHowToNavigate() }) {
                    // Unlike the back icon, this icon is tinted with the theme's primary text
                    // color.
                    Icon(
                        painter = rememberVectorPainter(VectorImageHowToNavigate),
                        contentDescription = null,
                        tint = CalnovoTheme.colors.primaryText
                    )
                }
            },
            backgroundColor = ReaderColors.current.topBar
        )
    }
}
