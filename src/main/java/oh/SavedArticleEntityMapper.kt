/*
 * Converts saved articles between the Room entity and the domain model in both directions,
 * renaming the fields whose names differ (issueName to issue, publicationName to publication,
 * aspectRatio to imageRatio) and turning the stored epoch-millisecond addedAt into a Date and
 * back.
 */
package oh

import savedarticles.SavedArticleEntity
import sh.SavedArticle
import java.util.Date

fun SavedArticleEntity.toDomain(): SavedArticle = SavedArticle(
    uuid = uuid,
    uniqueArticleId = uniqueArticleId,
    articleId = articleId,
    issueId = issueId,
    issue = issueName,
    publicationId = publicationId,
    publication = publicationName,
    title = title,
    excerpt = excerpt,
    section = section,
    thumbnailUrl = thumbnailUrl,
    readingTime = readingTime,
    imageRatio = aspectRatio,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    addedAt = Date(addedAt),
)

/**
 * Named arguments here let either class reorder its parameters without swapping values.
 */
fun SavedArticle.toEntity(): SavedArticleEntity = SavedArticleEntity(
    uuid = uuid,
    uniqueArticleId = uniqueArticleId,
    articleId = articleId,
    issueId = issueId,
    issueName = issue,
    publicationId = publicationId,
    publicationName = publication,
    title = title,
    excerpt = excerpt,
    section = section,
    thumbnailUrl = thumbnailUrl,
    readingTime = readingTime,
    aspectRatio = imageRatio,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    addedAt = addedAt.time,
)
