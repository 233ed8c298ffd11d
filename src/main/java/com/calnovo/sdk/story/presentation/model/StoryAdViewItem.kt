package com.calnovo.sdk.story.presentation.model

import kotlinx.parcelize.Parcelize

/**
 * A full-page ad placed before or after a story.
 *
 * @property featuredAdId the ad's id in the issue
 * @property id the ad's database row
 * @property index the ad's position in the issue, used as its download priority
 * @property url where a tap on the ad leads, if anywhere
 * @property folio the PDF page the ad is printed on, null when it is on none
 */
@Parcelize
data class StoryAdViewItem(
    override val publicationId: Int,
    override val issueId: Int,
    override val storyId: Int,
    val featuredAdId: Int,
    val id: Int,
    val index: Int,
    val url: String?,
    val folio: String?
) : BaseStoryViewItem(publicationId, issueId, storyId) {

    val adId: Int get() = featuredAdId

    val dbAdId: Int get() = id

    val adIndex: Int get() = index
}
