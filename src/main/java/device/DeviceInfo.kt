package device

/**
 * A data class, so equality compares all four strings.
 */
data class DeviceInfo(
    val fingerprint: String, // device id
    val deviceName: String,
    val clientType: String, // Android App
    val deviceType: String // Tablet or Phone
)
