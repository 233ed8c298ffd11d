/*
 * Lays out the library screen's grids for magazine issues, bookmarks and saved articles. Each grid
 * picks its column count from the window size, the sort option or an integer resource. LibraryGrid
 * sends a tab to the issue grid or the bookmark grid; both read the tab's current items and sort
 * option and call back into the magazines view model for clicks, long clicks and selection state.
 * Every grid has three states, set by the view model's loading flag and the item list: an
 * empty-state panel when not loading and empty, shimmer placeholders when loading and empty, and
 * real cards otherwise, with a spinner overlay while a reload runs. Item keys come from getItemId,
 * which packs publication, issue and page or story numbers into one Long.
 */
package com.calnovo.app.library.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.ArticleCard
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.library.presentation.model.LibraryBookmarkView
import com.calnovo.app.library.presentation.model.LibraryViewItem
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.PublicationBookmarksView
import com.calnovo.app.library.presentation.model.PublicationIssuesView
import com.calnovo.app.library.presentation.model.SingleIssueView
import com.calnovo.app.library.presentation.viewmodel.LibraryArticlesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryMagazinesViewModel
import com.calnovo.app.library.presentation.viewmodel.LibraryTab

/**
 * Routes the tab by id. A tab id outside the four listed draws no grid, but the loading overlay
 * can still appear over it.
 */
@Composable
fun LibraryGrid(
    viewModel: LibraryMagazinesViewModel,
    tab: LibraryTab,
    windowSize: WindowSize,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        when (tab.id) {
            LibraryTabId.V1.Magazines,
            LibraryTabId.V1.Downloaded,
            LibraryTabId.V1.Archived -> LibraryIssueGrid(
                model = viewModel,
                tab = tab,
                size = windowSize
            )

            LibraryTabId.V1.Bookmarks -> LibraryBookmarkGrid(
                model = viewModel,
                tab = tab,
                size = windowSize
            )

            else -> {}
        }
        // The overlay only covers a list that already has items. With an empty list the grids show
        // shimmer cards instead, so the two never appear together. It comes after the grid inside
        // the Box so it draws on top.
        if (viewModel.isLoading && tab.current.items.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Shows saved articles in a staggered grid, driven by the articles view model's list, loading flag
 * and current query.
 */
@Composable
fun LibraryArticlesGrid(
    viewModel: LibraryArticlesViewModel,
    windowSize: WindowSize
) {
    val savedArticles = viewModel.savedArticles
    // Uses one column on compact windows, two on medium and three on expanded. The configuration
    // is the remember key, so the count is recomputed only when the configuration object changes,
    // not on every recomposition.
    val columns = remember(LocalConfiguration.current) {
        when (windowSize) {
            WindowSize.Compact -> 1
            WindowSize.Medium -> 2
            WindowSize.Expanded -> 3
        }
    }
    // The empty-state panel switches to its search variant when currentQuery is neither null nor
    // empty. Its click sends the user to explore.
    if (!viewModel.isLoading && savedArticles.isEmpty()) {
        LibrarySavedArticlesEmptyState(
            isFromSearch = !viewModel.currentQuery.isNullOrEmpty(),
            onClick = { viewModel.navigateToExplore() }
        )
    } else {
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = !viewModel.isLoading
        ) {
            // The Int.MAX_VALUE count gives a placeholder list with no practical end. Scrolling is
            // disabled while loading, so only the shimmer cards that fit on screen are composed.
            if (viewModel.isLoading && savedArticles.isEmpty()) {
                items(Int.MAX_VALUE) {
                    LibraryArticleShimmerCard()
                }
            } else {
                // Keys by article uuid so cards keep their state when the list reorders. The click
                // hands the view model the index, not the article itself.
                items(
                    count = savedArticles.size,
                    key = { index -> savedArticles[index].uuid }
                ) { index ->
                    ArticleCard(
                        article = savedArticles[index],
                        onClick = { viewModel.openArticle(index) }
                    )
                }
            }
        }
    }
    // This is the same dim-and-spinner overlay as in LibraryGrid, shown only while a reload runs
    // over articles already on screen.
    if (viewModel.isLoading && viewModel.savedArticles.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Grid for the bookmarks tab. The sort option decides both layout and card type: flat bookmark
 * cards for the two date sorts, per-publication groups for title sort.
 */
@Composable
private fun LibraryBookmarkGrid(
    model: LibraryMagazinesViewModel,
    tab: LibraryTab,
    size: WindowSize
) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    val sorting = tab.current.sorting
    val items = tab.current.items
    // Sorting is a key alongside the configuration because switching between date and title sort
    // changes where the count comes from. Date sorts use the window size (1, 2 or 3 columns);
    // title sort uses the issues_columns integer resource.
    val columns = remember(LocalConfiguration.current, sorting) {
        when (sorting) {
            LibrarySortOption.PublishDate, LibrarySortOption.AddedDate -> when (size) {
                WindowSize.Compact -> 1
                WindowSize.Medium -> 2
                WindowSize.Expanded -> 3
            }

            LibrarySortOption.Title -> context.resources.getInteger(
                R.integer.issues_columns
            )
        }
    }
    // This empty state takes no click handler, unlike the magazines and articles ones.
    if (!model.isLoading && items.isEmpty()) {
        LibraryBookmarksEmptyState(
            isFromSearch = !model.currentQuery.isNullOrEmpty()
        )
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = !model.isLoading
        ) {
            when (sorting) {
                LibrarySortOption.PublishDate, LibrarySortOption.AddedDate ->
                    if (model.isLoading && items.isEmpty()) {
                        items(Int.MAX_VALUE) {
                            LibraryBookmarkShimmerCard()
                        }
                    } else {
                        // Bookmark cells are keyed by a string joined from publication, issue, PDF
                        // flag, page index and story id. Any item that is not a
                        // LibraryBookmarkView falls back to the Long from getItemId and renders as
                        // an empty cell, because the cast below yields null.
                        items(
                            count = items.size,
                            key = { index ->
                                (items[index] as? LibraryBookmarkView)?.bookmark?.run {
                                    "$publicationId-$issueId-$isPdf-$pdfIndex-$storyId"
                                } ?: items[index].getItemId()
                            }
                        ) { index ->
                            (items[index] as? LibraryBookmarkView)?.let { item ->
                                LibraryBookmarkCard(
                                    bookmark = item,
                                    isSelected = model.isSelected(item),
                                    isPlaceholder = false,
                                    onClick = { model.onClick(item) },
                                    onLongClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        model.onLongClick(item) }
                                )
                            }
                        }
                    }

                // Title sort shows bookmarks grouped per publication. Its shimmer cards get 16dp
                // of extra top padding, matching the title layout of the issue grid.
                LibrarySortOption.Title ->
                    if (model.isLoading && items.isEmpty()) {
                        items(Int.MAX_VALUE) {
                            LibraryIssueShimmerCard(
                                size = size,
                                modifier = Modifier.padding(top = 16.dp)
                            )
                        }
                    } else {
                        // Keys are the bare publicationId from getItemId, so the list must hold at
                        // most one group per publication. Items that are not
                        // PublicationBookmarksView leave an empty cell.
                        items(
                            count = items.size,
                            key = { index -> items[index].getItemId() }
                        ) { index ->
                            (items[index] as? PublicationBookmarksView)?.let { item ->
                                LibraryPublicationBookmarkCard(
                                    issues = item,
                                    windowSize = size,
                                    onClick = { model.onClick(item) }
                                )
                            }
                        }
                    }
            }
        }
    }
}

/**
 * Grid for the Magazines, Downloaded and Archived tabs. The column count always comes from the
 * issues_columns integer resource, whatever the sort option, and is re-read when the configuration
 * changes.
 */
@Composable
private fun LibraryIssueGrid(
    model: LibraryMagazinesViewModel,
    tab: LibraryTab,
    size: WindowSize
) {
    val context = LocalContext.current
    val columns = remember(LocalConfiguration.current) {
        context.resources.getInteger(R.integer.issues_columns)
    }
    val items = tab.current.items
    if (!model.isLoading && items.isEmpty()) {
        val isSearching = !model.currentQuery.isNullOrEmpty()
        // Each tab gets its own empty state. Only the magazines one has an action, which opens the
        // storefront.
        when (tab.id) {
            LibraryTabId.V1.Magazines ->
                LibraryMagazinesEmptyState(
                    isFromSearch = isSearching,
                    onClick = { model.navigateToStorefront() }
                )

            LibraryTabId.V1.Downloaded ->
                LibraryDownloadsEmptyState(
                    isFromSearch = isSearching
                )

            LibraryTabId.V1.Archived ->
                LibraryArchivedEmptyState(
                    isFromSearch = isSearching
                )

            else -> {}
        }
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = !model.isLoading
        ) {
            // The sort option picks between single-issue cards and per-publication groups. Unlike
            // the bookmark grid, the column count stays the same for both.
            when(tab.current.sorting) {
                LibrarySortOption.PublishDate, LibrarySortOption.AddedDate ->
                    if (model.isLoading && items.isEmpty()) {
                        items(Int.MAX_VALUE) {
                            LibraryIssueShimmerCard(size = size)
                        }
                    } else {
                        // Keys come from getItemId: publicationId times 100000000 plus issueId.
                        // Stable keys let animateItem track each card across insertions, removals
                        // and moves.
                        items(
                            count = items.size,
                            key = { index -> items[index].getItemId() }
                        ) { index ->
                            (items[index] as? SingleIssueView)?.let { item ->
                                val haptic = LocalHapticFeedback.current
                                // A long click plays haptic feedback before passing the item to
                                // the view model. The selected and edit-mode flags are read from
                                // the view model on each recomposition, and isHighlighted is
                                // always false here.
                                LibraryIssueCard(
                                    item = item,
                                    size = size,
                                    modifier = Modifier.animateItem(),
                                    onClick = { model.onClick(item) },
                                    onLongClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        model.onLongClick(item)
                                    },
                                    isSelected = model.isSelected(item),
                                    isEditMode = model.editMode,
                                    isHighlighted = false,
                                    onMoreOptionsClick = { model.onMoreOptionsClick(item) },
                                    onCancelDownloadingClick = {
                                        model.onCancelDownloadClick(item)
                                    }
                                )
                            }
                        }
                    }

                // Title sort shows one card per publication, keyed by publicationId and animated
                // like the single-issue cards.
                LibrarySortOption.Title ->
                    if (model.isLoading && items.isEmpty()) {
                        items(Int.MAX_VALUE) {
                            LibraryIssueShimmerCard(
                                size = size,
                                modifier = Modifier.padding(top = 16.dp)
                            )
                        }
                    } else {
                        items(
                            count = items.size,
                            key = { index -> items[index].getItemId() }
                        ) { index ->
                            (items[index] as? PublicationIssuesView)?.let { item ->
                                LibraryPublicationIssueCard(
                                    issues = item,
                                    windowSize = size,
                                    onClick = { model.onClick(item) },
                                    modifier = Modifier.animateItem()
                                )
                            }
                        }
                    }
            }
        }
    }
}

// Stable grid key; bookmarks that are not PDF pages are bit-inverted to keep them apart from PDF ones.
private fun LibraryViewItem.getItemId(): Long = when {
    // For example, publicationId 7 and issueId 42 give 700000000 + 42 = 700000042. Keys stay
    // distinct while issueId is below 100000000.
    this is SingleIssueView ->
        (this.issue.publicationId.toLong() * 100000000) + (this.issue.issueId).toLong()

    // A publication group's key is its bare publicationId; publication 7 gives key 7.
    this is PublicationIssuesView ->
        this.publicationId.toLong()

    // Here pdfIndex takes priority over storyId, and 0 is used when both are null. Example:
    // publication 7, issue 42, pdfIndex 3 gives 700000000 + 4200 + 3 = 700004203. A non-PDF
    // bookmark with storyId 3 gets inv(700004203) = -700004204, so the two keys differ.
    this is LibraryBookmarkView ->
        ((this.bookmark.publicationId.toLong() * 100000000) +
                (this.bookmark.issueId.toLong() * 100) +
                (this.bookmark.pdfIndex ?: this.bookmark.storyId ?: 0).toLong())
            .let { if (this.bookmark.isPdf) it else it.inv() }

    // Bookmark groups use the bare publicationId, the same way as issue groups.
    this is PublicationBookmarksView ->
        this.publicationId.toLong()

    else -> 0L
}
