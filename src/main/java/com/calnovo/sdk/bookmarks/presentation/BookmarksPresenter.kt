/*
 * Forwards story bookmark reads and writes to BookmarkInteractor. Writes run through launchTask
 * with the given dispatchers, and failures are logged instead of thrown. Reads call the interactor
 * directly on the caller's thread and declare SQLException.
 */
package com.calnovo.sdk.bookmarks.presentation

import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import com.calnovo.sdk.bookmarks.data.network.model.StoryBookmark
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor
import java.sql.SQLException
import timber.log.Timber

abstract class BookmarksPresenter(
    private val bookmarkInteractor: BookmarkInteractor,
    private val coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {

    /**
     * Create and remove both pass the bookmark unchanged to the same create-or-update call, so
     * what gets stored depends only on the bookmark's own fields.
     */
    fun createStoryBookmark(storyBookmark: StoryBookmark) {
        createOrUpdateStoryBookmark(storyBookmark)
    }

    fun removeStoryBookmark(storyBookmark: StoryBookmark) {
        createOrUpdateStoryBookmark(storyBookmark)
    }

    private fun createOrUpdateStoryBookmark(bookmark: StoryBookmark) {
        // The single bookmark is wrapped in a one-element list for the batch call.
        launchTask(
            task = { bookmarkInteractor.createOrUpdateStoryBookmarks(arrayListOf(bookmark)) },
            onError = { Timber.e("Something went wrong while trying to create bookmark", it) },
            dispatchers = coroutineDispatchers
        )
    }

    @Throws(SQLException::class)
    fun getBookmarkStory(storyId: Int, issueId: Int, publicationId: Int): StoryBookmark? {
        return bookmarkInteractor.getStoryBookmark(storyId, issueId, publicationId)
    }

    @Throws(SQLException::class)
    fun isStoryBookmark(storyId: Int, issueId: Int, publicationId: Int): Boolean {
        // This is true only when a stored bookmark exists and isDeleted is false. A missing
        // bookmark compares null with false and yields false.
        return bookmarkInteractor.getStoryBookmark(storyId, issueId, publicationId)?.isDeleted == false
    }
}
