/*
 * Builds table of contents entries for an issue from the database. It can build them for every
 * story in the issue, or only for stories whose plain contents match a search query. For each
 * story it loads the pages and passes them, with the story, to TocMapper.
 */
package com.calnovo.sdk.toc.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.domain.BaseStoryInteractor
import com.calnovo.sdk.story.domain.StoryPlainContentsInteractor
import com.calnovo.sdk.toc.domain.mapper.TocMapper
import javax.inject.Inject

/**
 * Table of contents interactor.
 */
internal class TocInteractor @Inject constructor(
    databaseRepository: DatabaseRepository,
    private val tocMapper: TocMapper,
    private var storyPlainContentsInteractor: StoryPlainContentsInteractor
) : BaseStoryInteractor(databaseRepository) {

    fun filterStories(
        issueInformation: IssueInformation,
        query: String
    ): List<TocResult> {
        val tocResults: MutableList<TocResult> = ArrayList()
        // Matches without a linked story are dropped by mapNotNull, so the number of results can
        // be smaller than the number of matched contents.
        val stories: List<StoriesTable> = storyPlainContentsInteractor.getContentsFromIssue(
            issueInformation.issueId,
            query
        ).mapNotNull { it.story }
        for (storyTable in stories) {
            val pages: List<PdfTable> = databaseRepository.getPagesPerStory(storyTable)
            val fullStoryTable =
                databaseRepository.getStoryByLocalId(issueInformation.issueId, storyTable.id.toInt())
            if (fullStoryTable != null) {
                val tocStory = tocMapper.mapToTocStory(fullStoryTable, pages)
                // Only the first searchable content entry is kept; first() throws if that list is
                // empty.
                val content = fullStoryTable.searchableContent.first().content
                tocResults.add(
                    TocResult(
                        tocStory,
                        content
                    )
                )
            }
        }
        return tocResults
    }

    suspend fun getTocStories(issueInformation: IssueInformation): List<TocStory> {
        val stories = ArrayList<TocStory>()
        var pages: List<PdfTable>
        // Entries keep the order in which getStoriesByIssueFromDb returns the stories.
        for (story in getStoriesByIssueFromDb(issueInformation.issueId)) {
            pages = databaseRepository.getPagesPerStory(story)
            stories.add(tocMapper.mapToTocStory(story, pages))
        }
        return stories
    }
}
