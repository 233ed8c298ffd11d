package followitems

/** A follow the backend keeps: its id (used to unfollow) and the resource it points at. */
data class FollowItemEntity(
    val id: String,
    val resourceType: Int,
    val resourceId: Int,
    val name: String?,
    val image: String?
)
