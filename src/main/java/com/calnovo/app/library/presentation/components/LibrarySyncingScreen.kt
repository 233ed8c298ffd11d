/*
 * Shows a top app bar with an empty title above an indeterminate circular progress indicator, as a
 * full-screen loading state.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

@Composable
internal fun LibrarySyncingScreen() {
    Scaffold(
        topBar = {
            TopAppBar(title = {})
        },
    ) {
        CircularProgressIndicator()
    }
}
