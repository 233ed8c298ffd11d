/*
 * Refresh checks come first, so a refresh that is loading or has failed wins over any items
 * already shown.
 */
package com.calnovo.app.profile.followeditem.presentation

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

// Maps the paging load states to a single screen state.
fun <T : Any> LazyPagingItems<T>.toState(): FollowedItemsState = when {
    loadState.refresh is LoadState.Loading -> FollowedItemsState.Loading
    loadState.refresh is LoadState.Error -> FollowedItemsState.Error((loadState.refresh as LoadState.Error).error)
    itemCount > 0 -> FollowedItemsState.Content(
        appendError = (loadState.append as? LoadState.Error)?.error
    )
    // Empty needs a finished refresh and a reached end; zero items with more still to load falls
    // back to Loading.
    loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached -> FollowedItemsState.Empty
    else -> FollowedItemsState.Loading
}
