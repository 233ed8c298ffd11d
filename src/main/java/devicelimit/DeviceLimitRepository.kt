package devicelimit

import app.devices.DeviceLimitConfigurationResponse
import device.Device

/**
 * The backend's device-limit API as the account screens use it: the project's limit, the devices
 * signed in to a user's account, and signing one of them out.
 */
interface DeviceLimitRepository {

    suspend fun getConfiguration(): DeviceLimitConfigurationResponse

    /**
     * The user's devices, most recently used first; this device is marked isSelf.
     */
    suspend fun getDevices(userId: Long): List<Device>

    /**
     * The device this app runs on, as it is named to the backend, with the current time as its
     * last activity.
     */
    fun getThisDevice(): Device

    /**
     * True when the backend removed the device.
     */
    suspend fun signOutDevice(userId: Long, fingerprint: String): Boolean
}
