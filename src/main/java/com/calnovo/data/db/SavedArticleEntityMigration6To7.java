/*
 * Moves SavedArticleEntity from version 6 to 7 by building a copy of the table, moving every row
 * into it and swapping it in under the original name, then adding a unique index on
 * uniqueArticleId. The order is required: the old table must be dropped before the rename can take
 * its name, and the index is created after the rename so it belongs to the final table.
 */
package com.calnovo.data.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema migration 6 -> 7: rebuilds the saved articles table and adds a unique index on uniqueArticleId.
class SavedArticleEntityMigration6To7 extends Migration {
    private final AutoMigrationSpec indexMigration = new AppDatabase.UniqueArticleIndexMigration();

    public SavedArticleEntityMigration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_SavedArticleEntity` (`uuid` TEXT NOT NULL, `uniqueArticleId` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `issueName` TEXT NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `section` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `readingTime` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Both column lists name the same columns in the same order, so each value lands in its
        // own column whatever order the table declares them in.
        database.execSQL("INSERT INTO `_new_SavedArticleEntity` (`issueId`,`addedAt`,`issueName`,`uniqueArticleId`,`articleId`,`section`,`aspectRatio`,`title`,`thumbnailWidth`,`uuid`,`readingTime`,`publicationId`,`publicationName`,`excerpt`,`thumbnailHeight`,`thumbnailUrl`) SELECT `issueId`,`addedAt`,`issueName`,`uniqueArticleId`,`articleId`,`section`,`aspectRatio`,`title`,`thumbnailWidth`,`uuid`,`readingTime`,`publicationId`,`publicationName`,`excerpt`,`thumbnailHeight`,`thumbnailUrl` FROM `SavedArticleEntity`");
        database.execSQL("DROP TABLE `SavedArticleEntity`");
        database.execSQL("ALTER TABLE `_new_SavedArticleEntity` RENAME TO `SavedArticleEntity`");
        // This fails if two copied rows share a uniqueArticleId, because a unique index cannot be
        // built over duplicate values.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SavedArticleEntity_uniqueArticleId` ON `SavedArticleEntity` (`uniqueArticleId`)");
        // The spec's post-migrate hook runs last, so it sees the table and index in their final
        // form.
        indexMigration.onPostMigrate(database);
    }
}
