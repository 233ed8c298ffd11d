/*
 * Checks LegacyDatabaseMigrator, which on init copies an older SQLite file named database.db into
 * the Room AppDatabase. It records success as legacy_db_migrated in the calnovo_user_prefs
 * preferences. The migrator gets a factory that builds a LegacyDatabaseHelper whose
 * LegacyMigrations reach the in-memory appDatabase made for each test, so copied rows can be read
 * back through its DAOs. The tests cover a full copy, a copy that fails and leaves both the old
 * file and the flag as they were, and a fresh install with no old file.
 */
package com.calnovo.data.db.legacy

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnovo.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LegacyDatabaseMigratorTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = application.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE)
    private val appDatabase = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).build()

    private val migrator = LegacyDatabaseMigrator(
        { LegacyDatabaseHelper(application) { LegacyMigrations { appDatabase } } },
        preferences,
    )

    @After
    fun close() {
        appDatabase.close()
    }

    @Test
    fun theOldUserAndNewsstandAreCarriedOver() = runBlocking {
        // The old file sits at database.db in the app's database folder, where the migrator looks.
        // mkdirs makes sure that folder exists before SQLite writes into it.
        val file = application.getDatabasePath("database.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE user (id INTEGER, email TEXT, firstName TEXT, lastName TEXT, remoteIdentifier TEXT)")
            db.execSQL("INSERT INTO user VALUES (42, 'old@mail.com', 'Old', 'User', NULL)")
            db.execSQL("CREATE TABLE newsstand (id INTEGER, newsstandId INTEGER, projectId INTEGER, name TEXT, internalName TEXT, countryId INTEGER, currencyCode TEXT, code TEXT, countryCode TEXT)")
            db.execSQL("INSERT INTO newsstand VALUES (1, 134, 9, 'Spain', 'es', 3, 'EUR', 'es_ES', 'ES')")
            // The file is stamped at version 12 before init reads it.
            db.version = 12
        }

        migrator.init(application)

        // The user and the newsstand come back through Room's own DAOs, so the rows reached the
        // new tables and not only the old file.
        val user = appDatabase.pageDao().observeUser().first()!!
        assertEquals(42L, user.id)
        assertEquals("old@mail.com", user.email)
        assertEquals(134, appDatabase.newsstandDao().observeAll().first().single().newsstandId)
        // The flag is set once the copy has finished.
        assertTrue(preferences.getBoolean("legacy_db_migrated", false))
    }

    @Test
    fun aFailedMigrationIsRolledBackAndTriedAgainOnTheNextStart() {
        val file = application.getDatabasePath("database.db")
        file.parentFile?.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE user (email TEXT)")
            db.execSQL("INSERT INTO user VALUES ('old@mail.com')")
            db.version = 12
        }

        migrator.init(application)

        // The flag is still false and the old file is still at version 12. Both are what a later
        // init needs to try the copy again.
        assertFalse(preferences.getBoolean("legacy_db_migrated", false))
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { assertEquals(12, it.version) }
    }

    @Test
    fun aFreshInstallCreatesNoLegacyDatabase() {
        migrator.init(application)

        // With no old file present, init neither creates database.db nor sets the flag.
        assertFalse(application.databaseList().contains("database.db"))
        assertFalse(preferences.getBoolean("legacy_db_migrated", false))
    }
}
