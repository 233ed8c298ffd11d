package com.calnovo.app.profile.account.main.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface AccountFragmentComponent {
    void injectAccountFragment(AccountFragment accountFragment);
}
