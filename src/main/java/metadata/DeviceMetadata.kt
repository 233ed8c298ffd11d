package metadata

/**
 * What a support request says about the app, the device and the user, for the help centre, the
 * contact form, the contact-us page or an e-mail.
 */
data class DeviceMetadata(
    val appName: String,
    val platform: String,
    val deviceInfo: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val userId: String,
    val email: String,
    val countryCode: String,
    val language: String,
    val deviceLocale: String,
    val themeName: String,
    val clientName: String,
    val categoryList: List<String>,
)
