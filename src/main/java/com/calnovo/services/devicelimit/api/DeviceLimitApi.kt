/*
 * Declares Retrofit suspend endpoints of the device-limit service that list a user's devices,
 * revoke one device by its fingerprint and read a project's configuration, all scoped by a project
 * id in the path.
 */
package com.calnovo.services.devicelimit.api

import response.ApiResponse
import app.devices.DeviceLimitConfigurationResponse
import app.devices.DeviceResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface DeviceLimitApi {

    /**
     * The sort_by[] query is fixed in the path, so every call sends the same ordering.
     */
    @GET("/device-limit/v3/projects/{project_id}/users/{user_id}/devices?sort_by[]=-last_login")
    suspend fun getUserDevicesList(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long
    ): ApiResponse<List<DeviceResponse>, Any>

    /**
     * Returns a raw Response with no parsed body, so the caller judges success from the status
     * code alone.
     */
    @DELETE("/device-limit/v3/projects/{project_id}/users/{user_id}/devices/{fingerprint}")
    suspend fun deleteDeviceAccess(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Path("fingerprint") fingerprint: String
    ): Response<Unit>

    @GET("/device-limit/v3/projects/{project_id}")
    suspend fun getProjectConfiguration(
        @Path("project_id") projectId: Int
    ): ApiResponse<DeviceLimitConfigurationResponse, Any>
}
