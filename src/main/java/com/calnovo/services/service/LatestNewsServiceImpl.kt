/*
 * Loads a latest-news list from LatestNewsApi, created once from the RetrofitAdapter, inside
 * safeApiCall, unwraps it and maps each entry with toArticleItem. For example, the path
 * "/news/latest" is requested as "news/latest", and "news" is sent unchanged.
 */
package com.calnovo.services.service

import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.base.data.api.RetrofitAdapter
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.toArticleItem
import javax.inject.Inject
import response.unwrap
import service.LatestNewsService

class LatestNewsServiceImpl @Inject constructor(
    retrofitAdapter: RetrofitAdapter,
) : LatestNewsService {

    private val api: LatestNewsApi = retrofitAdapter.createApi(LatestNewsApi::class.java)

    /** A leading slash is dropped, so the path resolves under the API host's base path. */
    override suspend fun getLatestNews(path: String, page: Int, pageSize: Int): List<ArticleItemDto> =
        safeApiCall { api.getLatestNews(path.removePrefix("/"), page, pageSize) }
            .unwrap()
            .map { it.toArticleItem() }
}
