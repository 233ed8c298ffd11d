/*
 * Declares Retrofit endpoints for signing a user in: five POST calls exchange a provider-specific
 * request body for a JwtResponse under the same project-scoped identity path, and one GET reaches
 * a caller-built URL and returns only the raw response.
 */
package com.calnovo.services.login.api

import response.ApiResult
import com.calnovo.services.login.model.Auth0LoginRequest
import com.calnovo.services.login.model.FacebookLoginRequest
import com.calnovo.services.login.model.GigyaLoginRequest
import com.calnovo.services.login.model.JwtResponse
import com.calnovo.services.login.model.LoginRequest
import com.calnovo.services.login.model.OpenIdLoginRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface LoginApi {

    /**
     * The five login calls differ only in the last path segment and the request type; each wraps
     * its JwtResponse in ApiResult.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/user")
    suspend fun login(
        @Path("project_id") projectId: Int,
        @Body request: LoginRequest
    ): ApiResult<JwtResponse>

    @POST("/identity/v3/projects/{project_id}/jwt/auth0")
    suspend fun auth0Login(
        @Path("project_id") projectId: Int,
        @Body request: Auth0LoginRequest
    ): ApiResult<JwtResponse>

    @POST("/identity/v3/projects/{project_id}/jwt/gigya")
    suspend fun gigyaLogin(
        @Path("project_id") projectId: Int,
        @Body request: GigyaLoginRequest
    ): ApiResult<JwtResponse>

    @POST("/identity/v3/projects/{project_id}/jwt/facebook")
    suspend fun facebookLogin(
        @Path("project_id") projectId: Int,
        @Body request: FacebookLoginRequest
    ): ApiResult<JwtResponse>

    @POST("/identity/v3/projects/{project_id}/jwt/open-id")
    suspend fun openIdLogin(
        @Path("project_id") projectId: Int,
        @Body request: OpenIdLoginRequest
    ): ApiResult<JwtResponse>

    @GET
    suspend fun fulfillmentHouseLogin(@Url url: String): Response<Any>
}
