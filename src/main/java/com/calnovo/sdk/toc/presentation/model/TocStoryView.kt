package com.calnovo.sdk.toc.presentation.model

/**
 * A story as the reader's table of contents shows it. A search result also carries the [query] and
 * the story's [plainText], so that the matches can be highlighted.
 */
data class TocStoryView(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int?,
    val pageRange: String,
    val thumbnail: String,
    val query: String? = null,
    val plainText: String? = null
)
