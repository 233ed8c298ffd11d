/*
 * One Retrofit call for the minimum core version of a project and environment.
 */
package com.calnovo.services.version

import app.version.MinCoreVersion
import response.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VersionApi {
    /**
     * environment travels as a query parameter.
     */
    @GET("/version/v1/projects/{project_id}/min-version")
    suspend fun getMinCoreVersion(
        @Path("project_id") projectId: Int,
        @Query("environment") environment: String,
    ): ApiResult<MinCoreVersion>
}
