/*
 * Stores the library screen's sort and filter choices in SharedPreferences and reads them back
 * with defaults, as the LibraryConfigurationRepository. Two filter sets are kept apart. The main
 * library set persists its sort, a downloaded flag and an archived flag, while the bookmark set
 * persists only its sort and fixes its other fields on each read. Sort options are stored as their
 * int value and rebuilt through getSortingFrom, while the list of offered options comes from
 * AppConfig.
 */
package com.calnovo.app.library.data

import android.content.SharedPreferences
import app.ui.util.putBoolean
import app.ui.util.putInt
import app.ui.util.removeKeys
import com.calnovo.app.library.domain.LibraryConfigurationRepository
import com.calnovo.app.library.presentation.model.ArchiveFilter
import com.calnovo.app.library.presentation.model.ArchiveFilter.Archived
import com.calnovo.app.library.presentation.model.DownloadStatus
import com.calnovo.app.library.presentation.model.DownloadStatus.Downloaded
import com.calnovo.app.library.presentation.model.LibraryFilters
import com.calnovo.app.library.presentation.model.LibrarySortOption
import com.calnovo.app.library.presentation.model.LibrarySortOption.AddedDate
import com.calnovo.app.library.presentation.model.LibrarySortOption.PublishDate
import com.calnovo.app.library.presentation.model.LibrarySortOption.Title
import com.calnovo.app.library.presentation.model.getSortingFrom
import config.AppConfig

class LibraryPreferences(
  private val configurationRepository: AppConfig,
  private val sharedPreferences: SharedPreferences
) : LibraryConfigurationRepository {

  /**
   * Maps each configured name to the matching option in config order, skipping unknown names and
   * keeping duplicates, so [Title, Foo, PublishDate] yields [Title, PublishDate].
   */
  override fun getAvailableSortingOptions(): MutableList<LibrarySortOption> {
    val list = mutableListOf<LibrarySortOption>()
    configurationRepository.getLibrarySortOptions()
        .forEach { featuredOption ->
          when (featuredOption) {
            PublishDate.name -> list.add(PublishDate)
            AddedDate.name -> list.add(AddedDate)
            Title.name -> list.add(Title)
          }
        }
    return list
  }

  /**
   * Before anything is saved, this reads as PublishDate sorting, DownloadStateCancelled and
   * NotArchived, because both flags default to false.
   */
  override fun getMyLibraryFilters() = LibraryFilters(
      getSortingFrom(
          sortValue = sharedPreferences.getInt(
              KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
              PublishDate.value
          )
      ),
      if (sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_DOWNLOADED, false)) {
        Downloaded
      } else {
        DownloadStatus.DownloadStateCancelled
      },
      if (sharedPreferences.getBoolean(KEY_MY_LIBRARY_FILTERS_ARCHIVED, false)) {
        Archived
      } else {
        ArchiveFilter.NotArchived
      }
  )

  /**
   * Only Downloaded and Archived are stored as true, so any other download status or archive
   * filter (for example ArchiveFilter.All) reads back as DownloadStateCancelled or NotArchived.
   */
  override fun saveMyLibraryFilters(libraryFilters: LibraryFilters) {
    sharedPreferences.putInt(
        KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
        libraryFilters.sorting.value
    )
    sharedPreferences.putBoolean(
        KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
        libraryFilters.downloadStatus == Downloaded
    )
    sharedPreferences.putBoolean(
        KEY_MY_LIBRARY_FILTERS_ARCHIVED,
        libraryFilters.archiveFilter == Archived
    )
  }

  /**
   * Uses its own key, separate from the main filter's sort, so this value can differ from
   * getMyLibraryFilters().sorting.
   */
  override fun getLibrarySortType() =
      getSortingFrom(
          sortValue = sharedPreferences.getInt(
              KEY_MY_LIBRARY_SORT_TYPE,
              PublishDate.value
          )
      )

  /**
   * Only the sort is persisted here, and it defaults to AddedDate rather than PublishDate, while
   * the download status and archive filter are the same on every read.
   */
  override fun getMyLibraryBookmarkFilters() = LibraryFilters(
      getSortingFrom(
          sortValue = sharedPreferences.getInt(
              KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
              AddedDate.value
          )
      ),
      Downloaded,
      ArchiveFilter.All
  )

  override fun saveMyLibraryBookmarkFilters(libraryFilters: LibraryFilters) {
    sharedPreferences.putInt(
        KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
        libraryFilters.sorting.value
    )
  }

  /**
   * Once these keys are removed, later reads of them fall back to their defaults; the result is
   * true no matter what removeKeys does.
   */
  override fun cleanUpPreferences(): Boolean {
    sharedPreferences.removeKeys(
        KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER,
        KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER,
        KEY_MY_LIBRARY_FILTERS_DOWNLOADED,
        KEY_IS_LIBRARY_SYNCED
    )
    return true
  }

  override fun saveMyLibrarySortType(sorting: LibrarySortOption) {
    sharedPreferences.putInt(KEY_MY_LIBRARY_SORT_TYPE, sorting.value)
  }

  private companion object {
    const val KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER = "KEY_MY_LIBRARY_BOOKMARK_ACTIVE_FILTER"
    const val KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER = "KEY_MY_LIBRARY_FILTERS_ACTIVE_FILTER"
    const val KEY_MY_LIBRARY_FILTERS_DOWNLOADED = "KEY_MY_LIBRARY_FILTERS_DOWNLOADED"
    const val KEY_MY_LIBRARY_FILTERS_ARCHIVED = "KEY_MY_LIBRARY_FILTERS_ARCHIVED"
    const val KEY_MY_LIBRARY_SORT_TYPE = "KEY_MY_LIBRARY_SORT_TYPE"
    const val KEY_IS_LIBRARY_SYNCED = "KEY_IS_LIBRARY_SYNCED"
  }
}
