/*
 * Fetches one newsstand's categories from the network service and maps them to domain objects and
 * then to entities. It then replaces the whole cached table with them. Reads come only from that
 * cache.
 */
package com.calnovo.data.repository

import categories.toCategory
import categories.toCategoryEntity
import com.calnovo.data.db.AppDatabase
import sh.Category
import mappers.toDomainCategory
import app.network.NewsstandsService
import repository.CategoryRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase,
    private val newsstandsService: NewsstandsService,
) : CategoryRepository {

    private val categoryDao = appDatabase.categoryDao()

    override suspend fun refreshCategories(newsstandId: Int) {
        // The request runs before clear(), so a thrown network error leaves the previous cache
        // untouched.
        val categories = newsstandsService.getCategories(newsstandId).map { it.toDomainCategory() }
        // Only this newsstand's categories are kept; rows cached for another one are dropped.
        categoryDao.clear()
        categoryDao.save(categories.map { it.toCategoryEntity() })
    }

    /**
     * Returns an empty list until refreshCategories has stored something; it never calls the
     * network.
     */
    override suspend fun getCategories(): List<Category> {
        return categoryDao.getAll().map{
            it.toCategory()
        }
    }
}
