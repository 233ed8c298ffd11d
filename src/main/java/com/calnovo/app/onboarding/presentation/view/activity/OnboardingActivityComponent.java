package com.calnovo.app.onboarding.presentation.view.activity;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface OnboardingActivityComponent {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
