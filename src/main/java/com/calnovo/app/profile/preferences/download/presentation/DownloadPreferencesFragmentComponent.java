package com.calnovo.app.profile.preferences.download.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface DownloadPreferencesFragmentComponent {
    void injectDownloadPreferencesFragment(DownloadPreferencesFragment downloadPreferencesFragment);
}
