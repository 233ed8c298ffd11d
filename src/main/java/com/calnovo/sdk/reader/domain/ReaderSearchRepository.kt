/*
 * Declares how an issue's searchable story text is built, removed, listed and looked up, keyed by
 * issue and, for one story, by publication and story as well.
 */
package com.calnovo.sdk.reader.domain

import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable

/**
 * The plain text of an issue's stories, kept for searching the issue.
 */
interface ReaderSearchRepository {

    fun createSearchableContentFromIssue(issueId: Int, publicationId: Int)

    fun deleteSearchableContentFromIssue(issueId: Int)

    fun getContentsFromIssue(issueId: Int): List<StorySearchableContentsTable>

    /**
     * The nullable result lets a caller see that a story has no stored entry.
     */
    fun getSearchableContent(publicationId: Int, issueId: Int, storyId: Int): StorySearchableContentsTable?

    fun saveSearchableContent(storyTable: StoriesTable, content: String)
}
