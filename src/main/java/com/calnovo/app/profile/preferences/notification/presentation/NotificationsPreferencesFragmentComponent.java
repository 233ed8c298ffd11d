package com.calnovo.app.profile.preferences.notification.presentation;

/**
 * The generated component must implement this, or the cast in inject() fails.
 */
public interface NotificationsPreferencesFragmentComponent {
    void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment notificationsPreferencesFragment);
}
