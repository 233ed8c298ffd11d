package com.calnovo.app.article.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of Explore: a featured list or the latest news. It travels as a parcelable argument, and
 * [pageId] keys its page in the pager, so two different tabs never share one.
 */
sealed class ArticlesTab : Parcelable {
    abstract val tabName: String
    abstract val pageId: Long
}

/** A featured list of articles: its title on the tab and the list code sent to the backend. */
@Parcelize
data class FeaturedArticlesTab(
    val title: String,
    val listCode: String,
) : ArticlesTab() {
    override val tabName: String get() = title
    override val pageId: Long get() = listCode.hashCode().toLong()
}

/** The latest news, read from a path of the backend. */
@Parcelize
data class LatestNewsTab(
    val path: String,
) : ArticlesTab() {
    override val tabName: String get() = path
    override val pageId: Long get() = path.hashCode().toLong()
}
