package com.calnovo.data.db.legacy

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class LegacyDatabaseHelper @Inject constructor(
    context: Application,
    private val migrations: Provider<LegacyMigrations>,
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        // Set in onConfigure so foreign key enforcement is on for this connection before any
        // onUpgrade step runs.
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Intentionally empty: only upgrades are handled here.
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            // Exceptions are printed and rethrown, so the upgrade is rolled back and the helper
            // does not record the new version.
            migrations.get().migrate(db, oldVersion, newVersion)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    companion object {
        private const val DATABASE_NAME = "database.db"
        private const val DATABASE_VERSION = 13
    }
}
