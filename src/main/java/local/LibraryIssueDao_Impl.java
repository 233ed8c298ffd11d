/*
 * Implements LibraryIssueDao on a RoomDatabase with hand-bound SQLite statements. Each suspending
 * method hands its work to CoroutinesRoom.execute. Reads go through queryList and readAll, which
 * map rows to LibraryIssueEntity by column name. Writes go through the insertion adapter, the
 * shared delete statement, or update and updateNow, each inside its own transaction. setSynced is
 * the only DAO method that does not suspend, and it runs updateNow on the calling thread.
 * Arguments are bound in the SQL's placeholder order, which puts issueId before publicationId even
 * where a method takes publicationId first.
 */
package local;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

// Room DAO implementation for the library issues. Booleans are stored as 0 and 1.
public final class LibraryIssueDao_Impl implements LibraryIssueDao {
    private final RoomDatabase database;
    /**
     * Built once and reused for every insert: it compiles the INSERT below and binds one entity's
     * 23 columns per call.
     */
    private final EntityInsertionAdapter<LibraryIssueEntity> insertionAdapter;
    /**
     * Compiled once and lent out through acquire and release, since the full-table delete takes no
     * arguments.
     */
    private final SharedSQLiteStatement deleteLibraryIssuesStatement;

    public LibraryIssueDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LibraryIssueEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that conflicts with a stored row overwrite it,
                // matching the DAO's REPLACE strategy; this column list fixes the 1-based indexes
                // that bind uses.
                return "INSERT OR REPLACE INTO `LibraryIssueEntity` (`id`,`legacyIssueId`,`entitlementId`,`checkoutId`,`publicationId`,`publicationName`,`name`,`allow`,`coverImage`,`coverDate`,`addedAt`,`publishDate`,`hasXml`,`hasPdf`,`allowPdf`,`allowXml`,`isBinding`,`archived`,`accessType`,`status`,`entitlementStatus`,`isSelected`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LibraryIssueEntity entity) {
                // Index 1 is id and index 23 is isSynced, in the order of the column list.
                statement.bindLong(1, entity.getId());
                // legacyIssueId, coverImage and status are the nullable columns and bind SQL NULL
                // explicitly; unboxing a null Integer for bindLong would throw.
                if (entity.getLegacyIssueId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getLegacyIssueId());
                }
                statement.bindLong(3, entity.getEntitlementId());
                statement.bindLong(4, entity.getCheckoutId());
                statement.bindLong(5, entity.getPublicationId());
                // publicationName and name are bound without a null check, so the entity must
                // supply them.
                statement.bindString(6, entity.getPublicationName());
                statement.bindString(7, entity.getName());
                // readAll turns any nonzero value in these columns back into true.
                statement.bindLong(8, entity.getAllow() ? 1 : 0);
                if (entity.getCoverImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCoverImage());
                }
                // coverDate, addedAt and publishDate are stored as longs; addedAt orders the
                // library lists newest first.
                statement.bindLong(10, entity.getCoverDate());
                statement.bindLong(11, entity.getAddedAt());
                statement.bindLong(12, entity.getPublishDate());
                statement.bindLong(13, entity.getHasXml() ? 1 : 0);
                statement.bindLong(14, entity.getHasPdf() ? 1 : 0);
                statement.bindLong(15, entity.getAllowPdf() ? 1 : 0);
                statement.bindLong(16, entity.getAllowXml() ? 1 : 0);
                statement.bindLong(17, entity.isBinding() ? 1 : 0);
                statement.bindLong(18, entity.getArchived() ? 1 : 0);
                statement.bindLong(19, entity.getAccessType());
                if (entity.getStatus() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.getStatus());
                }
                statement.bindLong(21, entity.getEntitlementStatus());
                statement.bindLong(22, entity.isSelected() ? 1 : 0);
                statement.bindLong(23, entity.isSynced() ? 1 : 0);
            }
        };
        this.deleteLibraryIssuesStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM LibraryIssueEntity";
            }
        };
    }

    /**
     * Empty: every column maps straight to an int, long, string or boolean, so no type converter
     * is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Reads every row of the cursor into entities, with columns looked up by name.
    private static List<LibraryIssueEntity> readAll(final Cursor cursor) {
        // Column indexes are resolved once per cursor rather than per row; a missing column throws
        // here before any row is read.
        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int legacyIssueIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "legacyIssueId");
        final int entitlementIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entitlementId");
        final int checkoutIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "checkoutId");
        final int publicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publicationId");
        final int publicationNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publicationName");
        final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int allowColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allow");
        final int coverImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
        final int coverDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coverDate");
        final int addedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "addedAt");
        final int publishDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "publishDate");
        final int hasXmlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasXml");
        final int hasPdfColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasPdf");
        final int allowPdfColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowPdf");
        final int allowXmlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowXml");
        final int isBindingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isBinding");
        final int archivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
        final int accessTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "accessType");
        final int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int entitlementStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "entitlementStatus");
        final int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
        final int isSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSynced");
        // Sized to the row count up front; an empty cursor gives an empty list.
        final List<LibraryIssueEntity> result = new ArrayList<LibraryIssueEntity>(cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row once.
        while (cursor.moveToNext()) {
            // Arguments are positional and must follow LibraryIssueEntity's constructor order; the
            // isNull checks keep the nullable columns null instead of reading 0.
            result.add(new LibraryIssueEntity(
                    cursor.getInt(idColumn),
                    cursor.isNull(legacyIssueIdColumn) ? null : cursor.getInt(legacyIssueIdColumn),
                    cursor.getInt(entitlementIdColumn),
                    cursor.getInt(checkoutIdColumn),
                    cursor.getInt(publicationIdColumn),
                    cursor.getString(publicationNameColumn),
                    cursor.getString(nameColumn),
                    cursor.getInt(allowColumn) != 0,
                    cursor.isNull(coverImageColumn) ? null : cursor.getString(coverImageColumn),
                    cursor.getLong(coverDateColumn),
                    cursor.getLong(addedAtColumn),
                    cursor.getLong(publishDateColumn),
                    cursor.getInt(hasXmlColumn) != 0,
                    cursor.getInt(hasPdfColumn) != 0,
                    cursor.getInt(allowPdfColumn) != 0,
                    cursor.getInt(allowXmlColumn) != 0,
                    cursor.getInt(isBindingColumn) != 0,
                    cursor.getInt(archivedColumn) != 0,
                    cursor.getInt(accessTypeColumn),
                    cursor.isNull(statusColumn) ? null : cursor.getInt(statusColumn),
                    cursor.getInt(entitlementStatusColumn),
                    cursor.getInt(isSelectedColumn) != 0,
                    cursor.getInt(isSyncedColumn) != 0));
        }
        return result;
    }

    // Runs a read query off the main thread and releases the query afterwards.
    private Object queryList(final RoomSQLiteQuery statement,
            final Continuation<? super List<LibraryIssueEntity>> $completion) {
        // false: no transaction is opened for a read.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<LibraryIssueEntity>>() {
            @Override
            public List<LibraryIssueEntity> call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return readAll(cursor);
                } finally {
                    // The finally block closes the cursor and returns the pooled query even when
                    // readAll throws, so statement must not be used after this call.
                    cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getLibraryIssues(Continuation<? super List<LibraryIssueEntity>> $completion) {
        final String sql = "SELECT * FROM LibraryIssueEntity ORDER BY addedAt DESC";
        // No arguments, so the pooled query is acquired with zero bind slots.
        return queryList(RoomSQLiteQuery.acquire(sql, 0), $completion);
    }

    @Override
    public Object getIssuesByStatus(final int status, Continuation<? super List<LibraryIssueEntity>> $completion) {
        final String sql = "SELECT * FROM LibraryIssueEntity WHERE entitlementStatus = ?";
        // The second argument sizes the pooled query's bind slots to the placeholders in sql.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, status);
        return queryList(statement, $completion);
    }

    @Override
    public Object insertOrUpdateLibraryIssue(final LibraryIssueEntity issue, Continuation<? super Long> $completion) {
        // true selects Room's transaction executor for this write.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the insert back.
                try {
                    // Returns the rowid SQLite reports for the inserted row.
                    final Long result = insertionAdapter.insertAndReturnId(issue);
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteLibraryIssues(Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is taken before the transaction and given back in finally,
                // so a failed delete still frees it for the next call.
                final SupportSQLiteStatement stmt = deleteLibraryIssuesStatement.acquire();
                database.beginTransaction();
                try {
                    // The number of rows removed; 0 on an empty table.
                    final Integer result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                    deleteLibraryIssuesStatement.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteLibraryIssuesByIds(final List<Integer> ids, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // One placeholder per id, so every id is bound as a parameter.
                final StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("DELETE FROM LibraryIssueEntity WHERE id IN (");
                // For ids [3, 7] this yields "DELETE FROM LibraryIssueEntity WHERE id IN (?,?)",
                // so the statement is compiled per call, as its length follows the list.
                StringUtil.appendPlaceholders(sql, ids.size());
                sql.append(")");
                final SupportSQLiteStatement stmt = database.compileStatement(sql.toString());
                int index = 1;
                for (Integer id : ids) {
                    // A null id binds NULL, which matches no row because id = NULL is never true
                    // in SQL.
                    if (id == null) {
                        stmt.bindNull(index);
                    } else {
                        stmt.bindLong(index, id);
                    }
                    index++;
                }
                // Only execution sits inside the transaction; compiling and binding happen before
                // it.
                database.beginTransaction();
                try {
                    final Integer result = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs an UPDATE off the main thread in a transaction and returns the number of rows changed.
    private Object update(final String sql, final long[] args, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The blocking body is shared with setSynced through updateNow.
                return updateNow(sql, args);
            }
        }, $completion);
    }

    private int updateNow(final String sql, final long[] args) {
        // args are bound in array order to placeholders 1 to n, so each caller's array must follow
        // its SQL's ? order; for setArchived that is archived, isSynced, issueId, publicationId.
        final SupportSQLiteStatement stmt = database.compileStatement(sql);
        for (int index = 0; index < args.length; index++) {
            stmt.bindLong(index + 1, args[index]);
        }
        database.beginTransaction();
        try {
            // The rows changed; 0 when no row matches the filter.
            final int result = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object getLibraryIssuesWithoutStatus(final int firstStatus, final int secondStatus,
            Continuation<? super List<LibraryIssueEntity>> $completion) {
        // Rows whose entitlementStatus equals either value are left out; passing the same value
        // twice excludes just that one status.
        final String sql = "SELECT * FROM LibraryIssueEntity WHERE entitlementStatus NOT IN (?, ?) ORDER BY addedAt DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindLong(1, firstStatus);
        statement.bindLong(2, secondStatus);
        return queryList(statement, $completion);
    }

    @Override
    public Object getLibraryIssue(final int issueId, final int publicationId,
            Continuation<? super LibraryIssueEntity> $completion) {
        final String sql = "SELECT * FROM LibraryIssueEntity WHERE id = ? AND publicationId = ? LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindLong(1, issueId);
        statement.bindLong(2, publicationId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<LibraryIssueEntity>() {
            @Override
            public LibraryIssueEntity call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    final List<LibraryIssueEntity> rows = readAll(cursor);
                    // LIMIT 1 leaves at most one row; none gives null, which the Kotlin signature
                    // allows.
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getUnhandledIssuesByStatus(final int status,
            Continuation<? super List<LibraryIssueEntity>> $completion) {
        // status is bound twice, once as the entitlement filter and once as the handled marker.
        // With status 2, a row whose entitlementStatus is 2 and whose status is NULL or 1 is
        // returned. Once updateIssuesStatus(2) sets its status to 2, it is no longer returned.
        final String sql = "SELECT * FROM LibraryIssueEntity WHERE entitlementStatus = ? AND (status IS NULL OR status != ?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindLong(1, status);
        statement.bindLong(2, status);
        return queryList(statement, $completion);
    }

    @Override
    public Object updateIssuesStatus(final int status, Continuation<? super Integer> $completion) {
        // The same value fills both placeholders: status is set to the entitlement status it
        // filters on, which marks those rows handled.
        return update("UPDATE LibraryIssueEntity SET status = ? WHERE entitlementStatus = ?",
                new long[] {status, status}, $completion);
    }

    @Override
    public Object updateEntitlementStatus(final int publicationId, final int issueId, final int status,
            Continuation<? super Integer> $completion) {
        // The array follows the SQL's placeholders: status, then issueId, then publicationId,
        // though the method takes publicationId first.
        return update("UPDATE LibraryIssueEntity SET entitlementStatus = ? WHERE id = ? AND publicationId = ?",
                new long[] {status, issueId, publicationId}, $completion);
    }

    @Override
    public Object setArchived(final int publicationId, final int issueId, final boolean isArchived,
            final boolean isSynced, Continuation<? super Integer> $completion) {
        // Booleans become 1 or 0 before binding, as the insertion adapter stores them.
        return update("UPDATE LibraryIssueEntity SET archived = ?, isSynced = ? WHERE id = ? AND publicationId = ?",
                new long[] {isArchived ? 1 : 0, isSynced ? 1 : 0, issueId, publicationId}, $completion);
    }

    @Override
    public int setSynced(final int publicationId, final int issueId, final boolean isSynced) {
        // Room's check that this blocking call is not made while a suspending transaction is open.
        database.assertNotSuspendingTransaction();
        // Runs on the calling thread, inside updateNow's own transaction.
        return updateNow("UPDATE LibraryIssueEntity SET isSynced = ? WHERE id = ? AND publicationId = ?",
                new long[] {isSynced ? 1 : 0, issueId, publicationId});
    }

    @Override
    public Object countLibraryIssue(final int publicationId, final int issueId,
            Continuation<? super Integer> $completion) {
        final String sql = "SELECT COUNT(*) FROM LibraryIssueEntity WHERE id = ? AND publicationId = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        // issueId binds first because the SQL filters on id before publicationId.
        statement.bindLong(1, issueId);
        statement.bindLong(2, publicationId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // COUNT(*) yields one row even when nothing matches, so the 0 fallback applies
                    // only if the cursor has no row at all.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    // Closed and released in finally, as in queryList, so the pooled query is
                    // returned even if reading fails.
                    statement.release();
                }
            }
        }, $completion);
    }
}
