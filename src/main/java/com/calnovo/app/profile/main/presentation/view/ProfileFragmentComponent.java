package com.calnovo.app.profile.main.presentation.view;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ProfileFragmentComponent {
    void injectProfileFragment(ProfileFragment profileFragment);
}
