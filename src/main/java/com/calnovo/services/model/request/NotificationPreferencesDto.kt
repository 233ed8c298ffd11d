package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * The push notifications a user allows.
 */
data class NotificationPreferencesDto(
    @SerializedName("allow_delivery_notifications") val allowDeliveryNotifications: Boolean = false,
    @SerializedName("allow_marketing_notifications") val allowMarketingNotifications: Boolean = false,
)
