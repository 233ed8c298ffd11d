package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/** An article of an Explore list (featured or latest news), with the issue it was published in. */
data class ArticleItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("excerpt") val excerpt: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("related_issue") val relatedIssue: RelatedIssueDto? = null,
) {
    data class RelatedIssueDto(
        @SerializedName("issue_id") val issueId: Int,
        @SerializedName("publication_id") val publicationId: Int,
        @SerializedName("issue_name") val issueName: String? = null,
        @SerializedName("publication_name") val publicationName: String? = null,
    )
}

fun ArticleDto.toArticleItem() = ArticleItemDto(
    id = id,
    title = title,
    excerpt = excerpt,
    image = image,
    relatedIssue = ArticleItemDto.RelatedIssueDto(issueId, publicationId, issueName, publicationName),
)

/** A storefront list entry that is an article; one without an issue has no related issue. */
fun CompactListItemDto<*>.toArticleItem() = ArticleItemDto(
    id = id,
    title = name.orEmpty(),
    image = coverImage,
    relatedIssue = issueId.takeIf { it > 0 }?.let { ArticleItemDto.RelatedIssueDto(it, publicationId) },
)
