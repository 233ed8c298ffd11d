package com.calnovo.app.library.presentation.model

/**
 * Anything the library holds or shows: an issue, a bookmark, or a view built from them.
 */
interface LibraryItem {
    val issueId: Int
    val publicationId: Int
}
