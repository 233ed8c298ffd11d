/*
 * Holds two shared composable lambdas in mutable JVM fields: one draws an offline bookmark card
 * for a grid cell, the other an ArticleCardShimmer for a list item.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.calnovo.app.base.presentation.components.ArticleCardShimmer

object `ComposableSingletons$LibraryGridKt` {
    /**
     * The Int item index is ignored, so every grid cell gets the same card with isOffline set to
     * true.
     */
    @JvmField
    var lambda_1: @Composable LazyGridItemScope.(Int) -> Unit = {
        LibraryBookmarkCard(
            isOffline = true,
        )
    }

    @JvmField
    var lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        ArticleCardShimmer()
    }
}
