package com.calnovo.app.deeplink.domain.model

/**
 * The explore tab, on page [exploreTab]; [issueId] with [articleId] names a featured article.
 */
data class DeepLinkExploreArguments(
    val exploreTab: String?,
    val articleId: Int?,
    val issueId: Int?,
) : DeepLinkArguments
