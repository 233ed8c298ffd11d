package com.calnovo.app.profile.about.main.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface AboutFragmentComponent {
    void injectAboutFragment(AboutFragment aboutFragment);
}
