package com.calnovo.app.profile.support.presentation

import metadata.DeviceMetadata
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Writes the device metadata into a contact request: as the query of the contact-us page, or as
 * the body of an e-mail to support.
 */
class ContactUsMapper @Inject constructor() {

    private fun DeviceMetadata.entries(): List<Pair<String, String>> = listOf(
        "app_name" to appName,
        "app_version" to appVersion,
        "core_version" to coreVersion,
        "platform" to platform,
        "android_version" to androidVersion,
        "device_model" to deviceModel,
        "device_info" to deviceInfo,
        "battery_level" to batteryLevel,
        "total_space" to totalSpace,
        "free_space" to freeSpace,
        "network_type" to networkType,
        "user_id" to userId,
        "email" to email,
        "country_code" to countryCode,
        "language" to language,
        "device_locale" to deviceLocale,
    )

    /**
     * "key=value" pairs joined by "&", for LegalNavigator to append to the page's query; empty
     * values are left out.
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadata: DeviceMetadata): String =
        deviceMetadata.entries()
            .filter { it.second.isNotEmpty() }
            .joinToString("&") { (key, value) ->
                "$key=${URLEncoder.encode(value, "UTF-8").replace("+", "%20")}"
            }

    /**
     * One "key: value" line per entry, below two empty lines left for the user's message.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadata: DeviceMetadata): String =
        "\n\n" + deviceMetadata.entries().joinToString("\n") { (key, value) -> "$key: $value" }
}
