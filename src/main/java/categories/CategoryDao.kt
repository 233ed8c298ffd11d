/*
 * Stores categories in Room: getAll returns them ordered by id, save overwrites any row whose id
 * already exists, and clear deletes every row.
 */
package categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoryDao {
    /** Ordered by id. */
    @Query("SELECT * FROM CategoryEntity ORDER BY id")
    suspend fun getAll(): List<CategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(categories: List<CategoryEntity>)

    @Query("DELETE FROM CategoryEntity")
    suspend fun clear()
}
