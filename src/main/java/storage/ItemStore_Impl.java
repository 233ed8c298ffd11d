/*
 * Implements ItemStore over a RoomDatabase for the Item table, whose only column is an integer id.
 * It reads all rows, saves a list by replacing rows, and clears the table. Each method blocks the
 * caller's thread, and assertNotSuspendingTransaction rejects a call made inside a suspending
 * transaction.
 */
package storage;

import android.database.Cursor;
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

// Room DAO implementation for the stored languages. The calls are blocking, so they run on the
// caller's thread.
public final class ItemStore_Impl implements ItemStore {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Item> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public ItemStore_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {
            @Override
            protected String createQuery() {
                // Replacing on the id keeps one row per id, so saving ids 1, 1 and 2 leaves two
                // rows.
                return "INSERT OR REPLACE INTO `Item` (`id`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Item entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Item";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Item> getAll() {
        final String sql = "SELECT * FROM Item";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the row count. An empty table gives an empty list.
            final List<Item> result = new ArrayList<Item>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new Item(cursor.getInt(idColumn)));
            }
            return result;
        } finally {
            cursor.close();
            // The query is used once, so it is released along with the cursor, even when reading
            // throws.
            statement.release();
        }
    }

    @Override
    public void save(final List<Item> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction. If any row fails, setTransactionSuccessful
            // is skipped and endTransaction rolls every row back.
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Deletes every row in a transaction. The shared statement goes back through release
            // in finally.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(stmt);
        }
    }
}
