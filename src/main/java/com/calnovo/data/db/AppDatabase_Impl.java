/*
 * Builds the SQLite open helper for the app's Room database and answers what Room asks of it while
 * opening the file. RoomOpenHelper calls the delegate made inside createOpenHelper:
 * createAllTables on a new file, migrations and then onValidateSchema on an older one, and onOpen
 * once the connection is ready, which hands it to the invalidation tracker and the registered
 * callbacks. The tracker set up in createInvalidationTracker watches the six tables for writes.
 * Each DAO accessor builds its implementation on first call and returns that one instance
 * afterwards, and clearAllTables empties every table in one transaction before checkpointing and
 * vacuuming the file.
 */
package com.calnovo.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.user.UserDao;
import app.user.UserDaoImpl;
import articles.ArticleDao;
import articles.ArticleDao_Impl;
import categories.CategoryDao;
import categories.CategoryDao_Impl;
import database.NewsstandDao;
import database.NewsstandDao_Impl;
import local.LibraryIssueDao;
import local.LibraryIssueDao_Impl;
import savedarticles.SavedArticlesDao;
import savedarticles.SavedArticlesDao_Impl;
import storage.ItemStore;
import storage.ItemStore_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Room database implementation: schema version 8, its tables, the schema check run after a
// migration, and the DAO instances.
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is written at most once, under the lock in its accessor;
     * volatile makes the accessor's first, unlocked read see an instance that another thread has
     * already stored.
     */
    private volatile CategoryDao _categoryDao;
    private volatile ItemStore _languageDao;
    private volatile LibraryIssueDao _issueDao;
    private volatile ArticleDao _articleDao;
    private volatile SavedArticlesDao _savedArticleDao;
    private volatile UserDao _pageDao;
    private volatile NewsstandDao _newsstandDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is built for schema version 8, so a file at a lower version is migrated up
        // to it. The two strings passed after the delegate are the expected identity hashes: on
        // open, the hash stored in room_master_table must equal one of them or opening fails, so
        // they must change together with the hash written in createAllTables.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already holds some of these
                // tables without failing; the columns, types, NOT NULL flags and keys written here
                // must agree exactly with what onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Three columns may hold null, legacyIssueId, coverImage and status; every other
                // column is NOT NULL, and isSynced is the only column in the whole schema with a
                // default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LibraryIssueEntity` (`id` INTEGER NOT NULL, `legacyIssueId` INTEGER, `entitlementId` INTEGER NOT NULL, `checkoutId` INTEGER NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `name` TEXT NOT NULL, `allow` INTEGER NOT NULL, `coverImage` TEXT, `coverDate` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `publishDate` INTEGER NOT NULL, `hasXml` INTEGER NOT NULL, `hasPdf` INTEGER NOT NULL, `allowPdf` INTEGER NOT NULL, `allowXml` INTEGER NOT NULL, `isBinding` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `accessType` INTEGER NOT NULL, `status` INTEGER, `entitlementStatus` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SavedArticleEntity` (`uuid` TEXT NOT NULL, `uniqueArticleId` TEXT NOT NULL, `articleId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `issueName` TEXT NOT NULL, `publicationId` INTEGER NOT NULL, `publicationName` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `section` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `readingTime` INTEGER NOT NULL, `aspectRatio` REAL NOT NULL, `thumbnailWidth` INTEGER NOT NULL, `thumbnailHeight` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // The unique index allows at most one saved row per uniqueArticleId while uuid
                // stays the primary key; inserting a second row with the same uniqueArticleId
                // fails or replaces the first, as the statement's conflict clause decides.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SavedArticleEntity_uniqueArticleId` ON `SavedArticleEntity` (`uniqueArticleId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NewsstandEntity` (`id` INTEGER NOT NULL, `newsstandId` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `name` TEXT NOT NULL, `internalName` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `currencyCode` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `remoteIdentifier` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the identity hash a later open compares with the expected one; INSERT OR
                // REPLACE keeps a single row under this id, so running the statement again
                // overwrites the hash rather than adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1f3e0b9a52d4e86f0d2b1a93c4e577')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Room calls this when it rebuilds the schema instead of migrating it, and every
                // row of these six tables is lost; room_master_table is not dropped, and the
                // INSERT OR REPLACE in createAllTables overwrites its hash afterwards.
                db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`");
                db.execSQL("DROP TABLE IF EXISTS `Item`");
                db.execSQL("DROP TABLE IF EXISTS `LibraryIssueEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SavedArticleEntity`");
                db.execSQL("DROP TABLE IF EXISTS `NewsstandEntity`");
                db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
                // The callback list is read into a local once, so the null check and the loop see
                // the same list; each registered callback is told through onDestructiveMigration
                // that the old data is gone.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs for a file whose tables were just created, so callbacks here see empty
                // tables and may seed them; it does not run on later opens of the same file.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker and the callbacks run, so work they do
                // through this database already uses the connection being opened.
                mDatabase = db;
                // Prepares change tracking on this connection; without it, observers of the tables
                // named in createInvalidationTracker would not hear of writes.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes the sync triggers of any full-text tables before migrations change the
                // schema, so they do not fire on half-migrated tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is restored after migrating: the schema declares no full-text tables, so
            // there are no sync triggers to put back.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Compares every table, as the migrations left it, with the schema of version 8.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Each table's check builds the expected columns, each given as name, type, NOT
                // NULL flag, position in the primary key (1 for the key column, 0 otherwise) and
                // default, reads the actual table with TableInfo.read and compares the two.
                final HashMap<String, TableInfo.Column> categoryEntityColumns = new HashMap<String, TableInfo.Column>(4);
                categoryEntityColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                categoryEntityColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                categoryEntityColumns.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                categoryEntityColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected for CategoryEntity, so an index
                // added to it by a migration also makes the check fail.
                final HashSet<TableInfo.ForeignKey> categoryEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> categoryEntityIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo categoryEntityInfo = new TableInfo("CategoryEntity", categoryEntityColumns, categoryEntityForeignKeys, categoryEntityIndices);
                final TableInfo categoryEntityExisting = TableInfo.read(db, "CategoryEntity");
                // equals compares the whole column map, so an extra column in the file fails the
                // check just as a missing or changed one does.
                if (!categoryEntityInfo.equals(categoryEntityExisting)) {
                    // The first mismatch ends the check; Room stops the open with an error
                    // carrying this text, so the Expected and Found descriptions show which part
                    // of the table a migration missed.
                    return new RoomOpenHelper.ValidationResult(false, "CategoryEntity(CategoryEntity).\n"
                            + " Expected:\n" + categoryEntityInfo + "\n"
                            + " Found:\n" + categoryEntityExisting);
                }
                // Item holds nothing but its integer key, so any other column found in the file
                // fails the check.
                final HashMap<String, TableInfo.Column> itemColumns = new HashMap<String, TableInfo.Column>(1);
                itemColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> itemForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> itemIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo itemInfo = new TableInfo("Item", itemColumns, itemForeignKeys, itemIndices);
                final TableInfo itemExisting = TableInfo.read(db, "Item");
                if (!itemInfo.equals(itemExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "Item(Item).\n"
                            + " Expected:\n" + itemInfo + "\n"
                            + " Found:\n" + itemExisting);
                }
                final HashMap<String, TableInfo.Column> libraryIssueEntityColumns = new HashMap<String, TableInfo.Column>(23);
                libraryIssueEntityColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("legacyIssueId", new TableInfo.Column("legacyIssueId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("entitlementId", new TableInfo.Column("entitlementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("checkoutId", new TableInfo.Column("checkoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("publicationId", new TableInfo.Column("publicationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("publicationName", new TableInfo.Column("publicationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("allow", new TableInfo.Column("allow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("coverDate", new TableInfo.Column("coverDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("publishDate", new TableInfo.Column("publishDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("hasXml", new TableInfo.Column("hasXml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("hasPdf", new TableInfo.Column("hasPdf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("allowPdf", new TableInfo.Column("allowPdf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("allowXml", new TableInfo.Column("allowXml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("isBinding", new TableInfo.Column("isBinding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("accessType", new TableInfo.Column("accessType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("entitlementStatus", new TableInfo.Column("entitlementStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                libraryIssueEntityColumns.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // isSynced is the one column with an expected default, "1", matching DEFAULT 1 in
                // createAllTables; TableInfo compares the file's default with this one, so a
                // migration that adds isSynced without that default fails here.
                libraryIssueEntityColumns.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> libraryIssueEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> libraryIssueEntityIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo libraryIssueEntityInfo = new TableInfo("LibraryIssueEntity", libraryIssueEntityColumns, libraryIssueEntityForeignKeys, libraryIssueEntityIndices);
                final TableInfo libraryIssueEntityExisting = TableInfo.read(db, "LibraryIssueEntity");
                if (!libraryIssueEntityInfo.equals(libraryIssueEntityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "LibraryIssueEntity(LibraryIssueEntity).\n"
                            + " Expected:\n" + libraryIssueEntityInfo + "\n"
                            + " Found:\n" + libraryIssueEntityExisting);
                }
                final HashMap<String, TableInfo.Column> savedArticleEntityColumns = new HashMap<String, TableInfo.Column>(16);
                savedArticleEntityColumns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("uniqueArticleId", new TableInfo.Column("uniqueArticleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("articleId", new TableInfo.Column("articleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("issueName", new TableInfo.Column("issueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("publicationId", new TableInfo.Column("publicationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("publicationName", new TableInfo.Column("publicationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("section", new TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("readingTime", new TableInfo.Column("readingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("aspectRatio", new TableInfo.Column("aspectRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("thumbnailWidth", new TableInfo.Column("thumbnailWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("thumbnailHeight", new TableInfo.Column("thumbnailHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                savedArticleEntityColumns.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> savedArticleEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> savedArticleEntityIndices = new HashSet<TableInfo.Index>(1);
                // The index must exist under this exact name, be unique and cover uniqueArticleId
                // ascending; one made by a migration under another name or without UNIQUE fails
                // the comparison.
                savedArticleEntityIndices.add(new TableInfo.Index("index_SavedArticleEntity_uniqueArticleId", true, Arrays.asList("uniqueArticleId"), Arrays.asList("ASC")));
                final TableInfo savedArticleEntityInfo = new TableInfo("SavedArticleEntity", savedArticleEntityColumns, savedArticleEntityForeignKeys, savedArticleEntityIndices);
                final TableInfo savedArticleEntityExisting = TableInfo.read(db, "SavedArticleEntity");
                if (!savedArticleEntityInfo.equals(savedArticleEntityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavedArticleEntity(SavedArticleEntity).\n"
                            + " Expected:\n" + savedArticleEntityInfo + "\n"
                            + " Found:\n" + savedArticleEntityExisting);
                }
                // All nine NewsstandEntity columns are NOT NULL, and the primary key is id, not
                // newsstandId.
                final HashMap<String, TableInfo.Column> newsstandEntityColumns = new HashMap<String, TableInfo.Column>(9);
                newsstandEntityColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("newsstandId", new TableInfo.Column("newsstandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("internalName", new TableInfo.Column("internalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                newsstandEntityColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> newsstandEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> newsstandEntityIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo newsstandEntityInfo = new TableInfo("NewsstandEntity", newsstandEntityColumns, newsstandEntityForeignKeys, newsstandEntityIndices);
                final TableInfo newsstandEntityExisting = TableInfo.read(db, "NewsstandEntity");
                if (!newsstandEntityInfo.equals(newsstandEntityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "NewsstandEntity(NewsstandEntity).\n"
                            + " Expected:\n" + newsstandEntityInfo + "\n"
                            + " Found:\n" + newsstandEntityExisting);
                }
                // In UserEntity only id is NOT NULL; email, the two name columns and
                // remoteIdentifier may be null.
                final HashMap<String, TableInfo.Column> userEntityColumns = new HashMap<String, TableInfo.Column>(5);
                userEntityColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                userEntityColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                userEntityColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                userEntityColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                userEntityColumns.put("remoteIdentifier", new TableInfo.Column("remoteIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> userEntityForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> userEntityIndices = new HashSet<TableInfo.Index>(0);
                final TableInfo userEntityInfo = new TableInfo("UserEntity", userEntityColumns, userEntityForeignKeys, userEntityIndices);
                final TableInfo userEntityExisting = TableInfo.read(db, "UserEntity");
                if (!userEntityInfo.equals(userEntityExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserEntity(UserEntity).\n"
                            + " Expected:\n" + userEntityInfo + "\n"
                            + " Found:\n" + userEntityExisting);
                }
                // Reached only when all six tables matched their expected form; a valid result
                // lets the open go on.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7c1f3e0b9a52d4e86f0d2b1a93c4e577", "7c1f3e0b9a52d4e86f0d2b1a93c4e577");
        // The factory from the configuration builds the SQLite helper with this callback and the
        // configured file name; with a null name the database lives in memory only.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views; the
        // tracker watches exactly the six tables named next, so a table added to the schema must
        // also be named here or observers miss its writes.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "CategoryEntity", "Item", "LibraryIssueEntity", "SavedArticleEntity", "NewsstandEntity", "UserEntity");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries,
        // since emptying and vacuuming the file can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The six deletes share one transaction: either every table is emptied or, if one
            // statement throws, none of them is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CategoryEntity`");
            _db.execSQL("DELETE FROM `Item`");
            _db.execSQL("DELETE FROM `LibraryIssueEntity`");
            _db.execSQL("DELETE FROM `SavedArticleEntity`");
            _db.execSQL("DELETE FROM `NewsstandEntity`");
            _db.execSQL("DELETE FROM `UserEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits when setTransactionSuccessful was reached and rolls back
            // otherwise; the checkpoint and VACUUM below run in both cases because they sit in
            // finally.
            super.endTransaction();
            // A full checkpoint moves what the write-ahead log holds into the main file, so the
            // VACUUM that follows rebuilds the file with the deletes already in it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open, and the file then keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists, for each DAO interface, the converter classes its implementation asks for; Room
        // checks these against the converters supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ItemStore.class, ItemStore_Impl.getRequiredConverters());
        _typeConvertersMap.put(LibraryIssueDao.class, LibraryIssueDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SavedArticlesDao.class, SavedArticlesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NewsstandDao.class, NewsstandDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The 6 -> 7 migration makes its own UniqueArticleIndexMigration, so none is required here.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * The map holds the specs Room made from getRequiredAutoMigrationSpecs; the three migrations
     * are built here without taking anything from it.
     */
    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Room indexes these by their start and end versions together with the migrations given at
        // build time, so it picks the steps by version and not by their place in this list.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new SavedArticleEntityMigration5To6());
        _autoMigrations.add(new SavedArticleEntityMigration6To7());
        _autoMigrations.add(new LibraryIssueEntityMigration7To8());
        return _autoMigrations;
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            // First call only: the lock on the database plus the second null check keep two
            // threads from building two CategoryDao_Impl instances, and later calls return the
            // stored one without locking.
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public ItemStore languageDao() {
        if (_languageDao != null) {
            return _languageDao;
        } else {
            synchronized (this) {
                // languageDao hands out an ItemStore_Impl kept in _languageDao; like the other
                // accessors it returns the same instance for the life of this database object.
                if (_languageDao == null) {
                    _languageDao = new ItemStore_Impl(this);
                }
                return _languageDao;
            }
        }
    }

    @Override
    public LibraryIssueDao issueDao() {
        if (_issueDao != null) {
            return _issueDao;
        } else {
            synchronized (this) {
                if (_issueDao == null) {
                    _issueDao = new LibraryIssueDao_Impl(this);
                }
                return _issueDao;
            }
        }
    }

    @Override
    public ArticleDao articleDao() {
        if (_articleDao != null) {
            return _articleDao;
        } else {
            synchronized (this) {
                if (_articleDao == null) {
                    _articleDao = new ArticleDao_Impl(this);
                }
                return _articleDao;
            }
        }
    }

    @Override
    public SavedArticlesDao savedArticleDao() {
        if (_savedArticleDao != null) {
            return _savedArticleDao;
        } else {
            synchronized (this) {
                if (_savedArticleDao == null) {
                    _savedArticleDao = new SavedArticlesDao_Impl(this);
                }
                return _savedArticleDao;
            }
        }
    }

    @Override
    public UserDao pageDao() {
        if (_pageDao != null) {
            return _pageDao;
        } else {
            synchronized (this) {
                if (_pageDao == null) {
                    _pageDao = new UserDaoImpl(this);
                }
                return _pageDao;
            }
        }
    }

    @Override
    public NewsstandDao newsstandDao() {
        if (_newsstandDao != null) {
            return _newsstandDao;
        } else {
            synchronized (this) {
                if (_newsstandDao == null) {
                    _newsstandDao = new NewsstandDao_Impl(this);
                }
                // Returned from inside the lock, so a thread that waited for the lock gets the
                // instance the first thread stored instead of building its own.
                return _newsstandDao;
            }
        }
    }
}
