/*
 * Loads categories local-first. When the stored list has entries, it is returned as is. When it is
 * empty, the categories of the current newsstand are refreshed into the repository and then read
 * back.
 */
package com.calnovo.app.search.main.domain

import sh.Category
import javax.inject.Inject
import repository.CategoryRepository
import repository.NewsstandsRepository

class CategoriesInteractor @Inject constructor(
    private val newsstandsRepository: NewsstandsRepository,
    private val categoryRepository: CategoryRepository
) {
    suspend fun getCategories(): List<Category> {
        val newsstandId = newsstandsRepository.getCurrentNewsstandId()
        val categoriesDb = categoryRepository.getCategories()
        // Refresh from the remote source only when nothing is stored locally
        return if (categoriesDb.isNotEmpty()) {
            categoriesDb
        } else {
            refreshCategories(newsstandId)
            // This second read returns whatever the refresh stored. No further refresh is tried if
            // that list is still empty.
            categoryRepository.getCategories()
        }
    }

    suspend fun refreshCategories(newsstandId: Int) {
        categoryRepository.refreshCategories(newsstandId)
    }
}
