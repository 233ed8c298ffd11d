package com.calnovo.app.library.presentation.view.activity;

/**
 * The generated activity component implements this to inject the publication's library items.
 */
public interface PublicationLibraryItemsActivityComponent {
    void injectPublicationLibraryItemsActivity(PublicationLibraryItemsActivity publicationLibraryItemsActivity);
}
