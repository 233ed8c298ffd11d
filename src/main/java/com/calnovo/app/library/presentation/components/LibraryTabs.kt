/*
 * Renders the library's tab strip, picking a scrollable or clustered row from the window size and
 * tab count. A single composable lambda builds every tab and its label, so both row types show the
 * same tabs and selection. The caller owns the selected index and receives clicks as tab
 * positions.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.components.ClusteredTabRow
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.viewmodel.LibraryTab
import com.calnovo.styles.CalnovoTheme

/**
 * Stateless: a tab counts as selected only when its list position equals selectedIndex.
 */
@Composable
fun LibraryTabs(
    tabs: List<LibraryTab>,
    selectedIndex: Int,
    windowSize: WindowSize,
    onTabClick: (Int) -> Unit,
) {
    // Shared tab content; each row type supplies the modifier applied to every tab
    val tabsContent: @Composable (Modifier) -> Unit = { modifier ->
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabClick(index) },
                modifier = modifier,
                selectedContentColor = CalnovoTheme.colors.primary,
                unselectedContentColor = CalnovoTheme.colors.onSurface,
            ) {
                // The fixed 48dp height with vertical centering keeps every label at the same
                // height and centered, whatever its text size.
                Text(
                    modifier = Modifier
                        .height(48.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .padding(horizontal = 12.dp),
                    text = tab.title,
                    style = CalnovoTheme.typography.body
                )
            }
        }
    }

    // Example: Compact with three tabs scrolls; Compact with two tabs, or any other window size,
    // uses the clustered row.
    if (windowSize == WindowSize.Compact && tabs.size > 2)
        // Zero edge padding starts the first tab flush with the row's edge.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            backgroundColor = CalnovoTheme.colors.surface,
            contentColor = CalnovoTheme.colors.primary,
            edgePadding = 0.dp,
        ) {
            // Tabs take their natural width, so the row can scroll.
            tabsContent(Modifier)
        }
    else
        ClusteredTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = CalnovoTheme.colors.surface,
            contentColor = CalnovoTheme.colors.primary,
        ) {
            // Each tab's height is set to its content's maximum intrinsic height.
            tabsContent(Modifier.height(IntrinsicSize.Max))
        }
}
