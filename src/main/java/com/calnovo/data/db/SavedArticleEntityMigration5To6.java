/*
 * Creates the SavedArticleEntity table that the version 6 schema expects. The table is keyed by
 * the text uuid column and every column is NOT NULL. Because of IF NOT EXISTS, running it on a
 * database that already has the table leaves that table as it is instead of failing.
 */
package com.calnovo.data.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema migration 5 -> 6: creates the saved articles table.
class SavedArticleEntityMigration5To6 extends Migration {
    public SavedArticleEntityMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `SavedArticleEntity` (`uuid` TEXT NOT NULL, `uniqueArticleId` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `issueName` TEXT NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `section` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `readingTime` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
    }
}
