/*
 * Produces plain text for a story and filters an issue's searchable rows by a query. For issue
 * pages it first tries stored searchable content; otherwise, or when none is stored, it reads the
 * story file through StoryPlainContentsManager and strips its HTML with HtmlCleanerInteractor.
 */
package com.calnovo.sdk.story.domain

import com.calnovo.sdk.base.navigator.StoryType
import com.calnovo.sdk.reader.domain.HtmlCleanerInteractor
import com.calnovo.sdk.reader.domain.ReaderSearchRepository
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable
import java.sql.SQLException
import javax.inject.Inject

class StoryPlainContentsInteractor @Inject constructor(
    private val htmlCleanerInteractor: HtmlCleanerInteractor,
    private val searchRepository: ReaderSearchRepository,
    private val storyViewInteractor: StoryViewInteractor,
    private val storyPlainContentsManager: StoryPlainContentsManager

) {

    fun getContents(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int): String {
        when (storyType) {
            // Only ISSUE_PAGE stories try a stored row; a null row falls through to reading the
            // file below.
            StoryType.ISSUE_PAGE -> {
                searchRepository.getSearchableContent(publicationId, issueId, storyId)?.let { searchableContentsTable ->
                    return searchableContentsTable.content
                }
            }
            else -> {
            }
        }
        val fileUrl = storyViewInteractor.getStoryUrl(storyType, publicationId, issueId, storyId)
        val fileContent = storyPlainContentsManager.getContentsForFile(fileUrl)
        return htmlCleanerInteractor.cleanHtml(fileContent)
    }

    @Throws(SQLException::class)
    fun getContentsFromIssue(issueId: Int, query: String?): List<StorySearchableContentsTable> {
        val searchableContentsTables = searchRepository.getContentsFromIssue(issueId)
        // A null query returns every row of the issue; otherwise matching ignores case on title or
        // content, so query "rain" keeps a row titled "Rainfall", and an empty query keeps all
        // rows.
        query?.let {
            return searchableContentsTables.filter {
                it.title.contains(query, true) || it.content.contains(query, true)
            }
        }

        return searchableContentsTables
    }

}
