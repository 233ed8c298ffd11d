package com.calnovo.app.issue.toc.domain.interactor

import app.articles.model.TocStoryList
import app.dordalix.DordaLixMapper
import app.network.NewsstandsService
import repository.NewsstandsRepository
import javax.inject.Inject

class TocListInteractor @Inject constructor(
    private val newsstandsRepository: NewsstandsRepository,
    private val newsstandsService: NewsstandsService
) {
    /**
     * Only the issue id comes from the caller; the newsstand id is read from the repository.
     */
    suspend fun getTocList(issueId: Int): TocStoryList {
        val newsstandId = newsstandsRepository.getCurrentNewsstandId()
        return with (newsstandsService.getTocStories(newsstandId, issueId, 100)) {
            // The raw service response is mapped to a TocStoryList.
            DordaLixMapper.transformToTocStoryList(this)
        }
    }
}
