/*
 * Wraps the authentication REST API behind the AuthenticationService interface. Each method turns
 * its arguments into request DTOs and sends them through a single AuthenticationApi taken from the
 * injected RetrofitAdapter. Five methods run inside safeApiCall and unwrapResult to yield the
 * body. mergeUsers, userInfo and syncUser skip safeApiCall, and syncUser returns the raw Response.
 * The injected projectId goes with both notification-preference calls, while setUserLocale takes
 * its own.
 */
package com.calnovo.services.service

import app.network.AuthenticationService
import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.UserResponseDto
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import response.unwrapResult
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class AuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
    @Named("projectId") private val projectId: Int,
    @Named("directoryId") private val directoryId: Int,
    @Named("applicationId") private val applicationId: Int
) : AuthenticationService {

    /**
     * Built once at construction and shared by every method.
     */
    private val api: AuthenticationApi = retrofitAdapter.getAuthenticationApi()

    companion object {
        private const val ZENITH_SDK_VERSION = "android 1.58.0"
    }

    /**
     * The API call's result is neither unwrapped nor returned, and no safeApiCall wraps it.
     */
    override suspend fun mergeUsers(userId: Long, otherUserId: Long, mergeType: Int) {
        val mergeUserRequestDto = MergeUserRequestDto(userId, otherUserId, mergeType)
        api.mergeUsers(mergeUserRequestDto)
    }

    override suspend fun createZenithAccountId(deviceToken: String): DeviceDto {
        val date = formatDate(Calendar.getInstance().time)
        // The device token fills both the first and fourth fields, alongside the current time
        // formatted by formatDate and the SDK version constant.
        val createAccountRequestDto = CreateDeviceRequestDto(
            deviceToken,
            date,
            ZENITH_SDK_VERSION,
            deviceToken,
            1
        )
        return safeApiCall { api.createZenithAccountId(createAccountRequestDto).unwrapResult() }
    }

    private fun formatDate(date: Date): String {
        // Z prints a numeric offset without a colon, such as +0200. Locale.US keeps the digits
        // ASCII whatever the device locale is. A new formatter is made per call, so no
        // SimpleDateFormat instance is shared.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        return simpleDateFormat.format(date)
    }

    override suspend fun getNotificationPreferences(userId: Long): NotificationPreferencesDto {
        return safeApiCall { api.getNotificationPreferences(projectId, userId).unwrapResult() }
    }

    override suspend fun setNotificationPreferences(
        userId: Long,
        preferences: NotificationPreferencesRequestDto
    ): Any {
        return safeApiCall { api.setNotificationPreferences(projectId, userId, preferences).unwrapResult() }
    }

    /**
     * This projectId parameter shadows the injected property, so the caller's value is sent rather
     * than the injected one.
     */
    override suspend fun setUserLocale(projectId: Int, userId: Long, preferences: String): Any {
        val preferencesDto = PreferencesDto(preferences)
        return safeApiCall { api.setUserPreferences(projectId, userId, preferencesDto).unwrapResult() }
    }

    override suspend fun getZenithAccountId(googleEmail: String): List<DeviceDto> {
        return safeApiCall { api.getZenithAccountId(googleEmail).unwrapResult() }
    }

    override suspend fun userInfo(userId: Long): UserResponseDto {
        // Unlike most methods here, this call is not wrapped in safeApiCall.
        return api.userInfo(userId).unwrapResult()
    }

    /**
     * The Response is returned unwrapped, so the caller must inspect its status and body.
     */
    override suspend fun syncUser(email: String, authToken: String, deviceIdentifierValue: String, deviceIdentifier: String): Response<Any> {
        val externalSyncRequest = ExternalSyncDto(email, authToken, deviceIdentifierValue, deviceIdentifier)
        return api.callSyncTrigger(externalSyncRequest)
    }
}
