package com.calnovo.app.profile.preferences.display.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface DisplayPreferencesFragmentComponent {
    void injectDisplayPreferencesFragment(DisplayPreferencesFragment displayPreferencesFragment);
}
