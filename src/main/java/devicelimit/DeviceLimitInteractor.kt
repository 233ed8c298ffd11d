package devicelimit

import app.devices.DeviceLimitConfigurationResponse
import device.Device

class DeviceLimitInteractor(private val deviceLimitRepository: DeviceLimitRepository) {

    suspend fun getConfiguration(): DeviceLimitConfigurationResponse =
        deviceLimitRepository.getConfiguration()

    fun getMyDevice(): Device = deviceLimitRepository.getThisDevice()

    /**
     * Every device of the user but this one.
     */
    suspend fun getOtherDevices(userId: Long): List<Device> =
        deviceLimitRepository.getDevices(userId).filterNot { it.isSelf }

    suspend fun signOutDevice(userId: Long, device: Device): Boolean =
        deviceLimitRepository.signOutDevice(userId, device.fingerprint)

    /**
     * Frees this device's place in the user's limit, as sign-out does. Failures come back as false.
     */
    suspend fun signOutActualDevice(userId: Long): Boolean = try {
        deviceLimitRepository.signOutDevice(userId, deviceLimitRepository.getThisDevice().fingerprint)
    } catch (e: Exception) {
        false
    }
}
