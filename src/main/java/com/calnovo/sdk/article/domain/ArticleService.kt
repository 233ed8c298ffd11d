package com.calnovo.sdk.article.domain

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.data.StoryDetailsDto

/** A single story from the backend, read outside a downloaded issue. */
interface ArticleService {

    /**
     * The whole story when the user holds its issue; otherwise, when [preview] is true, only its
     * beginning (and the call fails when it is false).
     */
    @Throws(CalnovoException::class)
    suspend fun getArticle(newsstandId: Int, issueId: Int, storyId: Int, userId: Long, preview: Boolean): StoryDetailsDto
}
