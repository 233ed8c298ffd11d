/*
 * Maps saved-article records to SavedArticle field by field, renaming contentId to uniqueArticleId
 * and the two names to issue and publication; a null excerpt becomes empty text.
 */
package com.calnovo.services.savedarticles.response

import java.util.Date
import sh.SavedArticle

/** A saved article without a date counts as saved at the epoch. */
fun SavedArticleDto.convert(): SavedArticle = SavedArticle(
    uuid = uuid,
    uniqueArticleId = contentId,
    articleId = articleId,
    issueId = issueId,
    issue = issueName,
    publicationId = publicationId,
    publication = publicationName,
    title = title,
    excerpt = excerpt.orEmpty(),
    section = section,
    thumbnailUrl = thumbnailUrl,
    readingTime = readingTime,
    imageRatio = imageRatio,
    thumbnailWidth = thumbnailWidth,
    thumbnailHeight = thumbnailHeight,
    addedAt = createdAt ?: Date(0),
)

/**
 * Keeps only the article; the action and the event date are dropped.
 */
fun SavedArticleEventDto.convert(): SavedArticle = article.convert()
