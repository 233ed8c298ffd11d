/*
 * Screen states for the followed list; Content shows items and can carry a failure from loading
 * later pages.
 */
package com.calnovo.app.profile.followeditem.presentation

sealed class FollowedItemsState {
    object Loading : FollowedItemsState()
    object Empty : FollowedItemsState()
    data class Error(val error: Throwable) : FollowedItemsState()
    data class Content(val appendError: Throwable?) : FollowedItemsState()
}
