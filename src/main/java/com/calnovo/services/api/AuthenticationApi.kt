/*
 * Every path here starts with VERSION; because it begins with a slash, Retrofit resolves it
 * against the host's root and drops any path in the base URL. All methods but callSyncTrigger wrap
 * their results in ApiResult, and callSyncTrigger returns the raw Retrofit Response.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.UserResponseDto
import response.ApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The identity service: users and their merges, device accounts, preferences and notification settings. */
interface AuthenticationApi {

    @POST("$VERSION/users/merge")
    suspend fun mergeUsers(@Body request: MergeUserRequestDto): ApiResult<Any>

    @POST("$VERSION/devices")
    suspend fun createZenithAccountId(@Body request: CreateDeviceRequestDto): ApiResult<DeviceDto>

    /**
     * The email goes out as a query parameter, which Retrofit URL-encodes; the answer is a list,
     * so one email can yield several devices or none.
     */
    @GET("$VERSION/devices")
    suspend fun getZenithAccountId(@Query("email") email: String): ApiResult<List<DeviceDto>>

    /**
     * setNotificationPreferences below writes this same path; the GET answers
     * NotificationPreferencesDto while the PUT takes NotificationPreferencesRequestDto, so reading
     * and writing use different shapes.
     */
    @GET("$VERSION/projects/{project_id}/users/{user_id}/notification-preferences")
    suspend fun getNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
    ): ApiResult<NotificationPreferencesDto>

    @PUT("$VERSION/projects/{project_id}/users/{user_id}/notification-preferences")
    suspend fun setNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body preferences: NotificationPreferencesRequestDto,
    ): ApiResult<Any>

    @PUT("$VERSION/projects/{project_id}/users/{user_id}/preferences")
    suspend fun setUserPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body preferences: PreferencesDto,
    ): ApiResult<Any>

    @GET("$VERSION/users/{user_id}")
    suspend fun userInfo(@Path("user_id") userId: Long): ApiResult<UserResponseDto>

    /**
     * Returns Response<Any> rather than ApiResult; Retrofit's Response does not throw on an error
     * status, so the caller must check isSuccessful itself.
     */
    @POST("$VERSION/sync-trigger")
    suspend fun callSyncTrigger(@Body request: ExternalSyncDto): Response<Any>

    companion object {
        const val VERSION = "/identity/v3"
    }
}
