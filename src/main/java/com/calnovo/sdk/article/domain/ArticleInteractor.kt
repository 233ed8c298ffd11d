package com.calnovo.sdk.article.domain

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.downloader.domain.IssueService
import com.calnovo.sdk.filesystem.FileSystemRepository

/**
 * Fetches single articles for the article reader and the story view: the story and its issue's
 * details from the backend, with the story's page written where the readers open it
 * (getArticleFile for a whole article, getPreviewArticleFile for a preview).
 */
class ArticleInteractor(
    private val userRepository: UserRepository,
    private val issueService: IssueService,
    private val articleService: ArticleService,
    private val fileSystemRepository: FileSystemRepository
) {

    /** True when the whole article's page is already on disk. Previews are always fetched again. */
    fun isArticleDownloaded(publicationId: Int, issueId: Int, storyId: Int): Boolean =
        fileSystemRepository.getArticleFile(publicationId, issueId, storyId).exists()

    /**
     * Fetches the article and writes its page. With [preview] false the user must hold the issue
     * (the backend refuses otherwise); with true a user without it gets the article's beginning.
     * An article counts as featured when its issue's copy of the story is not downloaded, i.e. it was opened on its own.
     */
    @Throws(CalnovoException::class)
    suspend fun getArticleData(issueId: Int, storyId: Int, preview: Boolean): ArticleInformation {
        val newsstandId = userRepository.getNewsstandId()
        val story = articleService.getArticle(newsstandId, issueId, storyId, userRepository.getUserId(), preview)
        val issue = issueService.getIssueDetail(newsstandId, issueId)
        val uniqueStoryId = story.uniqueStoryId ?: story.id.toString()
        return if (story.preview) {
            writePage(fileSystemRepository.getPreviewArticleFile(issueId, story.id), story.content)
            ArticleInformation.Preview(
                id = story.id,
                issueId = issueId,
                publicationId = story.publicationId,
                publicationName = issue.publicationName.orEmpty(),
                issueName = issue.name.orEmpty(),
                title = story.title.orEmpty(),
                uniqueStoryId = uniqueStoryId,
                image = story.images?.firstOrNull()?.imageUrl,
                meteredPaywall = story.meteredPaywall
            )
        } else {
            val featured = !fileSystemRepository.getStoryDir(story.publicationId, issueId, story.id).exists()
            writePage(fileSystemRepository.getArticleFile(story.publicationId, issueId, story.id), story.content)
            ArticleInformation.Full(
                id = story.id,
                issueId = issueId,
                publicationId = story.publicationId,
                publicationName = issue.publicationName.orEmpty(),
                issueName = issue.name.orEmpty(),
                title = story.title.orEmpty(),
                uniqueStoryId = uniqueStoryId,
                issueCover = issue.coverImage.orEmpty(),
                isFeaturedArticle = featured,
                meteredPaywall = story.meteredPaywall
            )
        }
    }

    private fun writePage(file: java.io.File, content: String) {
        file.parentFile?.mkdirs()
        file.writeText(content)
    }
}
