/*
 * Holds Gson-deserialized device-limit settings; each SerializedName maps a snake_case JSON key
 * onto a camelCase property.
 */
package app.devices

import com.google.gson.annotations.SerializedName

data class DeviceLimitConfigurationResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("max_devices")
        val maxDevices: Int,
        @SerializedName("enabled")
        val enabled: Boolean
)
