package com.calnovo.app.home.presentation.view.activity;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface HomeActivityComponent {
    void injectHomeActivity(HomeActivity homeActivity);
}
