package com.calnovo.sdk.article.domain.model

import android.os.Parcelable
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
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
    abstract val uniqueStoryId: String
    /** The user's free-article allowance when the article is read under the metered paywall. */
    abstract val meteredPaywall: MeteredPaywall?

    /** @property isFeaturedArticle the article is one the storefront features */
    @Parcelize
    data class Full(
        override val id: Int,
        override val issueId: Int,
        override val publicationId: Int,
        override val publicationName: String,
        override val issueName: String,
        override val title: String,
        override val uniqueStoryId: String,
        val issueCover: String,
        val isFeaturedArticle: Boolean,
        override val meteredPaywall: MeteredPaywall? = null
    ) : ArticleInformation()

    /** @property image the article's lead image */
    @Parcelize
    data class Preview(
        override val id: Int,
        override val issueId: Int,
        override val publicationId: Int,
        override val publicationName: String,
        override val issueName: String,
        override val title: String,
        override val uniqueStoryId: String,
        val image: String?,
        override val meteredPaywall: MeteredPaywall? = null
    ) : ArticleInformation()
}

/** The article as a whole one, or null when only its preview may be read. */
fun ArticleInformation.asFullType(): ArticleInformation.Full? = this as? ArticleInformation.Full

/** The article as a preview, or null when it may be read whole. */
fun ArticleInformation.asPreviewType(): ArticleInformation.Preview? = this as? ArticleInformation.Preview
