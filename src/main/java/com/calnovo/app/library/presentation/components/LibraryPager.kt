/*
 * Renders the library's swipeable tab pager inside a pull-to-refresh box, in two forms: one driven
 * entirely by LibraryMagazinesViewModel, and one driven by a root state holding magazine and
 * article tabs. In both, two effects keep the pager's current page and the selected tab index in
 * step: swipes are reported outward, and outside index changes animate the pager. Pull-to-refresh
 * goes to the view model behind the visible tab, and the indicator is hidden while the magazines
 * view model is loading or in edit mode. A private modifier draws a short fading shadow over the
 * top of the magazine grid.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryRootViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun LibraryPager(
    viewModel: LibraryMagazinesViewModel,
    windowSize: WindowSize,
    paddingValues: PaddingValues
) {
    val tabs = viewModel.tabsState.tabs
    // The page count lambda reads tabs.size, so the pager follows the tab list, while initialPage
    // is used only on first composition; later index changes arrive through the second effect.
    val pagerState = rememberPagerState(initialPage = viewModel.selectedTabIndex) { tabs.size }
    val coroutineScope = rememberCoroutineScope()

    // drop(1) skips the page the pager starts on, so only later page changes, such as swipes, call
    // onTabSelected; keying on viewModel restarts collection for a different view model.
    LaunchedEffect(viewModel) {
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .onEach { viewModel.onTabSelected(it) }
            .collect()
    }

    LaunchedEffect(viewModel) {
        // snapshotFlow emits only when the read value changes, and drop(1) skips the index already
        // used as initialPage.
        snapshotFlow { viewModel.selectedTabIndex }
            .drop(1)
            .onEach { selectedTabIndex ->
                coroutineScope.launch {
                    // Launched separately so collection is not suspended while the animation runs.
                    pagerState.animateScrollToPage(selectedTabIndex)
                }
            }
            .collect()
    }

    // refreshing is always false, so the indicator only shows pull progress and springs back
    // rather than spinning.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = { viewModel.refreshLibraryItems(true) }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        // Swiping between tabs is disabled while edit mode is on.
        HorizontalPager(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = pagerState,
            userScrollEnabled = !viewModel.editMode
        ) { page ->
            val tab = tabs[page]
            // Called from composition, so it runs each time this page recomposes.
            tab.loadItems(viewModel)
            LibraryGrid(
                viewModel = viewModel,
                tab = tab,
                windowSize = windowSize
            )
        }
        // Only the indicator is hidden here; the pullRefresh modifier stays on the Box.
        if (viewModel.isLoading.not() && viewModel.editMode.not()) {
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun LibraryPagerV2(
    state: LibraryRootViewModel.State.MagazinesAndArticles,
    magazinesViewModel: LibraryMagazinesViewModel,
    articlesViewModel: LibraryArticlesViewModel,
    windowSize: WindowSize,
    paddingValues: PaddingValues,
    onTabSelected: (Int) -> Unit
) {
    // As in LibraryPager, initialPage applies only on first composition.
    val pagerState = rememberPagerState(initialPage = state.selectedTabIndex) { state.tabs.size }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = false,
        onRefresh = {
            when (state.selectedTab?.id) {
                // With no selected tab, or an id other than these two, a pull refreshes nothing.
                LibraryTabId.V2.Magazines -> magazinesViewModel.refreshLibraryItems(true)
                LibraryTabId.V2.Articles -> articlesViewModel.refreshSavedArticles()
                else -> Unit
            }
        }
    )
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so both effects start once and keep the state and onTabSelected captured at
    // first composition.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .onEach { onTabSelected(it) }
            .collect()
    }

    LaunchedEffect(Unit) {
        snapshotFlow { state.selectedTabIndex }
            .drop(1)
            .onEach {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(it)
                }
            }
            .collect()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        HorizontalPager(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = pagerState,
            userScrollEnabled = !magazinesViewModel.editMode
        ) { page ->
            val tab = state.tabs[page]
            val tabId = tab.id
            // Pages whose id is not LibraryTabId.V2 render nothing.
            if (tabId is LibraryTabId.V2) {
                when (tabId) {
                    LibraryTabId.V2.Magazines -> {
                        val viewModel = magazinesViewModel
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Picks the magazines sub-tab through the magazines view model's own
                            // onTabSelected, separate from the outer pager's callback, and is
                            // disabled in edit mode.
                            LibraryMagazinesDropdown(
                                selectedTab = viewModel.selectedTab?.id,
                                enabled = viewModel.editMode.not(),
                                onRowClick = { viewModel.onTabSelected(it) },
                                modifier = Modifier.padding(bottom = 8.dp)
                            )
                            // When the magazines view model has no selected tab, only the dropdown
                            // is shown.
                            viewModel.selectedTab?.let { tab ->
                                tab.loadItems(viewModel)
                                LibraryGrid(
                                    viewModel = viewModel,
                                    tab = tab,
                                    windowSize = windowSize,
                                    modifier = Modifier.topShadow()
                                )
                            }
                        }
                    }
                    LibraryTabId.V2.Articles -> LibraryArticlesGrid(
                        viewModel = articlesViewModel,
                        windowSize = windowSize
                    )
                    else -> Unit
                }
            }
        }
        // Governed by the magazines view model even while the articles page is visible.
        if (magazinesViewModel.isLoading.not() && magazinesViewModel.editMode.not()) {
            PullRefreshIndicator(
                refreshing = false,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Default alpha depends on the theme: 0.07 on light colours, 0.20 on dark.
 */
@Composable
private fun Modifier.topShadow(
    alpha: Float = if (MaterialTheme.colors.isLight) 0.07f else 0.20f,
    height: Dp = 4.dp
): Modifier = composed {
    // Content is drawn first so the gradient sits on top of it.
    drawWithContent {
        drawContent()
        // Inset from the bottom so the gradient only covers the top `height` of the content
        val shadowHeightPx = -height.toPx() + size.height
        // Insetting the bottom by size.height minus the shadow height leaves a band at the top;
        // for 300px of content and 4dp at density 2 (8px), the bottom inset is 292px, leaving an
        // 8px strip.
        inset(0f, 0f, 0f, shadowHeightPx) {
            val startColor = Color.Black.copy(alpha = alpha)
            val endColor = Color.Transparent
            val gradient = listOf(startColor, endColor)
            // With no start or end given, the gradient spans the inset area from translucent black
            // at the top to transparent.
            drawRect(brush = Brush.verticalGradient(gradient))
        }
    }
}
