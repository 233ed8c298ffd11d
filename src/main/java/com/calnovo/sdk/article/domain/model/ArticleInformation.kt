package com.calnovo.sdk.article.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An article the article reader shows: whole ([Full]) when the user may read it, or only its
 * beginning ([Preview]) behind the paywall.
 */
sealed class ArticleInformation : Parcelable {
    abstract val id: Int
    abstract val issueId: Int
    abstract val publicationId: Int
    abstract val publicationName: String
    abstract val issueName: String
    abstract val title: String
    abstract val uniqueStoryId: String?

    /** @property featured the article is one the storefront features */
    @Parcelize
    data class Full(
        override val id: Int,
        override val issueId: Int,
        override val publicationId: Int,
        override val publicationName: String,
        override val issueName: String,
        override val title: String,
        override val uniqueStoryId: String?,
        val issueCover: String,
        val featured: Boolean
    ) : ArticleInformation() {
        fun isFeaturedArticle(): Boolean = featured
    }

    /** @property image the article's lead image */
    @Parcelize
    data class Preview(
        override val id: Int,
        override val issueId: Int,
        override val publicationId: Int,
        override val publicationName: String,
        override val issueName: String,
        override val title: String,
        override val uniqueStoryId: String?,
        val image: String?
    ) : ArticleInformation()
}
