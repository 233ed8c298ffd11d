package com.calnovo.auth.fh.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface FhLoginActivityComponent {
    void injectFhLoginActivity(FhLoginActivity fhLoginActivity);
}
