/*
 * Declares suspending calls that open an issue in the reader, whole or at a given page or story,
 * or open one article or a list of articles; every call may throw CalnovoException.
 */
package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId

interface CalnovoProReader {
    /**
     * Declared for Java callers, who must catch CalnovoException; Kotlin callers see it as
     * unchecked.
     */
    @Throws(CalnovoException::class)
    suspend fun openReader(
        issueId: Int
    )

    @Throws(CalnovoException::class)
    suspend fun openReaderByPage(
        issueId: Int,
        page: Int
    )

    @Throws(CalnovoException::class)
    suspend fun openReaderByStory(
        issueId: Int,
        storyId: Int
    )

    /**
     * Callers may omit sourceScreen, which then is empty, and uniqueStoryId, which then is null.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(
        publicationId:Int,
        issueId:Int,
        sourceScreen: String = "",
        uniqueStoryId: String? = null
    )

    @Throws(CalnovoException::class)
    suspend fun openArticles(
        articles: List<IssueArticleId>,
        issueId: Int,
        sourceScreen: String = "",
        uniqueStoryId: String? = null,
        input : ArticleSwipeInput? = null
    )

    /**
     * Overload taking string ids; sourceScreen has no default here, so callers must pass it.
     */
    @Throws(CalnovoException::class)
    suspend fun openArticle(
        articleId: String,
        issueId:String,
        sourceScreen: String
    )

}
