package com.calnovo.app.profile.followeditem.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface FollowedItemsListActivityComponent {
    void injectFollowedItemsListActivity(FollowedItemsListActivity followedItemsListActivity);
}
