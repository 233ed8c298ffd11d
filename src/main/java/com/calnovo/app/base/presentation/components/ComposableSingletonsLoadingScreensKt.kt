/*
 * Keeps one composable lambda that shows an indeterminate circular progress indicator in a Box.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("TestFunctionName")
object ComposableSingletonsLoadingScreensKt {
    // Progress indicator centered in its container
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            // No progress value is passed, so it spins indefinitely. With propagateMinConstraints
            // false, the indicator keeps its own size instead of stretching to the Box's minimum.
            CircularProgressIndicator()
        }
    }
}
