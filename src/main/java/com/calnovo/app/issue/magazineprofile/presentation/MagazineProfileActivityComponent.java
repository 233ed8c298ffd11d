package com.calnovo.app.issue.magazineprofile.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface MagazineProfileActivityComponent {
    void injectMagazineProfileActivity(MagazineProfileActivity activity);
}
