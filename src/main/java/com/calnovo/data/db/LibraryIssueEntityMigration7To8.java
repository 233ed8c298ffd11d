package com.calnovo.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema migration 7 -> 8: adds the isSynced flag of the library issues; stored issues count as synced.
class LibraryIssueEntityMigration7To8 extends Migration {
    public LibraryIssueEntityMigration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `LibraryIssueEntity` ADD COLUMN `isSynced` INTEGER NOT NULL DEFAULT 1");
    }
}
