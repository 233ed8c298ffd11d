package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.LibrarySortOption

/**
 * The library's sort sheet as its presenter sees it.
 */
interface LibrarySortView {
    fun showOrHideSortingOptions(optionsToShow: List<LibrarySortOption>)

    /** Checks the row of option and clears the others. */
    fun toggleOptions(option: LibrarySortOption)

    /** Keeps option as the sorting the sheet shows when it is opened again. */
    fun updateSortType(option: LibrarySortOption)
}
