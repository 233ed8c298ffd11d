package com.calnovo.app.profile.account.welcome;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface WelcomeAccountFragmentComponent {
    void injectWelcomeAccountFragment(WelcomeAccountFragment welcomeAccountFragment);
}
