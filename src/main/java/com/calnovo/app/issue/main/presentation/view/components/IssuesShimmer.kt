/*
 * Draws a loading placeholder with Compose. The number of columns comes from an integer resource,
 * so it can differ by configuration. Every cell wraps an IssueCard in placeholder mode with a
 * no-op click.
 */
package com.calnovo.app.issue.main.presentation.view.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.IssueCard
import com.calnovo.app.base.presentation.util.WindowSize
import issue.IssueView

// Endless grid of placeholder issue cards shown while loading
@Composable
fun IssuesShimmer(windowSize: WindowSize) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keyed on configuration, so the column count is read again after rotation or a size change.
    val columns = remember(configuration) {
        context.resources.getInteger(R.integer.issues_columns)
    }
    // One dummy IssueView is remembered and shared by every cell.
    val issue = remember { IssueView(0, 0) }
    LazyVerticalGrid(columns = GridCells.Fixed(columns)) {
        // The lazy grid composes only the cells on screen, so this huge count is never all built.
        items(Int.MAX_VALUE) {
            Box(
                modifier = Modifier.padding(8.dp)
            ) {
                IssueCard(
                    issue = issue,
                    windowSize = windowSize,
                    onClick = {},
                    isPlaceholder = true
                )
            }
        }
    }
}
