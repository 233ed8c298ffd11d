package appinfo

/**
 * The app and the device it runs on, as support requests describe them. Every value is text.
 */
data class AppInformation(
    val appName: String,
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val countryCode: String,
    val language: String,
)
