/*
 * Sends a user's saved-article requests through a SavedArticlesApi built once from the injected
 * RetrofitAdapter. The injected projectId goes first in every call, so each request is scoped to
 * that project. Create and delete check the HTTP result themselves and raise
 * CalnovoErrorType.ApiError on failure, returning nothing on success. Listing articles and listing
 * article events hand the API's result straight back to the caller without inspection.
 */
package com.calnovo.services.savedarticles.services

import response.ApiResponse
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.PaginatedMetadataDto
import com.calnovo.services.savedarticles.api.SavedArticlesApi
import com.calnovo.services.savedarticles.request.CreateUserSavedArticleRequest
import com.calnovo.services.savedarticles.response.SavedArticleDto
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

class SavedArticlesService @Inject constructor(
        retrofitAdapter: RetrofitAdapter, @Named("projectId") private val projectId: Int) {

    /**
     * Built at construction, so every method of one service instance shares this single API
     * object.
     */
    private val api: SavedArticlesApi = retrofitAdapter.createApi(SavedArticlesApi::class.java)

    suspend fun createUserArticle(userId: Long, contentId: String, userArticleId: UUID) {
        // The caller-supplied UUID goes out in its string form alongside the content id.
        val request = CreateUserSavedArticleRequest(
                userArticleId.toString(),
                contentId
        )

        val response = api.createUserArticle(projectId, userId, request)
        when {
            // Any non-2xx status, such as 404, becomes an ApiError carrying that code and an empty
            // message; on success the response body is never read.
            !response.isSuccessful -> throw CalnovoErrorType.ApiError(response.code(), "")
        }
    }

    suspend fun listUserArticles(userId: Long, from: Int?, limit: Int?): ApiResponse<List<SavedArticleDto>, PaginatedMetadataDto> {
        // No success check here: failures travel inside the returned ApiResponse for the caller to
        // inspect.
        return api.listUserArticles(projectId, userId, from, limit)
    }

    suspend fun deleteUserArticle(userId: Long, userArticleId: UUID) {
        // The UUID is sent as its string form, matching how createUserArticle sends it.
        val response = api.deleteUserArticle(projectId, userId, userArticleId.toString())
        when {
            !response.isSuccessful -> throw CalnovoErrorType.ApiError(response.code(), "")
        }
    }

    // The sync date is sent as epoch seconds.
    suspend fun getUserArticlesEvents(userId: Long, lastSyncDate: Date?, offset: Int?,
                                      limit: Int?) =
            api.listUserArticlesEvents(projectId, userId, lastSyncDate?.let { it.time / 1000 },
                                       offset, limit)
}
