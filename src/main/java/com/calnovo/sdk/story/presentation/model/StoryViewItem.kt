package com.calnovo.sdk.story.presentation.model

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A story of a downloaded issue, shown from its HTML file.
 *
 * @property id the story's database row
 * @property pageIndex index of the PDF page the story starts on, null when it is on no page
 * @property pageId database row of that page
 * @property isFreeContent the story's files are on disk (or the issue is not downloading)
 * @property index the story's position in the issue, used as its download priority
 */
@Parcelize
data class StoryViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    override val storyId: Int,
    val id: Int,
    val pageIndex: Int?,
    val pageId: Int?,
    val isFreeContent: Boolean,
    val index: Int,
    val thumbnail: String?,
    val title: String?
) : BaseStoryViewItem(publicationId, issueId, storyId) {

    /** Set once the story's files have been downloaded. */
    @IgnoredOnParcel
    var completed: Boolean = isFreeContent

    val storyIndex: Int get() = index

    val storyName: String? get() = title

    val storyThumbnail: String? get() = thumbnail
}
