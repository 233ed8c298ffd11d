package com.calnovo.app.profile.account.base.presentation.activity;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface AuthenticationActivityComponent {
    void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
