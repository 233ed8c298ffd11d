package savedarticles

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One saved article; the columns are the ones the 5 -> 6 migration creates, and uniqueArticleId
 * (the article's content id) is unique since version 7.
 */
@Entity(indices = [Index(value = ["uniqueArticleId"], unique = true)])
data class SavedArticleEntity(
    @PrimaryKey val uuid: String,
    val uniqueArticleId: String,
    val articleId: Int,
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
    val title: String,
    val excerpt: String,
    val section: String,
    val thumbnailUrl: String,
    val readingTime: Int,
    val aspectRatio: Float,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val addedAt: Long,
)
