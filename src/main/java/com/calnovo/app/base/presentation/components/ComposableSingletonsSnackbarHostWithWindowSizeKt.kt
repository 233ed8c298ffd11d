/*
 * Holds a lambda taking SnackbarData that draws a Material Snackbar for it, using the theme's
 * snackbarBackground colour.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.calnovo.styles.CalnovoTheme

@Suppress("TestFunctionName")
object ComposableSingletonsSnackbarHostWithWindowSizeKt {
    /**
     * The passed SnackbarData supplies the message and action, and only the background colour is
     * overridden.
     */
    internal val lambda1: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            snackbarData = it,
            backgroundColor = CalnovoTheme.colors.snackbarBackground
        )
    }
}
