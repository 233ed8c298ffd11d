package com.calnovo.app.profile.about.thirdpartylicense.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface ThirdPartyLibrariesComponent {
    void injectThirdPartyLibrariesActivity(ThirdPartyLibrariesActivity thirdPartyLibrariesActivity);
}
