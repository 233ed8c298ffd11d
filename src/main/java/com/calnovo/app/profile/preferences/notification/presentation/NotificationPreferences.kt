package com.calnovo.app.profile.preferences.notification.presentation

/**
 * The notifications the signed-in user allows, as the notification preferences screen shows them.
 */
data class NotificationPreferences(
    val allowDeliveryNotification: Boolean,
    val allowMarketingNotification: Boolean,
)
