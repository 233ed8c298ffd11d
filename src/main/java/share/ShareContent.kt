package share

/** An issue to share: its id and name, and its publication's id and name. */
data class ShareContent(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String
)
