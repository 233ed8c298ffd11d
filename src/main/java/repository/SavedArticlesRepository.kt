package repository

import kotlinx.coroutines.flow.Flow
import sh.SavedArticle
import java.util.UUID

interface SavedArticlesRepository {
    fun subscribeSavedArticles(projectId: Long): Flow<List<SavedArticle>>

    /** A full sync replaces the stored list; otherwise only the changes since the last sync are applied. */
    suspend fun syncSavedArticles(projectId: Long, fullSync: Boolean)

    suspend fun syncSavedArticlesEvents(projectId: Long)

    suspend fun clearData()

    suspend fun saveArticle(projectId: Long, articleId: String, article: UUID)

    suspend fun unsaveArticle(projectId: Long, articleId: String)

    suspend fun isSaved(articleId: String): Boolean
}
