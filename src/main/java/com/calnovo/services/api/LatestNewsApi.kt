package com.calnovo.services.api

import com.calnovo.services.model.response.ArticleDto
import response.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** Latest news lives at a path that the app's configuration names (relative to the API host). */
interface LatestNewsApi {
    @GET
    suspend fun getLatestNews(
        @Url path: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<List<ArticleDto>>
}
