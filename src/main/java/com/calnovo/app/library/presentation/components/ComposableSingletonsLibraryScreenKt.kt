/*
 * Holds one shared composable lambda, in a mutable JVM field, that draws LibraryUnloggedTopBar.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$LibraryScreenKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        LibraryUnloggedTopBar()
    }
}
