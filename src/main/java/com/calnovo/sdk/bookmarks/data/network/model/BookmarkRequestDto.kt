/*
 * Turns the two domain bookmark kinds, PDF page and story, into one flat request body in which
 * every field is a string and Gson's SerializedName sets each JSON key. Each mapper fills the
 * fields its kind has and sends empty strings for the rest, so one DTO shape serves both kinds.
 * The type value "PDF" or "TEXT" tells the kinds apart. Every date goes through toApiFormat before
 * it is sent.
 */
package com.calnovo.sdk.bookmarks.data.network.model

import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats in UTC with a numeric zone offset, so a time of 14:05:09 UTC is written as
 * T14:05:09+0000. Locale.US keeps the digits ASCII whatever the device locale is. A new
 * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
 */
fun Date.toApiFormat(): String {
    val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(this)
}

/**
 * The bookmark's fingerprint is sent as uuid, and pdfIndex is sent as the page in decimal text.
 * The article fields stay empty. Null optional strings become "", and a null publishDate becomes
 * "" rather than a formatted date.
 */
fun PdfBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto =
    BookmarkRequestDto(
        uuid = fingerprint,
        userId = ownerId.toString(),
        type = "PDF",
        projectId = projectId,
        publicationId = publicationId.toString(),
        issueName = issueName.orEmpty(),
        page = pdfIndex.toString(),
        thumbnail = pdfThumbnail.orEmpty(),
        updateAd = updatedAt.toApiFormat(),
        issueId = issueId.toString(),
        issueCover = issueCover.orEmpty(),
        articleTitle = "",
        publicationName = publicationName.orEmpty(),
        publishDate = publishDate?.toApiFormat().orEmpty(),
        folioNumber = folioNumber.orEmpty(),
        articleId = ""
    )

/**
 * Unlike the PDF mapping, page and folioNumber are empty, storyId is sent as articleId and
 * storyTitle as articleTitle.
 */
fun StoryBookmark.toBookmarkRequestDto(projectId: String): BookmarkRequestDto =
    BookmarkRequestDto(
        uuid = fingerprint,
        userId = ownerId.toString(),
        type = "TEXT",
        projectId = projectId,
        publicationId = publicationId.toString(),
        issueName = issueName.orEmpty(),
        page = "",
        thumbnail = storyThumbnail.orEmpty(),
        updateAd = updatedAt.toApiFormat(),
        issueId = issueId.toString(),
        issueCover = issueCover.orEmpty(),
        articleTitle = storyTitle.orEmpty(),
        publicationName = publicationName.orEmpty(),
        publishDate = publishDate?.toApiFormat().orEmpty(),
        folioNumber = "",
        articleId = storyId.toString()
    )

/** A bookmark to create or update, keyed by its uuid; dates in the API's format (toApiFormat). */
data class BookmarkRequestDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("type") val type: String,
    @SerializedName("project_id") val projectId: String,
    @SerializedName("publication_id") val publicationId: String,
    @SerializedName("issue_name") val issueName: String,
    @SerializedName("page") val page: String,
    @SerializedName("thumbnail") val thumbnail: String,
    @SerializedName("updated_at") val updateAd: String,
    @SerializedName("issue_id") val issueId: String,
    @SerializedName("issue_cover") val issueCover: String,
    @SerializedName("article_title") val articleTitle: String,
    @SerializedName("publication_name") val publicationName: String,
    @SerializedName("publish_date") val publishDate: String,
    @SerializedName("folio_number") val folioNumber: String,
    @SerializedName("article_id") val articleId: String,
)

/** Deletes the bookmark with this uuid. */
data class BookmarkDeleteRequestDto(
    @SerializedName("uuid") val uuid: String,
)
