/*
 * Draws a loading placeholder made of article card shimmers in a fixed-column grid. The column
 * count comes from an integer resource, so it can differ by device qualifier. The grid has padding
 * and spacing, and scrolling is turned off, so the placeholder stays put while content loads.
 */
package com.calnovo.app.article.presentation.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ArticleCardShimmer

@Composable
fun ArticleListShimmer() {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keyed on the configuration, so a rotation or size change reads the resource again and can
    // pick up a different column count.
    val gridColumnCount = remember(configuration) {
        context.resources.getInteger(R.integer.articles_column_count)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(gridColumnCount),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        items(
            // Fills the visible grid with placeholders whatever its size
            count = Int.MAX_VALUE,
            itemContent = {
                ArticleCardShimmer()
            },
        )
    }
}
