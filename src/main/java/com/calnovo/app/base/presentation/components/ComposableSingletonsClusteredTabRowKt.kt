/*
 * Stores one composable lambda that draws TabRowDefaults.Divider with its default arguments, kept
 * as a single reusable instance.
 */
package com.calnovo.app.base.presentation.components

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName")
object ComposableSingletonsClusteredTabRowKt {
    internal val lambda1: @Composable () -> Unit = {
        TabRowDefaults.Divider()
    }
}
