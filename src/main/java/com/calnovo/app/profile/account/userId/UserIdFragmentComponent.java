package com.calnovo.app.profile.account.userId;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface UserIdFragmentComponent {
    void injectUserIdFragment(UserIdFragment userIdFragment);
}
