package com.calnovo.app.library.presentation.model

/**
 * The stored filters of a library list.
 */
data class LibraryFilters(
    val sorting: LibrarySortOption,
    val downloadStatus: DownloadStatus,
    val archiveFilter: ArchiveFilter,
)
