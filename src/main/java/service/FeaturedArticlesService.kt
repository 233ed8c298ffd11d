package service

import com.calnovo.services.model.response.ArticleItemDto

/** The featured-article lists of Explore; pages are 1-based. */
interface FeaturedArticlesService {
    suspend fun getFeaturedArticles(newsstandId: Int, listCode: String, page: Int, pageSize: Int): List<ArticleItemDto>

    /** A featured list cut to what the user follows. */
    suspend fun getUserFeaturedArticles(newsstandId: Int, userId: Long, listCode: String, page: Int, pageSize: Int): List<ArticleItemDto>

    suspend fun getRecommendedArticles(newsstandId: Int, userId: Long, page: Int, pageSize: Int): List<ArticleItemDto>
}
