/*
 * Room queries for the stored user. observeUser emits the first row, or null when the table is
 * empty, whenever it changes, and deleteAllUsers empties the table.
 */
package app.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM UserEntity LIMIT 1")
    fun observeUser(): Flow<UserEntity?>

    @Insert
    suspend fun insertUser(user: UserEntity)

    @Query("DELETE FROM UserEntity")
    suspend fun deleteAllUsers()
}
