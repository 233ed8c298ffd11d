package share

/** A web article to share. */
data class ShareArticle(
    val title: String?,
    val authorName: String?,
    val url: String?
)
