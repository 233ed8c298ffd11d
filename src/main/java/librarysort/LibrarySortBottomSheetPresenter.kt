package librarysort

import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.view.LibraryPresenter
import com.calnovo.app.library.presentation.view.LibrarySortView
import javax.inject.Inject

/**
 * Starts on the stored library sorting; the choice is handed back to the sheet's listener, which
 * stores it.
 */
class LibrarySortBottomSheetPresenter @Inject constructor(
    private val view: LibrarySortView,
    private val libraryConfigurationRepository: LibraryConfigurationRepository,
) : LibraryPresenter {

    override var selectedOption: LibrarySortOption = libraryConfigurationRepository.getLibrarySortType()
        private set

    override fun selectOption(option: LibrarySortOption) {
        selectedOption = option
        view.toggleOptions(option)
        view.updateSortType(option)
    }

    /** Offers the sortings the configuration lists, with the selected one checked. */
    override fun showOrHideSortingOptions() {
        view.showOrHideSortingOptions(libraryConfigurationRepository.getAvailableSortingOptions())
        view.toggleOptions(selectedOption)
    }
}
