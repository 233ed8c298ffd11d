/*
 * Checks that AppDatabase's Room migrations upgrade a database file left at an older schema
 * version. createDatabase writes that file directly with SQLiteDatabase and stamps its version.
 * open then builds Room on the same file name, and the first DAO query opens the file and runs the
 * migrations. The hand-written CREATE statements must be exactly the tables the migrations expect
 * to find at that version. The opened database is kept in a field so close can shut it after each
 * test, even when an assertion failed.
 */
package com.calnovo.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var database: AppDatabase? = null

    @After
    fun close() {
        database?.close()
    }

    // Writes a database file as the app left it at the given version.
    private fun createDatabase(version: Int, vararg statements: String) {
        // getDatabasePath resolves NAME in the same folder where Room's databaseBuilder looks for
        // it, so open finds this file. mkdirs makes sure the folder exists before SQLite creates
        // the file.
        val file = context.getDatabasePath(NAME)
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(USER_TABLE)
            // UserEntity is created at every version first, and the per-test statements come after
            // it, so each INSERT finds its table already made.
            statements.forEach(db::execSQL)
            // The version is written to the file's user_version, which Room reads on open to
            // choose the migrations from that version onward.
            db.version = version
        }
    }

    /**
     * Room opens lazily, so the migration runs on the first query inside the test, not here.
     */
    private fun open(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, NAME).build().also { database = it }

    @Test
    fun migrationFromVersion5KeepsTheUserAndAddsSavedArticles() = runBlocking {
        // Version 5 has no SavedArticleEntity table. The user row with id 7 must survive the
        // migrations unchanged.
        createDatabase(5, *OTHER_TABLES, "INSERT INTO UserEntity VALUES (7, 'a@b.c', 'Ann', 'Lee', 'r-7')")

        val db = open()

        assertEquals(7L, db.pageDao().observeUser().first()?.id)
        // An empty list rather than a query error shows that the migration created the
        // saved-articles table.
        assertEquals(emptyList<Any>(), db.savedArticleDao().observeAll().first())
    }

    @Test
    fun migrationFromVersion6KeepsSavedArticlesAndMakesTheirContentIdUnique() = runBlocking {
        // Version 6 already has SavedArticleEntity but no index on uniqueArticleId, and the one
        // row must come through with its values intact.
        createDatabase(
            6, *OTHER_TABLES, SAVED_ARTICLES_V6,
            "INSERT INTO SavedArticleEntity VALUES ('u-1', 'c-1', 1, 2, 'Issue', 3, 'Pub', 'Title', 'Text', 'News', 'http://t', 4, 1.5, 10, 20, 1000)",
        )

        val db = open()

        val article = db.savedArticleDao().findById("c-1")!!
        assertEquals("u-1", article.uuid)
        // The REAL value 1.5 comes back as exactly 1.5f, because 1.5 is exact in both Double and
        // Float.
        assertEquals(1.5f, article.aspectRatio)
        // Reads sqlite_master directly, because no DAO call shows whether an index exists. A count
        // of 1 means the migration created the index.
        db.openHelper.writableDatabase.query(
            "SELECT name FROM sqlite_master WHERE name = 'index_SavedArticleEntity_uniqueArticleId'"
        ).use { assertEquals(1, it.count) }
    }

    private companion object {
        const val NAME = "migration-test.db"
        const val USER_TABLE = "CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `remoteIdentifier` TEXT, PRIMARY KEY(`id`))"
        /**
         * Tables written for both tested versions besides UserEntity and SavedArticleEntity. Their
         * columns must match what the migrations expect at versions 5 and 6.
         */
        val OTHER_TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `icon` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `Item` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `LibraryIssueEntity` (`id` INTEGER NOT NULL, `legacyIssueId` INTEGER, `entitlementId` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `name` TEXT NOT NULL, `allow` INTEGER NOT NULL, `coverImage` TEXT, `coverDate` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `publishDate` INTEGER NOT NULL, `hasXml` INTEGER NOT NULL, `hasPdf` INTEGER NOT NULL, `allowPdf` INTEGER NOT NULL, `allowXml` INTEGER NOT NULL, `isBinding` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `accessType` INTEGER NOT NULL, `status` INTEGER, `entitlementStatus` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `NewsstandEntity` (`id` INTEGER NOT NULL, `newsstandId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `name` TEXT NOT NULL, `internalName` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `currencyCode` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))",
        )
        const val SAVED_ARTICLES_V6 = "CREATE TABLE IF NOT EXISTS `SavedArticleEntity` (`uuid` TEXT NOT NULL, `uniqueArticleId` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `issueName` TEXT NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `section` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `readingTime` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
    }
}
