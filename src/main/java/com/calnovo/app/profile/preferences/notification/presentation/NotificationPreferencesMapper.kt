/*
 * Converts notification preferences between the screen model and the service DTOs in both
 * directions, passing delivery first and marketing second in each positional argument list.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import com.calnovo.app.base.presentation.extension.toInt
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import javax.inject.Inject

class NotificationPreferencesMapper @Inject constructor() {
    /**
     * For the outgoing request, each Boolean flag goes through the toInt extension, because the
     * request DTO takes the toInt results.
     */
    fun mapToNotificationPreferencesDto(notificationPreferences: NotificationPreferences) =
        NotificationPreferencesRequestDto(
            notificationPreferences.allowDeliveryNotification.toInt(),
            notificationPreferences.allowMarketingNotification.toInt()
        )

    fun mapToNotificationPreferencesView(notificationPreferencesDto: NotificationPreferencesDto) =
        NotificationPreferences(
            notificationPreferencesDto.allowDeliveryNotifications,
            notificationPreferencesDto.allowMarketingNotifications
        )
}
