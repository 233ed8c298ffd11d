/*
 * Exercises AppDatabase's Room DAOs against an in-memory database that is built for each test
 * instance and closed after each test. Main-thread queries are allowed so the DAO calls can run
 * under runBlocking on the test thread. Library issues, saved articles, categories, languages and
 * newsstands are written and read back, checking order, lookups by key and deletion counts.
 */
package com.calnovo.data.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import categories.CategoryEntity
import com.calnovo.domain.model.EntitlementStatus
import database.NewsstandEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import local.LibraryIssueEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import savedarticles.SavedArticleEntity
import storage.Item

@RunWith(RobolectricTestRunner::class)
class AppDatabaseDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java
    ).allowMainThreadQueries().build()

    @After
    fun close() {
        database.close()
    }

    /**
     * Builds a LibraryIssueEntity from three inputs and fixes every other column. The id sets the
     * name and the value 10 + id. The addedAt value decides the read order. The status sets one
     * flag that is true only for ARCHIVED and is also stored as its ordinal.
     */
    private fun issue(id: Int, status: EntitlementStatus, addedAt: Long) = LibraryIssueEntity(
        id, null, 10 + id, 0, 3, "Pub", "Issue $id", true, null, 1, addedAt, 2, true, false, true,
        false, false, status == EntitlementStatus.ARCHIVED, 1, null, status.ordinal, true,
    )

    @Test
    fun libraryIssuesAreReadBackNewestFirstAndDeletedById() = runBlocking {
        val dao = database.issueDao()
        dao.insertOrUpdateLibraryIssue(issue(1, EntitlementStatus.VALID, 100))
        dao.insertOrUpdateLibraryIssue(issue(2, EntitlementStatus.ARCHIVED, 300))
        dao.insertOrUpdateLibraryIssue(issue(3, EntitlementStatus.VALID, 200))

        // The rows were inserted with addedAt values 100, 300 and 200 and come back as ids 2, 3,
        // 1, so getLibraryIssues orders by addedAt descending. Comparing whole entities also shows
        // that every column round-trips.
        assertEquals(listOf(issue(2, EntitlementStatus.ARCHIVED, 300), issue(3, EntitlementStatus.VALID, 200), issue(1, EntitlementStatus.VALID, 100)), dao.getLibraryIssues())
        // The status is queried by its ordinal, the same form the issue helper stores.
        assertEquals(listOf(2), dao.getIssuesByStatus(EntitlementStatus.ARCHIVED.ordinal).map { it.id })
        // Id 9 was never stored, so the returned count of 2 shows that only matched rows are
        // counted.
        assertEquals(2, dao.deleteLibraryIssuesByIds(listOf(1, 2, 9)))
        assertEquals(listOf(3), dao.getLibraryIssues().map { it.id })
    }

    @Test
    fun aSavedArticleIsFoundByItsContentIdAndDeletedByItsUuid() = runBlocking {
        val dao = database.savedArticleDao()
        // The uuid u-1 and the content id c-1 differ, so the lookup by c-1 and the delete by u-1
        // each show which key the DAO uses.
        val article = SavedArticleEntity("u-1", "c-1", 1, 2, "Issue", 3, "Pub", "Title", "Text", "News", "", 4, 0.5f, 10, 20, 1000)
        dao.insertAll(listOf(article))

        assertEquals(article, dao.findById("c-1"))
        dao.deleteSavedArticle("u-1")
        assertNull(dao.findById("c-1"))
    }

    @Test
    fun categoriesLanguagesAndTheNewsstandAreStoredAndCleared() = runBlocking {
        // The categories are saved in the order 5, 2 and read back as 2, 5, so getAll returns them
        // ordered by id.
        database.categoryDao().save(listOf(CategoryEntity(5, "News", null, "i"), CategoryEntity(2, "Art", "u", null)))
        assertEquals(listOf(2, 5), database.categoryDao().getAll().map { it.id })
        database.categoryDao().clear()
        assertEquals(emptyList<CategoryEntity>(), database.categoryDao().getAll())

        database.languageDao().save(listOf(Item(4), Item(1)))
        // Languages behave the same way: saved as 4, 1 and read back ordered by id.
        assertEquals(listOf(Item(1), Item(4)), database.languageDao().getAll())

        val newsstand = NewsstandEntity(1, 134, 9, "Spain", "es", 3, "EUR", "es_ES", "ES")
        database.newsstandDao().insert(newsstand)
        assertEquals(1, database.newsstandDao().count())
        // observeAll is a Flow, and first() takes its current emission, which already holds the
        // inserted row.
        assertEquals(listOf(newsstand), database.newsstandDao().observeAll().first())
    }
}
