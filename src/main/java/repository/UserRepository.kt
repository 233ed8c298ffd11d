package repository

import kotlinx.coroutines.flow.Flow
import user.UserInformation

interface UserRepository {
    /** The stored user as it changes; null while none is stored. */
    fun getUsers(): Flow<UserInformation?>

    fun getCurrentUser(): UserInformation?

    /** Stores this user in place of any stored one. */
    suspend fun replaceUser(user: UserInformation)

    /** Fetches the signed-in [user] from the identity service and stores it in place of any stored one. */
    suspend fun updateUserInformation(user: UserInformation)

    suspend fun clearUsers()
}
