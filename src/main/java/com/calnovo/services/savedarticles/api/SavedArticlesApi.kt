/*
 * Declares the Retrofit calls for saved articles, each under USER_ARTICLES with project_id and
 * user_id filled from path parameters. Create and delete return a bare Response with no body,
 * while both lists return an ApiResponse whose metadata is a PaginatedMetadataDto, so callers page
 * by offset and limit.
 */
package com.calnovo.services.savedarticles.api

import com.calnovo.services.model.response.PaginatedMetadataDto
import com.calnovo.services.savedarticles.request.CreateUserSavedArticleRequest
import com.calnovo.services.savedarticles.response.SavedArticleDto
import com.calnovo.services.savedarticles.response.SavedArticleEventDto
import response.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** A user's saved articles, and the events that changed them. */
interface SavedArticlesApi {

    /**
     * The uuid in the request is the same value deleteUserArticle later takes as its path segment.
     */
    @POST("$USER_ARTICLES")
    suspend fun createUserArticle(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body request: CreateUserSavedArticleRequest,
    ): Response<Unit>

    /**
     * A null offset or limit is left out of the query string.
     */
    @GET("$USER_ARTICLES")
    suspend fun listUserArticles(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Query("offset") from: Int?,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<SavedArticleDto>, PaginatedMetadataDto>

    @DELETE("$USER_ARTICLES/{uuid}")
    suspend fun deleteUserArticle(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Path("uuid") userArticleId: String,
    ): Response<Unit>

    /** since is in epoch seconds; without it every event comes back. */
    @GET("$USER_ARTICLES/events")
    suspend fun listUserArticlesEvents(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Query("since") since: Long?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): ApiResponse<List<SavedArticleEventDto>, PaginatedMetadataDto>

    companion object {
        // The leading slash makes Retrofit resolve this path from the host of the base URL.
        const val USER_ARTICLES = "/saved-articles/v1/projects/{project_id}/users/{user_id}/articles"
    }
}
