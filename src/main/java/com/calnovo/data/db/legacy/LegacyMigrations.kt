/*
 * Copies one user row and one newsstand row from an old SQLite database into the Room database
 * during an upgrade. migrate checks which old tables exist, reads the first row of each through a
 * cursor, and only then opens the Room database through the lazy handle. The DAO calls are suspend
 * functions, so they run inside runBlocking, which blocks the calling thread until both inserts
 * finish.
 */
package com.calnovo.data.db.legacy

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.user.UserEntity
import com.calnovo.data.db.AppDatabase
import dagger.Lazy
import database.NewsstandEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Carries the data of the old OrmLite database (tables `user` and `newsstand`, one column per
 * field) over to the Room database when the old database is upgraded.
 */
class LegacyMigrations @Inject constructor(
    private val appDatabase: Lazy<AppDatabase>,
) {

    fun migrate(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A downgrade or an equal version copies nothing.
        if (oldVersion >= newVersion) return
        val user = if (hasTable(db, USER_TABLE)) readUser(db) else null
        val newsstand = if (hasTable(db, NEWSSTAND_TABLE)) readNewsstand(db) else null
        // When neither table exists or both are empty, the Room database is never opened.
        if (user == null && newsstand == null) return

        val database = appDatabase.get()
        runBlocking {
            // Stored rows of the new database are kept; only what it lacks is taken over.
            user?.let {
                val userDao = database.pageDao()
                // first() takes the flow's current value, so the user is inserted only when Room
                // has no user yet.
                if (userDao.observeUser().first() == null) userDao.insertUser(it)
            }
            newsstand?.let {
                val newsstandDao = database.newsstandDao()
                // The newsstand is taken over only into an empty table, so a second run adds no
                // duplicate.
                if (newsstandDao.count() == 0) newsstandDao.insert(it)
            }
        }
    }

    private fun hasTable(db: SQLiteDatabase, table: String): Boolean =
        db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
            .use { it.moveToFirst() }

    /**
     * Only the first row is read; for an empty table the return leaves the whole function with
     * null, and use still closes the cursor.
     */
    private fun readUser(db: SQLiteDatabase): UserEntity? =
        db.rawQuery("SELECT * FROM `$USER_TABLE` LIMIT 1", null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            // A missing id column throws; missing optional text columns give null.
            UserEntity(
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                email = cursor.stringOrNull("email"),
                firstName = cursor.stringOrNull("firstName"),
                lastName = cursor.stringOrNull("lastName"),
                remoteIdentifier = cursor.stringOrNull("remoteIdentifier"),
            )
        }

    private fun readNewsstand(db: SQLiteDatabase): NewsstandEntity? =
        db.rawQuery("SELECT * FROM `$NEWSSTAND_TABLE` LIMIT 1", null).use { cursor ->
            if (!cursor.moveToFirst()) return null
            // Int columns are required and throw when absent, while absent or null text becomes an
            // empty string.
            NewsstandEntity(
                id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                newsstandId = cursor.getInt(cursor.getColumnIndexOrThrow("newsstandId")),
                projectId = cursor.getInt(cursor.getColumnIndexOrThrow("projectId")),
                name = cursor.stringOrNull("name").orEmpty(),
                internalName = cursor.stringOrNull("internalName").orEmpty(),
                countryId = cursor.getInt(cursor.getColumnIndexOrThrow("countryId")),
                currencyCode = cursor.stringOrNull("currencyCode").orEmpty(),
                code = cursor.stringOrNull("code").orEmpty(),
                countryCode = cursor.stringOrNull("countryCode").orEmpty(),
            )
        }

    // A column the old table lacks reads as null, like a null value.
    private fun Cursor.stringOrNull(column: String): String? {
        // getColumnIndex gives -1 for a column the cursor lacks.
        val index = getColumnIndex(column)
        return if (index < 0 || isNull(index)) null else getString(index)
    }

    private companion object {
        const val USER_TABLE = "user"
        const val NEWSSTAND_TABLE = "newsstand"
    }
}
