package com.calnovo.app.library.presentation.view.activity;

/**
 * Entry point through which the activity component injects PublicationLibraryItemsActivity.
 */
public interface PublicationLibraryItemsActivityComponent {
    void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity activity);
}
