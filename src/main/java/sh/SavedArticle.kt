/*
 * A saved article with SavedArticleEntity's fields, but with the names issue and publication, the
 * aspect ratio as imageRatio and addedAt as a Date.
 */
package sh

import java.util.Date

data class SavedArticle(
    val uuid: String,
    val uniqueArticleId: String,
    val articleId: Int,
    val issueId: Int,
    val issue: String,
    val publicationId: Int,
    val publication: String,
    val title: String,
    val excerpt: String,
    val section: String,
    val thumbnailUrl: String,
    val readingTime: Int,
    val imageRatio: Float,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val addedAt: Date,
)
