/*
 * Shows the user's followed issues as a paged grid and lets them pick several issues to remove at
 * once. One LazyPagingItems instance is collected from the view model's pager and passed to the
 * toolbar, the content and the hosting activity. The content turns that paging state into an
 * empty, loading, content or error screen. Selection state lives only in the view model: the
 * composables read selectionMode, selectedCount and isSelected, and send clicks back to it, often
 * together with the paging items so it can read or refresh them.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import com.calnovo.app.base.presentation.components.IssueCard
import com.calnovo.app.base.presentation.components.NoNetworkConnectionScreen
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.UnexpectedErrorScreen
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.styles.CalnovoTheme

import com.dennis.theweek.us.R

import issue.IssueView

/**
 * Root screen: wires the shared paging items, the back-press override and the Scaffold slots
 * together; the view model owns all state, so this function keeps none of its own.
 */
@Composable
fun FollowedItemsListScreen(
    viewModel: FollowedItemsListViewModel,
    windowSize: WindowSize,
    goBack: () -> Unit,
) {
    // This single LazyPagingItems is what every view model action in this file receives, so
    // refresh, retry, select-all and removal all act on the same items the user sees.
    val pagingItems = viewModel.followedIssuesPager.collectAsLazyPagingItems()

    val context = LocalContext.current
    // Keyed on the paging items, so the activity's reference is only reassigned when a new
    // instance is produced; the as? cast yields null for any other context, and then nothing is
    // assigned.
    LaunchedEffect(pagingItems) {
        (context as? FollowedItemsListActivity?)?.pagingItems = pagingItems
    }

    // Only intercepts system back while selection mode is on; back then leaves selection mode
    // instead of closing the screen, and when disabled the press falls through to normal handling.
    BackHandler(enabled = viewModel.selectionMode) {
        viewModel.toggleSelectionMode()
    }

    Scaffold(
        topBar = {
            FollowedItemsToolbar(
                viewModel = viewModel,
                goBack = goBack,
                pagingItems = pagingItems,
            )
        },
        snackbarHost = {
            SnackbarHostWithWindowSize(
                snackbarHostState = viewModel.snackbarHost,
                windowSize = windowSize
            )
        },
        content = {
            FollowedItemsContent(
                viewModel = viewModel,
                pagingItems = pagingItems,
                windowSize = windowSize
            )
        }
    )
}

/**
 * Top bar whose title, navigation action and action buttons all switch on the view model's
 * selection mode.
 */
@Composable
private fun FollowedItemsToolbar(
    viewModel: FollowedItemsListViewModel,
    goBack: () -> Unit,
    pagingItems: LazyPagingItems<IssueView>,
) {
    Box {
        TopAppBar(
            title = {
                if (!viewModel.selectionMode) {
                    Text(
                        text = stringResource(R.string.profile_favorites),
                        style = CalnovoTheme.typography.titleLarge
                    )
                } else {
                    // Zero selected shows the bulk-select hint; any other count is formatted into
                    // the selected text, e.g. 3 gives the string with 3 substituted.
                    val title = viewModel.selectedCount.takeIf { count -> count != 0 }
                        ?.let { count -> stringResource(R.string.my_lib_n_selected, count) }
                        ?: stringResource(R.string.bulk_select_hint_issues)
                    Text(
                        text = title,
                        style = CalnovoTheme.typography.titleMedium
                    )
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = if (viewModel.selectionMode.not()) {
                        // Outside selection mode the arrow leaves the screen; inside it, the same
                        // arrow only exits selection mode, matching the BackHandler above.
                        goBack
                    } else {
                        { viewModel.toggleSelectionMode() }
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            tint = CalnovoTheme.colors.primary,
                            contentDescription = null
                        )
                    }
                )
            },
            actions = {
                if (viewModel.deleteIssuesEnabled) {
                    // Both action buttons exist only when deletion is enabled; the edit button
                    // enters selection mode and the delete button replaces it while selecting.
                    if (viewModel.selectionMode.not()) {
                        // Disabled and tinted as disabled when no items are loaded, so selection
                        // mode cannot be entered on an empty list.
                        IconButton(
                            enabled = pagingItems.itemCount > 0,
                            onClick = { viewModel.toggleSelectionMode() },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_action_edit),
                                    contentDescription = stringResource(R.string.bulk_select_hint_bookmarks),
                                    tint = if (pagingItems.itemCount > 0) {
                                        CalnovoTheme.colors.primary
                                    } else {
                                        CalnovoTheme.colors.disabled
                                    },
                                )
                            }
                        )
                    } else {
                        // Removal is offered only once at least one issue is selected, and the
                        // error tint marks the action as destructive.
                        IconButton(
                            enabled = viewModel.selectedCount > 0,
                            onClick = { viewModel.removeFavorites(pagingItems) },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_action_delete),
                                    contentDescription = stringResource(R.string.delete),
                                    tint = if (viewModel.selectedCount > 0) {
                                        CalnovoTheme.colors.error
                                    } else {
                                        CalnovoTheme.colors.disabled
                                    },
                                )
                            }
                        )
                    }
                }
            },
            backgroundColor = CalnovoTheme.colors.topBarBackground,
            elevation = 2.dp,
        )
    }
}

/**
 * Picks the screen body from the paging state mapped by toState().
 */
@Composable
private fun FollowedItemsContent(
    viewModel: FollowedItemsListViewModel,
    pagingItems: LazyPagingItems<IssueView>,
    windowSize: WindowSize,
) {
    when (val state = pagingItems.toState()) {
        // The empty state shows its own call-to-action instead of the grid.
        FollowedItemsState.Empty -> FavoritesEmptyContent {
            viewModel.onEmptyButtonClick()
        }
        is FollowedItemsState.Content, FollowedItemsState.Loading -> {
            // Loading and Content share one layout; loading swaps real cards for placeholders and
            // blocks swipe-to-refresh.
            val isLoading = state == FollowedItemsState.Loading
            // The refresh indicator is always given false here, so only the placeholders signal
            // loading; the pull gesture just asks the view model to refresh the shared items.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = false),
                onRefresh = { viewModel.onRefreshClick(pagingItems) },
                swipeEnabled = isLoading.not(),
                content = {
                    Column {
                        // The select-all row only appears while selecting.
                        AnimatedVisibility(
                            visible = viewModel.selectionMode
                        ) {
                            // The whole row is the click target and the checkbox has no handler of
                            // its own; it shows checked when the selection count equals the loaded
                            // count, e.g. 12 loaded with 12 selected.
                            Row(
                                modifier = Modifier
                                    .clickable { viewModel.toggleSelectAll(pagingItems) }
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                content = {
                                    Checkbox(
                                        checked = pagingItems.itemCount == viewModel.selectedCount,
                                        onCheckedChange = null
                                    )
                                    Text(
                                        text = stringResource(R.string.select_all),
                                        style = CalnovoTheme.typography.bodyMedium
                                    )
                                }
                            )
                        }
                        FollowedItemsGrid(
                            // While loading, the grid is filled with placeholder cards
                            itemCount = if (isLoading) {
                                // A lazy grid composes only the cells in view, so this huge count
                                // fills the visible area with placeholders without creating the
                                // rest.
                                Int.MAX_VALUE
                            } else {
                                pagingItems.itemCount
                            },
                            itemContent = { index ->
                                val issue = if (isLoading) {
                                    // Every placeholder cell uses the same empty issue, and the
                                    // paging items are never indexed while loading, since the
                                    // index can run past the loaded count.
                                    IssueView.empty
                                } else {
                                    // Indexing the paging items also lets the paging library load
                                    // further pages; it returns null for a slot that is not loaded
                                    // yet, and such cells render nothing.
                                    pagingItems[index]
                                }
                                if (issue != null) {
                                    // Read inside the item so the long-click lambda can trigger
                                    // haptic feedback when the press fires.
                                    val haptic = LocalHapticFeedback.current
                                    // Placeholders are never shown as selected, and the long press
                                    // gives haptic feedback before the view model handles it.
                                    IssueCard(
                                        issue = issue,
                                        windowSize = windowSize,
                                        isSelected = !isLoading && viewModel.isSelected(issue),
                                        onLegacyClick = { viewModel.onIssueClick(issue, it) },
                                        onLongClick = {
                                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                            viewModel.onIssueLongClick(issue)
                                        },
                                        isPlaceholder = isLoading
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }
        is FollowedItemsState.Error -> {
            // Both error screens share the same retry action, which gets the paging items so the
            // view model can retry them.
            val onRetry = { viewModel.onRetryClick(pagingItems) }
            // Network failures get the offline screen; any other error gets the generic one.
            if (state.error.isNetworkError()) {
                NoNetworkConnectionScreen(onRetry = onRetry)
            } else {
                UnexpectedErrorScreen(onRetry = onRetry)
            }
        }
    }
}

/**
 * Lays out itemCount cells in a fixed-column grid and delegates each cell to itemContent by index.
 */
@Composable
private fun FollowedItemsGrid(
    itemCount: Int,
    itemContent: @Composable (Int) -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // Keyed on the configuration so the column count is read again after a change such as
    // rotation, when a different resource value may apply.
    val issueColumns = remember(configuration) {
        context.resources.getInteger(R.integer.issues_columns)
    }

    // The column count comes from resources, and 16dp gaps plus 8dp outer padding separate the
    // cards.
    LazyVerticalGrid(
        columns = GridCells.Fixed(issueColumns),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(8.dp),
        content = {
            items(itemCount) { index ->
                itemContent(index)
            }
        }
    )
}
