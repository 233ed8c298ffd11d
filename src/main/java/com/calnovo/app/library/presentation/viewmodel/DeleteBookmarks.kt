/*
 * Deletes every bookmark in the given list with a single bookmarks interactor call.
 */
package com.calnovo.app.library.presentation.viewmodel

import com.calnovo.app.library.presentation.model.BookmarkItem

suspend fun LibraryMagazinesViewModel.deleteBookmarks(bookmarks: List<BookmarkItem>) {
    bookmarksInteractor.deleteAllBookmarks(bookmarks)
}
