/*
 * Runs as an app initializer that upgrades the old SQLiteOpenHelper database once. It does nothing
 * when no legacy file exists or when a preference flag says the upgrade already ran. Otherwise it
 * opens the helper's database, which makes the helper apply its migrations, and sets the flag only
 * if that open succeeds.
 */
package com.calnovo.data.db.legacy

import android.app.Application
import android.content.SharedPreferences
import app.ui.util.PreferencesHelper
import app.startup.AppInitializer
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import timber.log.Timber

class LegacyDatabaseMigrator @Inject constructor(
    private val legacyDatabase: Provider<LegacyDatabaseHelper>,
    @Named("calnovo_user_prefs") private val sharedPreferences: SharedPreferences,
) : AppInitializer {

    override fun init(application: Application) {
        val databases = application.databaseList()
        // Checking for the file first stops the helper from creating an empty database on installs
        // that never had one.
        val legacyDbName = "database.db"
        if (!databases.contains(legacyDbName)){
            return
        }

        if (sharedPreferences.getBoolean(LEGACY_DB_MIGRATED, false)) {
            return
        }

        /**
         * Migration of old [android.database.sqlite.SQLiteOpenHelper] data
         */
        try {
            legacyDatabase.get().readableDatabase
        } catch (e: Exception) {
            // Returning before the flag is written means the upgrade is attempted again on the
            // next start.
            Timber.e(e, "Legacy database migration failed")
            return
        }

        /**
         * Marking migration ran at least once
         */
        PreferencesHelper.putBoolean(sharedPreferences, LEGACY_DB_MIGRATED, true)
    }

    private companion object {
        private const val LEGACY_DB_MIGRATED = "legacy_db_migrated"
    }
}
