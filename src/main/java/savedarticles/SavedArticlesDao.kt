/*
 * Room DAO for saved articles: a newest-first list that updates as the table changes, inserts that
 * replace, a lookup by content id, and deletes of one row by uuid or of all rows.
 */
package savedarticles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedArticlesDao {
    /** Newest first. */
    @Query("SELECT * FROM SavedArticleEntity ORDER BY addedAt DESC")
    fun observeAll(): Flow<List<SavedArticleEntity>>

    /**
     * REPLACE removes any row that clashes on the uuid primary key or on the unique
     * uniqueArticleId index. Saving an article again under a new uuid therefore leaves one row,
     * not two.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: SavedArticleEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<SavedArticleEntity>)

    /** Finds the saved copy of an article by its content id. */
    @Query("SELECT * FROM SavedArticleEntity WHERE uniqueArticleId = :articleId LIMIT 1")
    suspend fun findById(articleId: String): SavedArticleEntity?

    @Query("DELETE FROM SavedArticleEntity WHERE uuid = :uuid")
    suspend fun deleteSavedArticle(uuid: String)

    @Query("DELETE FROM SavedArticleEntity")
    suspend fun deleteAll()
}
