/*
 * Fetches three kinds of article lists from NewsstandsService and maps every item with
 * toArticleItem: a storefront list by code, a user's list by code, and a user's recommendations.
 */
package com.calnovo.services.service

import app.network.NewsstandsService
import com.calnovo.services.model.response.ArticleItemDto
import com.calnovo.services.model.response.toArticleItem
import javax.inject.Inject
import response.unwrap
import service.FeaturedArticlesService

/**
 * Featured lists are storefront lists of articles; the per-user ones come from the user's
 * article lists of the newsstand service.
 */
class FeaturedArticlesServiceImpl @Inject constructor(
    private val newsstandsService: NewsstandsService,
) : FeaturedArticlesService {

    /**
     * Reads items straight off the compact list without unwrap, so a null items list yields an
     * empty result; the two nulls and -1L fill the call's remaining arguments.
     */
    override suspend fun getFeaturedArticles(newsstandId: Int, listCode: String, page: Int, pageSize: Int): List<ArticleItemDto> =
        newsstandsService.getCompactList(newsstandId, listCode, page, pageSize, null, null, -1L)
            .items.orEmpty()
            .map { it.toArticleItem() }

    /**
     * This method and getRecommendedArticles unwrap the response before mapping.
     */
    override suspend fun getUserFeaturedArticles(
        newsstandId: Int,
        userId: Long,
        listCode: String,
        page: Int,
        pageSize: Int,
    ): List<ArticleItemDto> =
        newsstandsService.getFollowedPublicationsArticles(newsstandId, userId, listCode, page, pageSize)
            .unwrap()
            .map { it.toArticleItem() }

    override suspend fun getRecommendedArticles(newsstandId: Int, userId: Long, page: Int, pageSize: Int): List<ArticleItemDto> =
        newsstandsService.getRecommendedArticles(newsstandId, userId, page, pageSize)
            .unwrap()
            .map { it.toArticleItem() }
}
