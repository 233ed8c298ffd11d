package com.calnovo.app.profile.preferences.libraryandstorage.synclibrary.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface LibrarySyncServiceComponent {
    void injectLibrarySyncService(LibrarySyncService service);
}
