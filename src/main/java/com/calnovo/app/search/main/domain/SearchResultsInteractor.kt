/*
 * Runs searches for the current newsstand through the newsstand service and maps the responses to
 * view models. It also turns the option keys from app config into SearchOption values. Each search
 * reads the current newsstand id first, then passes it to the service call together with the query
 * and page.
 */
package com.calnovo.app.search.main.domain

import com.calnovo.app.search.main.domain.mapper.mapSearchPublications
import com.calnovo.app.search.main.domain.mapper.mapSearchStories
import config.AppConfig
import issue.IssueView
import javax.inject.Inject
import app.network.NewsstandsService
import repository.NewsstandsRepository
import story.StoryView

class SearchResultsInteractor @Inject constructor(
    private val newsstandsService: NewsstandsService,
    private val newsstandsRepository: NewsstandsRepository,
    private val configurationRepository: AppConfig
) {

    companion object {
        const val BUILDER_SEARCH_OPTION_PUBLICATIONS: String = "publications"
        const val BUILDER_SEARCH_OPTION_STORIES: String = "articles"
    }

    /**
     * Keeps the config order and keeps duplicates. For example, the keys articles, publications
     * and video give StoriesOption, PublicationsOption, PublicationsOption.
     */
    fun getSearchOptions(): List<SearchOption> =
        configurationRepository.getSearchOptions().map { searchOption ->
            // Unknown option keys fall back to the publications search
            when (searchOption) {
                BUILDER_SEARCH_OPTION_STORIES -> SearchOption.StoriesOption
                BUILDER_SEARCH_OPTION_PUBLICATIONS -> SearchOption.PublicationsOption
                else -> SearchOption.PublicationsOption
            }
        }

    suspend fun searchPublications(
        text: String,
        page: Int = 1
    ): List<IssueView> =
        newsstandsRepository.getCurrentNewsstandId()
            .run { newsstandsService.getPublications(this, page, 100, text) }
            .mapSearchPublications()

    suspend fun searchStories(
        text: String,
        page: Int = 1
    ): List<StoryView> =
        newsstandsRepository.getCurrentNewsstandId()
            .run { newsstandsService.getStories(this, text, page) }
            .mapSearchStories()
}
