/*
 * Builds and reads per-story search content for an issue. It takes each story's HTML file from the
 * file system, cleans it with the HTML cleaner and stores the result through the database
 * repository. Creation covers only stories with no stored content yet, so deleting an issue's
 * content first makes a later create rebuild all of it.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.filesystem.FileSystemRepository
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable
import java.sql.SQLException
import javax.inject.Inject

class ReaderSearchRepositoryImpl @Inject constructor(
    private val htmlCleaner: HtmlCleanerInteractor,
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository
) : ReaderSearchRepository {

    companion object {
        private const val STORY_HTML_FILENAME = "story.html"
    }

    /**
     * Skips stories whose content is already stored, compared with == on the story row, and
     * stories for which no HTML file is returned. Each file is read whole into memory as UTF-8
     * text.
     */
    override fun createSearchableContentFromIssue(issueId: Int, publicationId: Int) {
        val stories = databaseRepository.getIssueStories(issueId)
        val searchableContents = databaseRepository.getStorySearchableContents(issueId)
        stories.filter { story -> searchableContents.none { it.story == story } }
            .forEach { story ->
                fileSystemRepository.getStoryFile(
                    publicationId = publicationId,
                    issueId = issueId,
                    storyId = story.storyId,
                    fileName = STORY_HTML_FILENAME
                )?.let {
                    saveSearchableContent(story, it.readText())
                }
            }
    }

    @Throws(SQLException::class)
    override fun deleteSearchableContentFromIssue(issueId: Int) {
        databaseRepository.deleteStorySearchableContents(issueId)
    }

    @Throws(SQLException::class)
    override fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable> =
        databaseRepository.getStorySearchableContents(issueId)

    /**
     * first throws NoSuchElementException when no story in the issue has storyId. The method
     * returns null only when the story exists but has no stored content.
     */
    override fun getSearchableContent(
        publicationId: Int,
        issueId: Int,
        storyId: Int
    ): StorySearchableContentsTable? =
        databaseRepository
            .getIssueStories(issueId)
            .first { it.storyId == storyId }
            .let { story ->
                getContentsFromIssue(issueId).find { it.story == story }
            }

    /**
     * The stored text is the cleaned HTML. The title comes from the story, and the issue id comes
     * from the story's issue.
     */
    @Throws(SQLException::class)
    override fun saveSearchableContent(storyTable: StoriesTable, content: String) {
        val searchableContent = StorySearchableContentsTable(
            0,
            storyTable.issue.issueId,
            storyTable,
            storyTable.title,
            htmlCleaner.cleanHtml(content)
        )
        databaseRepository.createOrUpdateStorySearchableContents(searchableContent)
    }
}
