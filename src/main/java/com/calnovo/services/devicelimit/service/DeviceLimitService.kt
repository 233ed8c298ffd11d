/*
 * Wraps the device-limit API so callers pass only a user id: the injected project id is added to
 * each request, and each call runs inside safeApiCall and returns either the unwrapped data or a
 * success flag.
 */
package com.calnovo.services.devicelimit.service

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.services.devicelimit.api.DeviceLimitApi
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import app.devices.DeviceLimitConfigurationResponse
import app.devices.DeviceResponse
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DeviceLimitService @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId")
    private val projectId: Int
) {
    private val api: DeviceLimitApi = retrofitAdapter.deviceLimitApi()

    @Throws(CalnovoException::class)
    suspend fun getUserDevicesList(userId: Long): List<DeviceResponse> = safeApiCall {
        // The !! throws when the response carries no data, and that throw happens inside the
        // safeApiCall block.
        api.getUserDevicesList(projectId, userId).data!!
    }

    suspend fun deleteDeviceAccess(userId: Long, fingerprint: String): Boolean = safeApiCall {
        // isSuccessful is true only for 2xx codes, so a 404 gives false here rather than a throw
        // from this line.
        api.deleteDeviceAccess(projectId, userId, fingerprint).isSuccessful
    }

    @Throws(CalnovoException::class)
    suspend fun getProjectConfiguration(): DeviceLimitConfigurationResponse = safeApiCall {
        api.getProjectConfiguration(projectId).data!!
    }
}
