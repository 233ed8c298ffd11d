/*
 * Stores the no-connection screen with an empty banner as lambda1. lambda2 then passes that same
 * lambda as the content of a Material Surface.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("TestFunctionName")
object ComposableSingletonsErrorScreensKt {
    /**
     * The banner slot gets an empty lambda, so nothing is drawn there.
     */
    internal val lambda1: @Composable () -> Unit = {
        com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen(
            banner = {}
        )
    }

    // No-connection screen shown inside a surface
    internal val lambda2: @Composable () -> Unit = {
        Surface(
            content = ComposableSingletonsErrorScreensKt.lambda1
        )
    }
}
