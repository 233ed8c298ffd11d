package com.calnovo.app.library.presentation.model

/**
 * The items of one publication shown as one entry, as the title sorting groups them.
 */
interface LibraryPublicationItem : LibraryViewItem {
    val coverImages: List<String>
    val size: Int
    val publicationName: String
    override val publicationId: Int
}
