package app.user

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user as Room stores it; the table holds at most the current user.
 */
@Entity
data class UserEntity(
    @PrimaryKey val id: Long,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val remoteIdentifier: String?,
)
