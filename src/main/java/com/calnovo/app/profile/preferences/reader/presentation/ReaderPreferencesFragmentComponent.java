package com.calnovo.app.profile.preferences.reader.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ReaderPreferencesFragmentComponent {
    void injectReaderPreferencesFragment(ReaderPreferencesFragment readerPreferencesFragment);
}
