package user

/**
 * The signed-in user's profile. Only the id is known right after a sign-in; the rest comes later.
 */
data class UserInformation(
    val id: Long,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val remoteIdentifier: String? = null,
)
