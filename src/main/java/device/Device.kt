package device

import java.util.Date

/**
 * A device signed in to the user's account, as the device-limit screen lists it. isSelf marks the
 * device this app runs on.
 */
data class Device(
    val fingerprint: String,
    val name: String,
    val type: String,
    val lastActivity: Date,
    val isSelf: Boolean,
)
