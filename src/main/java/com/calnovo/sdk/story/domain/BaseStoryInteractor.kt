/*
 * Shared story queries over DatabaseRepository for subclasses: download status, completed stories,
 * page lookup by folio, and page tables per issue or per story. All of them are suspend functions
 * except the read of an issue's stories, which blocks, logs any SQLException and returns an empty
 * list.
 */
package com.calnovo.sdk.story.domain

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import java.sql.SQLException
import timber.log.Timber

abstract class BaseStoryInteractor(
    protected var databaseRepository: DatabaseRepository
) {

    suspend fun areStoriesDownloading(publicationId: Int, issueId: Int): Boolean {
        // True when at least one story is still counted as pending for this publication and issue.
        return databaseRepository.getPendingStoriesCount(publicationId, issueId) > 0
    }

    suspend fun getCompletedStories(issueId: Int): List<StoriesTable> {
        return databaseRepository.getDownloadCompletedStories(issueId)
    }

    suspend fun getPageByAdFolio(issueId: Int, folio: String): Int {
        // Returns -1 when no page matches the folio.
        return databaseRepository.getPageByFolio(issueId, folio)?.index ?: -1
    }

    fun getStoriesByIssueFromDb(issueId: Int): List<StoriesTable> {
        var stories: List<StoriesTable> = ArrayList()
        try {
            // A missing issue or an SQLException both leave the empty list; otherwise
            // issue.stories is copied into a plain ArrayList.
            databaseRepository.getIssue(issueId)?.let { issue ->
                stories = ArrayList(issue.stories)
            }
        } catch (exception: SQLException) {
            Timber.e(exception.message, exception)
        }
        return stories
    }

    suspend fun getStoryPageTablePerStoryId(
        issueId: Int,
        storyId: Int
    ): List<StoryPdfTable> {
        // Loads every page row of the issue, then keeps those whose story has this storyId; rows
        // with a null story are dropped.
        return getStoryPageTablesPerIssue(issueId).filter {
            it.story?.storyId == storyId
        }
    }

    suspend fun getStoryPageTablesPerIssue(issueId: Int): List<StoryPdfTable> {
        return databaseRepository.getPagesPerStoryOnIssue(issueId)
    }
}
