/*
 * Describes one device record decoded by Gson, with snake_case JSON keys mapped to Kotlin
 * properties; lastLogin is read as a java.util.Date, so the accepted date format depends on how
 * Gson is configured.
 */
package app.devices

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DeviceResponse(
        @SerializedName("fingerprint")
        val fingerprint: String,
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("project_id")
        val projectId: Int,
        @SerializedName("last_login")
        val lastLogin: Date,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("device_type")
        val deviceType: String,
        @SerializedName("client_type")
        val clientType: String
)
