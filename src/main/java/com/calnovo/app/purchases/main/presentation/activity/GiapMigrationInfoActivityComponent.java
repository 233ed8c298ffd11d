package com.calnovo.app.purchases.main.presentation.activity;

/**
 * Entry point through which the activity component injects GiapMigrationInfoActivity.
 */
public interface GiapMigrationInfoActivityComponent {
    void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity activity);
}
