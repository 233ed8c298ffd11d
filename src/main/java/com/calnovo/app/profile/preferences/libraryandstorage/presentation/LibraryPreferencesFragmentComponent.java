package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface LibraryPreferencesFragmentComponent {
    void injectLibraryPreferencesFragment(LibraryPreferencesFragment libraryPreferencesFragment);
}
