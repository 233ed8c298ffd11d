package com.calnovo.app.library.domain

import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.LibrarySortOption

/**
 * The library's stored settings: sorting and filters of the lists.
 */
interface LibraryConfigurationRepository {
    fun getAvailableSortingOptions(): List<LibrarySortOption>

    fun getMyLibraryFilters(): LibraryFilters

    fun saveMyLibraryFilters(libraryFilters: LibraryFilters)

    fun getLibrarySortType(): LibrarySortOption

    fun saveMyLibrarySortType(sorting: LibrarySortOption)

    fun getMyLibraryBookmarkFilters(): LibraryFilters

    fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters)

    /** Removes the stored filters; true when done. */
    fun cleanUpPreferences(): Boolean
}
