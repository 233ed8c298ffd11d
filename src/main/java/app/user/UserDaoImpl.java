package app.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import gj.u_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kj.d_2;

import kotlinx.coroutines.flow.Flow;

import r3.f_2;
import r3.h_2;
import r3.m_2;
import r3.n_2;

import t3.b_2;
import t3.c_2;

// Room DAO implementation wiring the insert and delete-all statements to the database.
public final class UserDaoImpl implements UserDao {
    private final RoomDatabase database;
    private final h_2<UserEntity> insertionAdapter;
    private final n_2 deleteAllStatement;

    public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h_2<UserEntity>(database) {
            @Override
            public String d() {
                // OR ABORT: if the row breaks a table constraint, SQLite aborts this statement and
                // an exception is thrown. The transaction in insertUser is then never marked
                // successful, so nothing from the call is kept.
                return "INSERT OR ABORT INTO `UserEntity` (`id`,`email`,`firstName`,`lastName`,`remoteIdentifier`) VALUES (?,?,?,?,?)";
            }

            // Binds the entity's fields to the insert statement's parameters.
            @Override
            public void g(v3.n_2 statement, UserEntity entity) {
                // Parameter indexes start at 1 and follow the column order of the INSERT above:
                // id, email, firstName, lastName, remoteIdentifier. id is a primitive long and has
                // no null branch. Each String field takes a separate branch when it is null.
                statement.h0(1, entity.getId());
                if (entity.getEmail() == null) {
                    statement.q0(2);
                } else {
                    statement.V(2, entity.getEmail());
                }
                if (entity.getFirstName() == null) {
                    statement.q0(3);
                } else {
                    statement.V(3, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.q0(4);
                } else {
                    statement.V(4, entity.getLastName());
                }
                if (entity.getRemoteIdentifier() == null) {
                    statement.q0(5);
                } else {
                    statement.V(5, entity.getRemoteIdentifier());
                }
            }
        };
        this.deleteAllStatement = new n_2(database) {
            @Override
            public String d() {
                final String query = "DELETE FROM UserEntity";
                return query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column is bound and read as a long or a String, so no converter classes are
        // listed.
        return Collections.emptyList();
    }

    @Override
    public Flow<UserEntity> observeUser() {
        // There is no ORDER BY, so when the table holds more than one user, SQLite does not fix
        // which row LIMIT 1 returns.
        final String sql = "SELECT * FROM UserEntity LIMIT 1";
        final m_2 statement = m_2.d(sql, 0);
        return f_2.a(database, false, new String[]{"UserEntity"}, new Callable<UserEntity>() {
            // Releases the pooled query once the callable is no longer referenced.
            @Override
            protected void finalize() {
                statement.n();
            }

            // Reads the first stored user, or null when the table is empty.
            @Override
            public UserEntity call() throws Exception {
                final Cursor cursor = c_2.c(database, statement, false, null);
                try {
                    // Columns are looked up by name, so the column order produced by SELECT * does
                    // not matter.
                    final int idColumn = b_2.e(cursor, "id");
                    final int emailColumn = b_2.e(cursor, "email");
                    final int firstNameColumn = b_2.e(cursor, "firstName");
                    final int lastNameColumn = b_2.e(cursor, "lastName");
                    final int remoteIdentifierColumn = b_2.e(cursor, "remoteIdentifier");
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
                    // Runs on every path, including when a read or the entity constructor throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insertUser(final UserEntity user, d_2<? super u_2> $completion) {
        return f_2.c(database, true, new Callable<u_2>() {
            @Override
            public u_2 call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns normally.
                // endTransaction in the finally block then commits, and on any exception it rolls
                // back instead.
                database.beginTransaction();
                try {
                    insertionAdapter.i(user);
                    database.setTransactionSuccessful();
                    return u_2.a;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllUsers(d_2<? super u_2> $completion) {
        return f_2.c(database, true, new Callable<u_2>() {
            @Override
            public u_2 call() throws Exception {
                // The statement is taken before the transaction begins. It is passed back to
                // deleteAllStatement in the finally block, after endTransaction, so it goes back
                // on every path, including when the delete throws.
                final v3.n_2 stmt = deleteAllStatement.a();
                database.beginTransaction();
                try {
                    stmt.v();
                    database.setTransactionSuccessful();
                    return u_2.a;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.f(stmt);
                }
            }
        }, $completion);
    }
}
