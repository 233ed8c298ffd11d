package records

/**
 * A language the newsstands are offered in.
 */
data class ItemRecord(
    val id: Int,
)
