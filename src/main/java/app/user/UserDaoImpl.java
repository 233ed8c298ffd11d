/*
 * Stores, observes and clears UserEntity rows in a Room database. The constructor builds one
 * insert adapter and one shared delete statement against the given database, and the DAO methods
 * reuse them. insertUser and deleteAllUsers each run in their own transaction through
 * CoroutinesRoom.execute and complete with Unit. observeUser wraps a single-row query in a Flow
 * that re-runs whenever Room reports the UserEntity table changed.
 */
package app.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Room DAO implementation wiring the insert and delete-all statements to the database.
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UserEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR ABORT makes a row that violates a table constraint fail instead of
                // replacing anything, so insertUser throws and its transaction rolls back. The
                // five placeholders map, in order, to bind indices 1 to 5.
                return "INSERT OR ABORT INTO `UserEntity` (`id`,`email`,`firstName`,`lastName`,`remoteIdentifier`) VALUES (?,?,?,?,?)";
            }

            // Binds the entity's fields to the insert statement's parameters.
            @Override
            protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
                // Indices are 1-based and follow the column list of createQuery. id is bound
                // unconditionally, while each text column is bound as SQL NULL when its getter
                // returns null.
                statement.bindLong(1, entity.getId());
                if (entity.getEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEmail());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLastName());
                }
                if (entity.getRemoteIdentifier() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRemoteIdentifier());
                }
            }
        };
        // Built once and shared. deleteAllUsers acquires it on each call and releases it
        // afterwards, so the next call can take it again.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                final String query = "DELETE FROM UserEntity";
                return query;
            }
        };
    }

    /**
     * Returns an empty list, because every bound column is a long or a string and no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<UserEntity> observeUser() {
        // LIMIT 1 caps the result at one row. With no ORDER BY, which row comes back when the
        // table holds several is left to SQLite.
        final String sql = "SELECT * FROM UserEntity LIMIT 1";
        // The argument count 0 matches the query having no ? placeholders, so nothing is bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // inTransaction is false and only UserEntity is watched. Each change to that table re-runs
        // call() and emits the freshly read row, or null once the table is empty.
        return CoroutinesRoom.createFlow(database, false, new String[]{"UserEntity"}, new Callable<UserEntity>() {
            // Releases the pooled query once the callable is no longer referenced.
            @Override
            protected void finalize() {
                statement.release();
            }

            // Reads the first stored user, or null when the table is empty.
            @Override
            public UserEntity call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Columns are looked up by name, so the column order from SELECT * does not
                    // matter; a missing column throws.
                    final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    final int firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    final int lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    final int remoteIdentifierColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteIdentifier");
                    final UserEntity result;
                    if (cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = cursor.getLong(idColumn);
                        final String _tmpEmail;
                        if (cursor.isNull(emailColumn)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = cursor.getString(emailColumn);
                        }
                        final String _tmpFirstName;
                        if (cursor.isNull(firstNameColumn)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = cursor.getString(firstNameColumn);
                        }
                        final String _tmpLastName;
                        if (cursor.isNull(lastNameColumn)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = cursor.getString(lastNameColumn);
                        }
                        final String _tmpRemoteIdentifier;
                        if (cursor.isNull(remoteIdentifierColumn)) {
                            _tmpRemoteIdentifier = null;
                        } else {
                            _tmpRemoteIdentifier = cursor.getString(remoteIdentifierColumn);
                        }
                        result = new UserEntity(_tmpId, _tmpEmail, _tmpFirstName, _tmpLastName, _tmpRemoteIdentifier);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closed in finally so the cursor is released even when a lookup or the
                    // constructor throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertUser(final UserEntity user, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, leaving the table unchanged.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllUsers(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released in finally after
                // endTransaction, so the shared statement is returned even when the delete fails.
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The deleted-row count is discarded. An empty table deletes 0 rows and still
                    // commits.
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
