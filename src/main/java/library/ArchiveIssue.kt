package library

/**
 * A change of an issue's archive state asked for by the user. isCheckout is null when the caller
 * does not know how the issue is held; analytics then report no access type.
 */
data class ArchiveIssue(
    val publicationId: Int,
    val issuedId: Int,
    val archived: Boolean,
    val isCheckout: Boolean? = null,
)
