package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.styles.CalnovoTheme

/**
 * The screen's snackbar host: full width on compact windows, at most 600 dp wide on larger ones,
 * with the theme's snackbar background.
 */
@Composable
fun SnackbarHostWithWindowSize(snackbarHostState: SnackbarHostState, windowSize: WindowSize) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = if (windowSize.isCompact()) Modifier.fillMaxWidth() else Modifier.widthIn(max = 600.dp)
    ) {
        Snackbar(
            snackbarData = it,
            backgroundColor = CalnovoTheme.colors.snackbarBackground
        )
    }
}
