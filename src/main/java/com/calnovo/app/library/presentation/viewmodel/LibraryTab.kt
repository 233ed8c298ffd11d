/*
 * Describes one library tab and loads its items into Compose state. LibraryTab pairs an id and
 * title with a mutable current snapshot. loadItems, called from composition, starts an effect that
 * picks the data flow for the tab's V1 id from LibraryMagazinesViewModel. It then stores each
 * emitted list together with the sort, query and publication it was loaded with. V2 ids load
 * nothing here.
 */
package com.calnovo.app.library.presentation.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnovo.app.library.presentation.model.LibraryViewItem
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.LibraryTabId
import com.calnovo.app.library.presentation.model.filterArchived
import com.calnovo.app.library.presentation.model.filterDownloaded
import com.calnovo.app.library.presentation.model.filterNotArchived

data class LibraryTab(val id: LibraryTabId, val title: String) {
    /**
     * Set only from loadItems in the shown code; it is outside data class equality, so two tabs
     * with the same id and title compare equal whatever they hold.
     */
    var current by mutableStateOf(LibraryTabContent())
        internal set

    /**
     * An immutable snapshot, replaced whole, so items are never paired with parameters from a
     * different load.
     */
    class LibraryTabContent(
        val items: List<LibraryViewItem> = emptyList(),
        val sorting: LibrarySortOption = LibrarySortOption.PublishDate,
        val searchQuery: String = "",
        val publicationId: Int? = null,
    )

    /**
     * The defaults are read from the view model at each composition; a null query becomes an empty
     * string.
     */
    @Composable
    fun loadItems(
        viewModel: LibraryMagazinesViewModel,
        sorting: LibrarySortOption = viewModel.currentSorting,
        searchQuery: String = viewModel.currentQuery ?: "",
        publicationId: Int? = viewModel.publicationId,
    ) {
        /**
         * Changing any key cancels the running collection and starts a new one, so only the latest
         * parameters write to current; recompositions with the same keys keep the effect running.
         */
        LaunchedEffect(id, sorting, searchQuery, publicationId) {
            // V2 tab ids skip loading and leave current at its previous or default value.
            if (id is LibraryTabId.V1) {
                when (id) {
                    LibraryTabId.V1.Magazines ->
                        viewModel.getIssuesFlowSortedBy(
                            filterNotArchived,
                            sorting,
                            searchQuery,
                            publicationId,
                        )
                    LibraryTabId.V1.Downloaded ->
                        viewModel.getIssuesFlowSortedBy(
                            filterDownloaded,
                            sorting,
                            searchQuery,
                            publicationId,
                        )
                    LibraryTabId.V1.Archived ->
                        viewModel.getIssuesFlowSortedBy(
                            filterArchived,
                            sorting,
                            searchQuery,
                            publicationId,
                        )
                    // Bookmarks uses its own flow and takes no archive filter.
                    LibraryTabId.V1.Bookmarks ->
                        viewModel.getBookmarksFlowSortedBy(
                            sorting,
                            searchQuery,
                            publicationId,
                        )
                }.collect {
                    // Runs in the effect's coroutine for as long as the chosen flow emits, each
                    // time replacing the whole snapshot.
                    current = LibraryTabContent(it, sorting, searchQuery, publicationId)
                }
            }
        }
    }
}
