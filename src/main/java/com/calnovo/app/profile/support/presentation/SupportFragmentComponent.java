package com.calnovo.app.profile.support.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface SupportFragmentComponent {
    void injectSupportFragment(SupportFragment supportFragment);
}
