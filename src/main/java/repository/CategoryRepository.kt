package repository

import sh.Category

interface CategoryRepository {
    /** Replaces the cached categories with the newsstand's current ones. */
    suspend fun refreshCategories(newsstandId: Int)

    suspend fun getCategories(): List<Category>
}
