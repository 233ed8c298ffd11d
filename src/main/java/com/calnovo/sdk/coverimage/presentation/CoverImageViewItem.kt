package com.calnovo.sdk.coverimage.presentation

import com.calnovo.sdk.story.presentation.model.BaseStoryViewItem
import kotlinx.parcelize.Parcelize

/**
 * The issue's cover, the text reader's first page.
 *
 * @property coverImage path of the cover downloaded with the issue
 * @property remoteCoverImage the cover's web address, used while the file is not on disk
 */
@Parcelize
data class CoverImageViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    override val storyId: Int,
    val coverImage: String,
    val remoteCoverImage: String
) : BaseStoryViewItem(publicationId, issueId, storyId)
