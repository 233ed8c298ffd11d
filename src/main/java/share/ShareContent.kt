package share

/** An issue to share: the issue and its publication, by id and by name. */
data class ShareContent(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String,
)
