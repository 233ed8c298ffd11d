/*
 * Implements NewsstandDao on a RoomDatabase. The insert and delete-all statements are built once
 * in the constructor and reused, while each read acquires its own RoomSQLiteQuery. observeAll
 * returns a Flow that reruns its query whenever Room sees NewsstandEntity change; count, insert
 * and deleteAll each run once through CoroutinesRoom.execute, the two writes inside an explicit
 * transaction. The column order in the insert text must match the bind indexes, whereas reads find
 * columns by name.
 */
package database;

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

// Room DAO implementation for the stored newsstand.
public final class NewsstandDao_Impl implements NewsstandDao {
    private final RoomDatabase database;
    /**
     * Holds the INSERT and its binder; created once and reused for every insert.
     */
    private final EntityInsertionAdapter<NewsstandEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public NewsstandDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NewsstandEntity>(database) {
            @Override
            protected String createQuery() {
                // Column n in this list takes bind index n below, so reordering one without the
                // other writes values to the wrong columns.
                return "INSERT OR REPLACE INTO `NewsstandEntity` (`id`,`newsstandId`,`projectId`,`name`,`internalName`,`countryId`,`currencyCode`,`code`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NewsstandEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getNewsstandId());
                statement.bindLong(3, entity.getProjectId());
                // bindString rejects null, so name and the other text fields must be non-null when
                // inserted.
                statement.bindString(4, entity.getName());
                statement.bindString(5, entity.getInternalName());
                statement.bindLong(6, entity.getCountryId());
                statement.bindString(7, entity.getCurrencyCode());
                statement.bindString(8, entity.getCode());
                statement.bindString(9, entity.getCountryCode());
            }
        };
        // Shared DELETE statement: acquire hands out the cached one, or a new one if it is already
        // in use, and release gives it back.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM NewsstandEntity";
            }
        };
    }

    /**
     * Empty because every column maps to a plain integer or string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<NewsstandEntity>> observeAll() {
        final String sql = "SELECT * FROM NewsstandEntity";
        // Zero bind arguments; released in finalize rather than after one run, because the Flow
        // calls call again on every table change.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The table array names what Room watches: any write to NewsstandEntity makes the Flow
        // emit a fresh list. false means no transaction wraps the read.
        return CoroutinesRoom.createFlow(database, false, new String[]{"NewsstandEntity"}, new Callable<List<NewsstandEntity>>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public List<NewsstandEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Looking columns up by name throws on a missing column instead of reading the
                    // wrong one.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int newsstandIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "newsstandId");
                    final int projectIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int internalNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "internalName");
                    final int countryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryId");
                    final int currencyCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
                    final int codeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    final int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    // An empty table gives an empty list, never null.
                    final List<NewsstandEntity> result = new ArrayList<NewsstandEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new NewsstandEntity(
                                cursor.getInt(idColumn),
                                cursor.getInt(newsstandIdColumn),
                                cursor.getInt(projectIdColumn),
                                cursor.getString(nameColumn),
                                cursor.getString(internalNameColumn),
                                cursor.getInt(countryIdColumn),
                                cursor.getString(currencyCodeColumn),
                                cursor.getString(codeColumn),
                                cursor.getString(countryCodeColumn)));
                    }
                    return result;
                } finally {
                    // Closed in finally so a mapping failure still frees the cursor.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object count(Continuation<? super Integer> $completion) {
        final String sql = "SELECT COUNT(*) FROM NewsstandEntity";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The cancellation signal lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // COUNT(*) always yields one row.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    // Released right after the single run, unlike the query in observeAll.
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final NewsstandEntity newsstand, Continuation<? super Unit> $completion) {
        // true makes CoroutinesRoom run this on Room's transaction dispatcher, where the explicit
        // begin and end wrap the insert.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the row back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(newsstand);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released only after endTransaction, so no
                // other caller shares the statement meanwhile.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes every row; on an empty table nothing changes and no error is raised.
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
