package com.calnovo.app.library.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tabs of the library. V1 are the issue and bookmark tabs, V2 the magazines and saved articles
 * tabs of the full-screen reader.
 */
sealed class LibraryTabId : Parcelable {

    sealed class V1 : LibraryTabId() {
        @Parcelize
        object Magazines : V1()

        @Parcelize
        object Downloaded : V1()

        @Parcelize
        object Archived : V1()

        @Parcelize
        object Bookmarks : V1()
    }

    sealed class V2 : LibraryTabId() {
        @Parcelize
        object Magazines : V2()

        @Parcelize
        object Articles : V2()
    }
}
