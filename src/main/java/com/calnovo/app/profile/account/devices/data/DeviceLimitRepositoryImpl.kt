/*
 * Supplies the device-limit data from the device-limit service and maps each of the account's
 * device records into a Device. getThisDevice builds its Device from local device info without a
 * service call, while the other three calls suspend on the service.
 */
package com.calnovo.app.profile.account.devices.data

import app.devices.DeviceLimitConfigurationResponse
import com.calnovo.services.devicelimit.service.DeviceLimitService
import device.Device
import device.DeviceInfoProvider
import devicelimit.DeviceLimitRepository
import java.util.Date
import javax.inject.Inject

class DeviceLimitRepositoryImpl @Inject constructor(
    private val deviceLimitService: DeviceLimitService,
    private val deviceRepository: DeviceInfoProvider,
) : DeviceLimitRepository {

    override suspend fun getConfiguration(): DeviceLimitConfigurationResponse =
        deviceLimitService.getProjectConfiguration()

    override suspend fun getDevices(userId: Long): List<Device> {
        // Read once before mapping, so every record is compared with the same id. Any record whose
        // fingerprint equals it gets isSelf true.
        val fingerprint = deviceRepository.getDeviceId()
        return deviceLimitService.getUserDevicesList(userId).map {
            Device(
                fingerprint = it.fingerprint,
                name = it.deviceName,
                type = it.deviceType,
                lastActivity = it.lastLogin,
                isSelf = it.fingerprint == fingerprint,
            )
        }
    }

    override fun getThisDevice(): Device = deviceRepository.getDeviceInfo().let {
        // lastActivity is the time of this call, and isSelf is set to true without any comparison.
        Device(
            fingerprint = it.fingerprint,
            name = it.deviceName,
            type = it.deviceType,
            lastActivity = Date(),
            isSelf = true,
        )
    }

    /**
     * Passes on the service's Boolean result unchanged.
     */
    override suspend fun signOutDevice(userId: Long, fingerprint: String): Boolean =
        deviceLimitService.deleteDeviceAccess(userId, fingerprint)
}
