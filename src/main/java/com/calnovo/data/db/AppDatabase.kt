/*
 * Declares the Room database as an abstract class with seven DAO accessors, which the repositories
 * below fetch once and keep as fields. The nested auto-migration spec runs after the automatic
 * schema change and adds a unique index on saved articles. Because of IF NOT EXISTS, running it
 * again on a database that already has the index does nothing.
 */
package com.calnovo.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import articles.ArticleDao
import categories.CategoryDao
import local.LibraryIssueDao
import storage.ItemStore
import savedarticles.SavedArticlesDao
import app.user.UserDao
import database.NewsstandDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun languageDao(): ItemStore
    abstract fun issueDao(): LibraryIssueDao
    abstract fun articleDao(): ArticleDao
    abstract fun savedArticleDao(): SavedArticlesDao
    abstract fun pageDao(): UserDao
    abstract fun newsstandDao(): NewsstandDao

    /**
     * Adds a unique index on `SavedArticleEntity.uniqueArticleId` after the automatic migration.
     */
    class UniqueArticleIndexMigration : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            // SQLite refuses to build a unique index while duplicate uniqueArticleId rows exist,
            // so this statement throws in that case.
            db.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_SavedArticleEntity_uniqueArticleId` ON `SavedArticleEntity` (`uniqueArticleId`)",
            )
        }
    }
}
