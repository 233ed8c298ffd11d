package com.calnovo.sdk.article.data

import com.calnovo.core.presentation.coroutine.safeApiCall
import com.calnovo.sdk.article.domain.ArticleService
import com.calnovo.sdk.base.data.api.CalnovoApi
import response.unwrapResult

/**
 * Reads single stories from the newsstand API. The styles come inside the story's markup
 * (css_content false), since nothing downloads them apart as for an issue.
 */
internal class ArticleServiceImpl(
    private val calnovoApi: CalnovoApi
) : ArticleService {

    override suspend fun getArticle(newsstandId: Int, issueId: Int, storyId: Int, userId: Long, preview: Boolean): StoryDetailsDto =
        safeApiCall {
            calnovoApi.requestArticle(newsstandId, issueId, storyId, userId.toString(), false, preview, preview)
                .unwrapResult()
        }
}
