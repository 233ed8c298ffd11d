package com.calnovo.app.library.presentation.model

import java.io.Serializable

/**
 * The tabs of the library. V1 are the issue and bookmark tabs, V2 the magazines and saved articles
 * tabs of the full-screen reader.
 */
sealed class LibraryTabId : Serializable {

    sealed class V1 : LibraryTabId() {
        data object Magazines : V1()

        data object Downloaded : V1()

        data object Archived : V1()

        data object Bookmarks : V1()
    }

    sealed class V2 : LibraryTabId() {
        data object Magazines : V2()

        data object Articles : V2()
    }
}
