/*
 * Defines the three library sort orders as parcelable singletons, each carrying a numeric value
 * and a string name.
 */
package com.calnovo.app.library.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LibrarySortOption(val value: Int, val name: String) : Parcelable {
    @Parcelize
    object PublishDate : LibrarySortOption(value = 0, name = "publish_date")

    @Parcelize
    object AddedDate : LibrarySortOption(value = 1, name = "added_date")

    @Parcelize
    object Title : LibrarySortOption(value = 2, name = "title")
}
