package share

/** An article of an issue to share. */
data class ShareArticleData(
    val title: String?,
    val issueName: String?,
    val publicationName: String?,
    val publicationId: Int,
    val issueId: Int,
    val articleId: Int,
    val image: String?,
    val uniqueStoryId: String?
)
