/*
 * Runs the three category queries through Room's coroutine support, so each suspending call
 * returns only after its SQL has finished. The insertion adapter and the delete statement are
 * built once in the constructor and reused by every call. Both writes run inside a transaction
 * that commits only when setTransactionSuccessful is reached, so a save that throws partway leaves
 * the table as it was. The read maps each cursor row to a CategoryEntity and frees the cursor and
 * the pooled query whether mapping succeeds or throws.
 */
package categories;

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

// Room DAO implementation for the cached categories.
public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase database;
    /**
     * Prepared insert reused by every save; each entity in the list becomes one row, bound through
     * bind below.
     */
    private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;
    /**
     * Shared DELETE statement, acquired for each clear and handed back in its finally block.
     */
    private final SharedSQLiteStatement clearStatement;

    public CategoryDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE gives the DAO's REPLACE rule: a row with the same id is
                // deleted and the new one is written in its place.
                return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`name`,`imageUrl`,`icon`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
                // Placeholders are 1-based and follow the column order of the query: id, name,
                // imageUrl, icon.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                // name is non-null in CategoryEntity and is bound directly; the two nullable
                // columns need bindNull when empty.
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIcon());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM CategoryEntity";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(Continuation<? super List<CategoryEntity>> $completion) {
        final String sql = "SELECT * FROM CategoryEntity ORDER BY id";
        // The query takes no arguments, so it asks the pool for zero bind slots; release in the
        // finally block returns it.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // false marks this as a read outside a transaction; the cancellation signal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws instead of reading the wrong field.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    final int iconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    final List<CategoryEntity> result = new ArrayList<CategoryEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The isNull checks keep SQL NULL as null for the two optional fields.
                        result.add(new CategoryEntity(
                                cursor.getInt(idColumn),
                                cursor.getString(nameColumn),
                                cursor.isNull(imageUrlColumn) ? null : cursor.getString(imageUrlColumn),
                                cursor.isNull(iconColumn) ? null : cursor.getString(iconColumn)));
                    }
                    return result;
                } finally {
                    // Runs on success and on failure, so the cursor closes and the query returns
                    // to the pool even if mapping throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object save(final List<CategoryEntity> categories, Continuation<? super Unit> $completion) {
        // true runs the callable as a write, on Room's transaction executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction for the whole list: either every category is written or, if any
                // insert throws, none is.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(categories);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If setTransactionSuccessful was not reached, ending the transaction rolls it
                    // back.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins, so the finally block can release it on
                // every path.
                final SupportSQLiteStatement stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(stmt);
                }
            }
        }, $completion);
    }
}
