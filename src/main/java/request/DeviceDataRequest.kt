package request

/**
 * The device as the fulfillment house's sign-in page asks for it; deviceData names the message.
 */
data class DeviceDataRequest(
    val deviceData: String,
    val deviceName: String,
    val deviceType: String,
    val clientType: String,
    val fingerprint: String,
    val applicationId: Int,
)
