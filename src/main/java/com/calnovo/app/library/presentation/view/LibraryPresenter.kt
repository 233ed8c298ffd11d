package com.calnovo.app.library.presentation.view

import com.calnovo.app.library.presentation.model.LibrarySortOption

/**
 * Presenter of the library's sort sheet.
 */
interface LibraryPresenter {
    /** The sorting chosen in the sheet. */
    val selectedOption: LibrarySortOption

    fun selectOption(option: LibrarySortOption)

    /** Shows the sortings the app offers and hides the others. */
    fun showOrHideSortingOptions()
}
