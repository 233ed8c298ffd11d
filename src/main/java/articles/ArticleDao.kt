package articles

import androidx.room.Dao

/**
 * The database's article DAO; no query of it is in use.
 */
@Dao
interface ArticleDao
