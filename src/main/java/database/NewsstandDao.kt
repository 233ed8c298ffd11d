/*
 * Room interface for NewsstandEntity: observe all rows, count, insert, delete all.
 */
package database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NewsstandDao {
    @Query("SELECT * FROM NewsstandEntity")
    fun observeAll(): Flow<List<NewsstandEntity>>

    @Query("SELECT COUNT(*) FROM NewsstandEntity")
    suspend fun count(): Int

    /**
     * A row that clashes on a key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsstand: NewsstandEntity)

    @Query("DELETE FROM NewsstandEntity")
    suspend fun deleteAll()
}
