package com.calnovo.app.profile.preferences.main.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface PreferencesFragmentComponent {
    void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
