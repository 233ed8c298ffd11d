package service

import com.calnovo.services.model.response.ArticleItemDto

/** The latest-news tab of Explore: the articles at a path of the backend; pages are 1-based. */
interface LatestNewsService {
    suspend fun getLatestNews(path: String, page: Int, pageSize: Int): List<ArticleItemDto>
}
