package com.calnovo.app.profile.main.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ProfileActivityComponent {
    void injectProfileActivity(ProfileActivity profileActivity);
}
