/*
 * Keeps a local Room copy of the user's saved articles in step with a remote service and exposes
 * that table as a flow. A sync either downloads every article page by page and writes them in one
 * transaction, or, once a last-request time is stored in shared preferences, fetches only the
 * create and remove events since then and applies them. The stored time is when a request began,
 * and it is written after the database work finishes. clearData erases both the table and that
 * time, so the next sync is a full download. Saving and unsaving change the server only, not local
 * rows.
 */
package com.calnovo.data.repository

import android.content.SharedPreferences
import androidx.room.withTransaction
import com.calnovo.data.db.AppDatabase
import com.calnovo.services.savedarticles.response.SavedArticleDto
import com.calnovo.services.savedarticles.response.SavedArticleEventDto
import com.calnovo.services.savedarticles.services.SavedArticlesService
import com.calnovo.services.savedarticles.response.convert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oh.toDomain
import oh.toEntity
import sh.SavedArticle
import repository.SavedArticlesRepository
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SavedArticlesRepositoryImpl @Inject constructor(
    private val database: AppDatabase,
    private val savedArticlesService: SavedArticlesService,
    @Named("calnovo_user_prefs") private val sharedPreferences: SharedPreferences
) : SavedArticlesRepository {

    private val savedArticlesDao = this.database.savedArticleDao()

    override fun subscribeSavedArticles(projectId: Long): Flow<List<SavedArticle>> {
        return savedArticlesDao.observeAll()
            .map { entities -> entities.map { entity -> entity.toDomain() } }
    }

    override suspend fun syncSavedArticles(projectId: Long, fullSync: Boolean) {
        // The incremental path runs only when a time is stored. On a first run the full download
        // runs even with fullSync false, and its rows are inserted without clearing.
        if (!fullSync && getLastRequestedDate() != null) {
            syncSavedArticlesEvents(projectId)
        } else {
            // Captured before the download, so server changes made while pages are fetched fall
            // after the stored time and arrive with the next event sync.
            val requestStartTime = System.currentTimeMillis()
            val articles = listAllUserArticles(projectId)
                .map { it.convert().toEntity() }

            // Clearing and inserting commit together, so a failure while inserting also rolls back
            // the clear.
            database.withTransaction {
                if (fullSync) {
                    clearData()
                }

                if (articles.isNotEmpty()) {
                    savedArticlesDao.insertAll(articles)
                }
            }

            // Reached only if the download and the transaction did not throw, so a failed sync
            // keeps the previous time.
            updateLastRequestedTime(requestStartTime)
        }
    }

    private fun getLastRequestedDate(): Date? {
        val lastRequestedDateTime =
            sharedPreferences.getLong(KEY_LAST_REQUESTED_SAVED_ARTICLES, 0)

        // getLong returns 0 for a missing key, so 0 is read as never synced.
        return if (lastRequestedDateTime != 0L) {
            Date(lastRequestedDateTime)
        } else {
            null
        }
    }

    private suspend fun listAllUserArticles(projectId: Long): List<SavedArticleDto> {
        val articlesList = mutableListOf<SavedArticleDto>()
        var articlesResponse = savedArticlesService.listUserArticles(projectId, 0, 100)

        while (true) {
            val data = articlesResponse.data ?: break
            articlesList.addAll(data)

            val metadata = articlesResponse.metadata
            // Paging stops when offset plus limit reaches the total. For example, offset 200,
            // limit 100 and total 250 give 300 >= 250, so no further request is made. A null data
            // or metadata also ends the loop and keeps the pages already gathered.
            if (metadata == null ||
                metadata.offset + metadata.limit >= metadata.totalResults
            ) {
                break
            }

            // The next offset uses the limit the server reported, not the requested 100.
            val nextOffset = metadata.offset + metadata.limit
            articlesResponse = savedArticlesService.listUserArticles(projectId, nextOffset, 100)
        }

        return articlesList
    }

    private suspend fun listAllUserArticlesEvents(
        projectId: Long,
        lastRequestedTime: Date?
    ): List<SavedArticleEventDto> {
        val eventsList = mutableListOf<SavedArticleEventDto>()
        // Pages the same way as listAllUserArticles, sending the same lastRequestedTime with every
        // page.
        var eventsResponse =
            savedArticlesService.getUserArticlesEvents(projectId, lastRequestedTime, 0, 100)

        while (true) {
            val data = eventsResponse.data ?: break
            eventsList.addAll(data)

            val metadata = eventsResponse.metadata
            if (metadata == null ||
                metadata.offset + metadata.limit >= metadata.totalResults
            ) {
                break
            }

            val nextOffset = metadata.offset + metadata.limit
            eventsResponse =
                savedArticlesService.getUserArticlesEvents(
                    projectId,
                    lastRequestedTime,
                    nextOffset,
                    100
                )
        }

        return eventsList
    }

    private fun updateLastRequestedTime(requestStartTime: Long) {
        sharedPreferences.edit()
            .putLong(
                KEY_LAST_REQUESTED_SAVED_ARTICLES,
                requestStartTime
            ).apply()
    }

    override suspend fun clearData() {
        savedArticlesDao.deleteAll()
        // With the key gone, getLastRequestedDate returns null, which forces a full download next
        // time.
        sharedPreferences.edit().remove(KEY_LAST_REQUESTED_SAVED_ARTICLES).apply()
    }

    override suspend fun saveArticle(projectId: Long, articleId: String, article: UUID) {
        savedArticlesService.createUserArticle(projectId, articleId, article)
    }

    override suspend fun syncSavedArticlesEvents(projectId: Long) {
        val lastRequestedTime = getLastRequestedDate()
        // Taken before fetching events, for the same reason as in the full sync.
        val requestStartTime = System.currentTimeMillis()
        val savedArticlesDto = listAllUserArticlesEvents(projectId, lastRequestedTime)

        if (savedArticlesDto.isNotEmpty()) {
            database.withTransaction {
                savedArticlesDto.forEach { eventDto ->
                    when (eventDto.action ?: return@forEach) {
                        SavedArticleEventDto.Action.UserArticleCreated -> {
                            savedArticlesDao.insert(eventDto.convert().toEntity())
                        }

                        SavedArticleEventDto.Action.UserArticleRemoved -> {
                            savedArticlesDao.deleteSavedArticle(eventDto.article.uuid)
                        }

                        else -> Unit
                    }
                }
            }
        }

        // Updated even when no events came back, which moves the window forward.
        updateLastRequestedTime(requestStartTime)
    }

    override suspend fun unsaveArticle(projectId: Long, articleId: String) {
        // Finds the local row to get its uuid. If the article is not stored locally, nothing is
        // sent. UUID.fromString throws on a malformed uuid.
        savedArticlesDao.findById(articleId)?.let { article ->
            deleteSavedArticle(
                projectId = projectId,
                article = UUID.fromString(article.uuid)
            )
        }
    }

    override suspend fun isSaved(articleId: String): Boolean {
        return savedArticlesDao.findById(articleId) != null
    }

    suspend fun deleteSavedArticle(projectId: Long, article: UUID) {
        savedArticlesService.deleteUserArticle(projectId, article)
    }

    private companion object {
        const val KEY_LAST_REQUESTED_SAVED_ARTICLES = "last_requested_saved_articles"
    }
}
