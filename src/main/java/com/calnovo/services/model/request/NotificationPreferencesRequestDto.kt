package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * The notifications to allow, as 1 or 0.
 */
data class NotificationPreferencesRequestDto(
    @SerializedName("allow_delivery_notifications") val allowDeliveryNotifications: Int = 0,
    @SerializedName("allow_marketing_notifications") val allowMarketingNotifications: Int = 0,
)
