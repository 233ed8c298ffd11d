package story

/**
 * A story (article) as the search results and the Explore pages show it: the card's text, its
 * image and its shape, and the issue it was published in. The issue is null for a story that
 * belongs to none.
 */
data class StoryView(
    val id: Int,
    val title: String,
    val excerpt: String? = null,
    val image: String = "",
    val author: String = "",
    val category: String = "",
    val readingTime: Int? = null,
    val publicationDate: String? = null,
    val aspectRatio: Float? = null,
    val width: Int? = null,
    val height: Int? = null,
    val uniqueStoryId: String = "",
    val relatedIssue: RelatedIssue? = null,
) {
    /** The issue a story was published in, with the names its card shows. */
    data class RelatedIssue(
        val issueId: Int,
        val publicationId: Int,
        val issueName: String? = null,
        val publicationName: String? = null,
    )
}
