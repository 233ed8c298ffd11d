package com.calnovo.app.splash.presentation.activity;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
