package com.calnovo.sdk

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.navigator.ArticleNavigator
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.base.navigator.SdkNavigator
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import com.calnovo.sdk.reader.domain.SdkContentProvider
import kotlinx.coroutines.delay

/**
 * Opens issues and articles. An issue not yet stored is queued for download first; the reader
 * opens as soon as the downloader has stored it and shows its pages as they arrive.
 */
internal class ReaderManager(
    private val issueDownloaderInteractor: IssueDownloaderInteractor,
    private val sdkContentProvider: SdkContentProvider,
    private val contentManager: CalnovoProContent,
    private val searchRepository: ReaderSearchRepository,
    private val sdkNavigator: SdkNavigator,
    private val articleNavigator: ArticleNavigator
) : CalnovoProReader {

    override suspend fun openReader(issueId: Int) {
        sdkNavigator.navigateToReader(prepareIssue(issueId))
    }

    override suspend fun openReaderByPage(issueId: Int, page: Int) {
        sdkNavigator.navigateToPdfReader(prepareIssue(issueId), page, isFromStart = false, isFromNotification = false)
    }

    override suspend fun openReaderByStory(issueId: Int, storyId: Int) {
        sdkNavigator.navigateToHtmlReader(storyId, prepareIssue(issueId), isFromStart = false, isFromNotification = false)
    }

    /** The first parameter names the article to open within the issue. */
    override suspend fun openArticle(publicationId: Int, issueId: Int, sourceScreen: String, uniqueStoryId: String?) {
        articleNavigator.navigateToArticles(listOf(IssueArticleId(issueId, publicationId)), 0, sourceScreen, uniqueStoryId, null)
    }

    override suspend fun openArticles(
        articles: List<IssueArticleId>,
        issueId: Int,
        sourceScreen: String,
        uniqueStoryId: String?,
        input: ArticleSwipeInput?
    ) {
        articleNavigator.navigateToArticles(articles, issueId, sourceScreen, uniqueStoryId, input)
    }

    override suspend fun openArticle(articleId: String, issueId: String, sourceScreen: String) {
        val article = IssueArticleId(
            issueId.toIntOrNull() ?: throw CalnovoErrorType.ContentError("Invalid issue id $issueId"),
            articleId.toIntOrNull() ?: throw CalnovoErrorType.ContentError("Invalid article id $articleId")
        )
        articleNavigator.navigateToArticles(listOf(article), 0, sourceScreen, null, null)
    }

    /**
     * The stored issue, after queuing its download when it is not stored yet. Its last-opened date
     * is renewed (auto-delete counts from it) and its stories are indexed for search.
     */
    private suspend fun prepareIssue(issueId: Int): IssueInformation {
        val issue = contentManager.getIssueInfo(issueId) ?: run {
            issueDownloaderInteractor.downloadIssue(issueDownloaderInteractor.getDownloadIssueRequest(issueId))
            awaitStored(issueId)
        }
        sdkContentProvider.updateLastTimeOpened(issue.issueId)
        searchRepository.createSearchableContentFromIssue(issue.issueId, issue.publicationId)
        return issue
    }

    /** The download service stores a queued issue shortly after it receives it. */
    private suspend fun awaitStored(issueId: Int): IssueInformation {
        repeat(STORE_WAIT_STEPS) {
            sdkContentProvider.getIssueInformation(issueId)?.let { return it }
            delay(STORE_WAIT_STEP_MS)
        }
        throw CalnovoErrorType.ContentError("Issue $issueId was not stored")
    }

    companion object {
        private const val STORE_WAIT_STEPS = 150
        private const val STORE_WAIT_STEP_MS = 200L
    }
}
