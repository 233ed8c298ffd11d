/*
 * Room-style implementation of SavedArticlesDao over one RoomDatabase. Both inserts go through a
 * single insertion adapter built on INSERT OR REPLACE. Both deletes reuse shared precompiled
 * statements that are acquired and released around each call. Both reads map cursor rows through
 * readAll. Suspend methods run their work through CoroutinesRoom.execute, and every write runs in
 * its own transaction. observeAll is a Flow that runs its query again whenever the
 * SavedArticleEntity table changes.
 */
package savedarticles;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

// Room DAO implementation for the saved articles.
public final class SavedArticlesDao_Impl implements SavedArticlesDao {
    /**
     * Runs every query and owns the transactions that each write opens and ends.
     */
    private final RoomDatabase database;
    /**
     * Compiles the insert once and reuses it for both insert and insertAll, binding each entity's
     * fields in column order.
     */
    private final EntityInsertionAdapter<SavedArticleEntity> insertionAdapter;
    /**
     * A shared statement is handed out by acquire and must be given back by release, which each
     * delete does in its finally block.
     */
    private final SharedSQLiteStatement deleteSavedArticleStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public SavedArticlesDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SavedArticleEntity>(database) {
            @Override
            protected String createQuery() {
                // The sixteen placeholders follow this column list, so bind indices 1 to 16 must
                // keep the same order.
                return "INSERT OR REPLACE INTO `SavedArticleEntity` (`uuid`,`uniqueArticleId`,`articleId`,`issueId`,`issueName`,`publicationId`,`publicationName`,`title`,`excerpt`,`section`,`thumbnailUrl`,`readingTime`,`aspectRatio`,`thumbnailWidth`,`thumbnailHeight`,`addedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SavedArticleEntity entity) {
                // SQLite bind indices start at 1, so the uuid goes in the first placeholder.
                statement.bindString(1, entity.getUuid());
                statement.bindString(2, entity.getUniqueArticleId());
                statement.bindLong(3, entity.getArticleId());
                statement.bindLong(4, entity.getIssueId());
                statement.bindString(5, entity.getIssueName());
                statement.bindLong(6, entity.getPublicationId());
                statement.bindString(7, entity.getPublicationName());
                statement.bindString(8, entity.getTitle());
                statement.bindString(9, entity.getExcerpt());
                statement.bindString(10, entity.getSection());
                statement.bindString(11, entity.getThumbnailUrl());
                statement.bindLong(12, entity.getReadingTime());
                // The Float aspect ratio is stored as a double, so 1.5f is stored as 1.5.
                statement.bindDouble(13, entity.getAspectRatio());
                statement.bindLong(14, entity.getThumbnailWidth());
                statement.bindLong(15, entity.getThumbnailHeight());
                statement.bindLong(16, entity.getAddedAt());
            }
        };
        this.deleteSavedArticleStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SavedArticleEntity WHERE uuid = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SavedArticleEntity";
            }
        };
    }

    /**
     * No type converters are needed because every column is a String, Int, Float or Long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Reads every row of the cursor into entities, with columns looked up by name.
    private static List<SavedArticleEntity> readAll(final Cursor cursor) {
        // Columns are found by name, so the column order of SELECT * does not matter. A missing
        // column throws instead of reading the wrong field.
        final int uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        final int uniqueArticleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueArticleId");
        final int articleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
        final int issueIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issueId");
        final int issueNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "issueName");
        final int publicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
        final int publicationNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publicationName");
        final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int excerptColumn = CursorUtil.getColumnIndexOrThrow(cursor, "excerpt");
        final int sectionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "section");
        final int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        final int readingTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "readingTime");
        final int aspectRatioColumn = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
        final int thumbnailWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailWidth");
        final int thumbnailHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailHeight");
        final int addedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
        // Sized to the row count so the list does not grow while it fills.
        final List<SavedArticleEntity> result = new ArrayList<SavedArticleEntity>(cursor.getCount());
        // The cursor starts before the first row, so an empty result never enters the loop and
        // returns an empty list.
        while (cursor.moveToNext()) {
            result.add(new SavedArticleEntity(
                    cursor.getString(uuidColumn),
                    cursor.getString(uniqueArticleIdColumn),
                    cursor.getInt(articleIdColumn),
                    cursor.getInt(issueIdColumn),
                    cursor.getString(issueNameColumn),
                    cursor.getInt(publicationIdColumn),
                    cursor.getString(publicationNameColumn),
                    cursor.getString(titleColumn),
                    cursor.getString(excerptColumn),
                    cursor.getString(sectionColumn),
                    cursor.getString(thumbnailUrlColumn),
                    cursor.getInt(readingTimeColumn),
                    cursor.getFloat(aspectRatioColumn),
                    cursor.getInt(thumbnailWidthColumn),
                    cursor.getInt(thumbnailHeightColumn),
                    cursor.getLong(addedAtColumn)));
        }
        return result;
    }

    @Override
    public Flow<List<SavedArticleEntity>> observeAll() {
        // Larger addedAt comes first. Rows added at 100 and at 200 are returned as 200, then 100.
        final String sql = "SELECT * FROM SavedArticleEntity ORDER BY addedAt DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The table name lets Room run the query again and emit a fresh list whenever
        // SavedArticleEntity changes, including after any insert or delete here. false means the
        // query does not run inside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"SavedArticleEntity"}, new Callable<List<SavedArticleEntity>>() {
            @Override
            protected void finalize() {
                // The same query is reused on every re-run of the Flow, so it is released only
                // when the callable itself is finalized, not after each call.
                statement.release();
            }

            @Override
            public List<SavedArticleEntity> call() throws Exception {
                // Each emission opens its own cursor, and the finally block closes it even if
                // readAll throws.
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readAll(cursor);
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insert(final SavedArticleEntity article, Continuation<? super Unit> $completion) {
        // true runs the callable inside a transaction context.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If an insert throws, setTransactionSuccessful is never reached and
                // endTransaction rolls the write back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(article);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<SavedArticleEntity> articles, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list goes in one transaction. If one row fails, none of the rows
                    // stay.
                    insertionAdapter.insert(articles);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object findById(final String articleId, Continuation<? super SavedArticleEntity> $completion) {
        final String sql = "SELECT * FROM SavedArticleEntity WHERE uniqueArticleId = ? LIMIT 1";
        // One argument, bound at index 1 to the content id.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, articleId);
        // The cancellation signal lets a cancelled coroutine stop the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<SavedArticleEntity>() {
            @Override
            public SavedArticleEntity call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final List<SavedArticleEntity> rows = readAll(cursor);
                    // LIMIT 1 and the unique index allow at most one row. No match returns null.
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    cursor.close();
                    // This statement is used once, so it is released right after the cursor
                    // closes.
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSavedArticle(final String uuid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The acquired statement may be reused, so the uuid is bound again on each call.
                final SupportSQLiteStatement stmt = deleteSavedArticleStatement.acquire();
                stmt.bindString(1, uuid);
                database.beginTransaction();
                try {
                    // An unknown uuid deletes zero rows without an error.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Releasing in finally returns the shared statement even when the delete
                    // fails.
                    deleteSavedArticleStatement.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes every row, after which observeAll emits an empty list.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, $completion);
    }
}
