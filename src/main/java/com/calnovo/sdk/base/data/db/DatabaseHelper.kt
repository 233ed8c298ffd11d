/*
 * Opens the SDK's OrmLite SQLite database, with one file per project id, and hands out a lazily
 * created DAO for each table. On first creation it builds the tables in the order of one shared
 * list. On a version change it drops them in reverse order and builds them again, so stored rows
 * are lost instead of migrated.
 */
package com.calnovo.sdk.base.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.calnovo.sdk.bookmarks.data.db.BookmarkPdfTable
import com.calnovo.sdk.bookmarks.data.db.BookmarkStoryTable
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable
import com.calnovo.sdk.downloader.data.db.DownloadPriorityTable
import com.calnovo.sdk.downloader.data.db.IssuesTable
import com.calnovo.sdk.downloader.data.db.PdfTable
import com.calnovo.sdk.downloader.data.db.PublicationsTable
import com.calnovo.sdk.story.data.db.AdsTable
import com.calnovo.sdk.story.data.db.StoriesImageTable
import com.calnovo.sdk.story.data.db.StoriesTable
import com.calnovo.sdk.story.data.db.StoryPdfTable
import com.calnovo.sdk.story.data.db.StorySearchableContentsTable
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

/**
 * The reader SDK's OrmLite database: downloaded publications, issues, pages and stories, the
 * download queue and the bookmarks. Each project has its own database file.
 */
class DatabaseHelper(context: Context, projectId: Int) :
    OrmLiteSqliteOpenHelper(context, "calnovo_sdk_$projectId.db", null, DATABASE_VERSION) {

    /**
     * Each DAO is created on its first use and then reused. Every DAO uses Int as its id type.
     */
    val publicationsDao: Dao<PublicationsTable, Int> by lazy { getDao(PublicationsTable::class.java) }
    val issuesDao: Dao<IssuesTable, Int> by lazy { getDao(IssuesTable::class.java) }
    val pdfTableDao: Dao<PdfTable, Int> by lazy { getDao(PdfTable::class.java) }
    val storiesDao: Dao<StoriesTable, Int> by lazy { getDao(StoriesTable::class.java) }
    val storyPdfDao: Dao<StoryPdfTable, Int> by lazy { getDao(StoryPdfTable::class.java) }
    val storiesImageDao: Dao<StoriesImageTable, Int> by lazy { getDao(StoriesImageTable::class.java) }
    val storySearchableContentsDao: Dao<StorySearchableContentsTable, Int> by lazy {
        getDao(StorySearchableContentsTable::class.java)
    }
    val adsDao: Dao<AdsTable, Int> by lazy { getDao(AdsTable::class.java) }
    val downloadMetadataDao: Dao<DownloadMetadataTable, Int> by lazy { getDao(DownloadMetadataTable::class.java) }
    val downloadPriorityDao: Dao<DownloadPriorityTable, Int> by lazy { getDao(DownloadPriorityTable::class.java) }
    val bookmarkPdfDao: Dao<BookmarkPdfTable, Int> by lazy { getDao(BookmarkPdfTable::class.java) }
    val bookmarkStoryDao: Dao<BookmarkStoryTable, Int> by lazy { getDao(BookmarkStoryTable::class.java) }

    /**
     * createTableIfNotExists leaves an existing table untouched, so running this on a populated
     * database changes nothing.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        // Parents before the tables whose columns reference them.
        TABLES.forEach { TableUtils.createTableIfNotExists(connectionSource, it) }
    }

    /**
     * Reverse order drops the referencing tables before the tables they reference. The true flag
     * makes dropTable ignore errors, such as a table that is already gone.
     */
    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        // Downloaded content is fetched again and bookmarks are synced again from the server, so
        // an older schema is rebuilt rather than converted.
        @Suppress("UNCHECKED_CAST")
        TABLES.reversed().forEach { TableUtils.dropTable<Any, Any>(connectionSource, it as Class<Any>, true) }
        // Rebuilding goes through onCreate, so both paths use one table list and one order.
        onCreate(database, connectionSource)
    }

    private companion object {
        /**
         * Raising this number makes existing installs run onUpgrade, which drops and rebuilds
         * every listed table.
         */
        const val DATABASE_VERSION = 1

        /**
         * A new table goes here, after the tables it references. Without that, onCreate never
         * builds it and onUpgrade never drops it.
         */
        val TABLES: List<Class<*>> = listOf(
            PublicationsTable::class.java,
            IssuesTable::class.java,
            PdfTable::class.java,
            StoriesTable::class.java,
            StoryPdfTable::class.java,
            StoriesImageTable::class.java,
            StorySearchableContentsTable::class.java,
            AdsTable::class.java,
            DownloadMetadataTable::class.java,
            DownloadPriorityTable::class.java,
            BookmarkPdfTable::class.java,
            BookmarkStoryTable::class.java,
        )
    }
}
