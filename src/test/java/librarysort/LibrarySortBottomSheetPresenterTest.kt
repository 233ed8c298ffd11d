/*
 * Tests LibrarySortBottomSheetPresenter against two hand-written fakes. One is a configuration
 * repository that remembers one sort option and offers PublishDate and Title; the other is a sort
 * sheet view that records what it was told. The tests check that showing the sheet offers the
 * configured options with the stored one checked. They also check that selecting an option exposes
 * it as selectedOption and passes it to both view callbacks.
 */
package librarysort

import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.view.LibrarySortView
import org.junit.Assert.assertEquals
import org.junit.Test

class LibrarySortBottomSheetPresenterTest {

    /**
     * Most members the presenter is not expected to use throw through error, so any call to them
     * fails the test; cleanUpPreferences just returns true.
     */
    private class Configuration : LibraryConfigurationRepository {
        /**
         * Starts at AddedDate, which is not among the offered options, so the first test shows
         * that the checked option comes from the stored value rather than from the offered list.
         */
        var sorting: LibrarySortOption = LibrarySortOption.AddedDate
        override fun getAvailableSortingOptions() = listOf(LibrarySortOption.PublishDate, LibrarySortOption.Title)
        override fun getMyLibraryFilters() = error("not used")
        override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) = error("not used")
        override fun getLibrarySortType() = sorting
        override fun saveMyLibrarySortType(sorting: LibrarySortOption) {
            this.sorting = sorting
        }
        override fun getMyLibraryBookmarkFilters() = error("not used")
        override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) = error("not used")
        override fun cleanUpPreferences() = true
    }

    private class Sheet : LibrarySortView {
        var shown = emptyList<LibrarySortOption>()
        var checked: LibrarySortOption? = null
        /**
         * Records updateSortType apart from toggleOptions, so the test can tell the checked state
         * from the choice kept for the listener.
         */
        var kept: LibrarySortOption? = null
        override fun showOrHideSortingOptions(optionsToShow: List<LibrarySortOption>) {
            shown = optionsToShow
        }
        override fun toggleOptions(option: LibrarySortOption) {
            checked = option
        }
        override fun updateSortType(option: LibrarySortOption) {
            kept = option
        }
    }

    @Test
    fun theSheetOffersTheConfiguredSortingsWithTheStoredOneChecked() {
        val sheet = Sheet()
        val presenter = LibrarySortBottomSheetPresenter(sheet, Configuration())

        presenter.showOrHideSortingOptions()

        assertEquals(listOf(LibrarySortOption.PublishDate, LibrarySortOption.Title), sheet.shown)
        assertEquals(LibrarySortOption.AddedDate, sheet.checked)
    }

    @Test
    fun choosingASortingChecksItAndKeepsItForTheListener() {
        val sheet = Sheet()
        val presenter = LibrarySortBottomSheetPresenter(sheet, Configuration())

        presenter.selectOption(LibrarySortOption.Title)

        assertEquals(LibrarySortOption.Title, presenter.selectedOption)
        assertEquals(LibrarySortOption.Title, sheet.checked)
        assertEquals(LibrarySortOption.Title, sheet.kept)
    }
}
