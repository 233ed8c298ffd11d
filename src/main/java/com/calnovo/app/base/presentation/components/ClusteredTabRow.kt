package com.calnovo.app.base.presentation.components

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A tab row whose tabs keep their own width and sit together from the start edge instead of
 * sharing the row's width; should they not fit, the row scrolls.
 */
@Composable
fun ClusteredTabRow(
    selectedTabIndex: Int,
    containerColor: Color,
    contentColor: Color,
    tabs: @Composable () -> Unit
) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        backgroundColor = containerColor,
        contentColor = contentColor,
        edgePadding = 0.dp,
        divider = { TabRowDefaults.Divider() },
        tabs = tabs
    )
}
