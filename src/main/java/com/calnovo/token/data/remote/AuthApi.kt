/*
 * Declares the three POST calls of the auth service for Retrofit. One is a form-encoded client
 * credentials request. The renewal and tracking requests send JSON, take the project id in the
 * path and an explicit Authorization header, and return ApiResult wrappers.
 */
package com.calnovo.token.data.remote

import response.ApiResult
import token.RenewalRequest
import token.TokenResponse
import token.TrackingRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    /**
     * Paths that start with a slash resolve against the host root, which drops any path in the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/oauth/v2/tokens")
    suspend fun clientToken(
        @Field("client_id") id: String,
        @Field("client_secret") secret: String,
        @Field("grant_type") grantType: String,
    ): TokenResponse

    @POST("/identity/v3/projects/{project_id}/jwt/renewal")
    suspend fun renewalToken(
        @Path("project_id") projectId: Int,
        @Body body: RenewalRequest,
        @Header("Authorization") authorization: String,
    ): ApiResult<TokenResponse>

    @POST("/identity/v3/projects/{project_id}/tracking")
    suspend fun tracking(
        @Path("project_id") projectId: Int,
        @Body body: TrackingRequest,
        @Header("Authorization") authorization: String,
    ): ApiResult<TokenResponse>
}
