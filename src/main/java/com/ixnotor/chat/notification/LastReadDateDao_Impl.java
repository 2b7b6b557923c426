/*
 * Stores one last-read timestamp per channel in the LastReadDate table through Room. Each write
 * runs in its own transaction and reuses a shared statement, which it acquires, binds, executes
 * and releases in finally. The read takes a pooled query and closes its cursor in the same way.
 * get returns 0 for a channel with no row, so callers never receive null.
 */
package com.ixnotor.chat.notification;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastReadDateDao_Impl implements LastReadDateDao {
    private final RoomDatabase db;

    // Binds channelId, then timestamp, in column order. With INSERT OR REPLACE, a row that clashes
    // on a unique key is replaced rather than causing a failure.
    private final EntityInsertionAdapter<LastReadDate> insertionAdapter;

    // Unlike insert, this changes nothing for a channel with no row and does not create one.
    private final SharedSQLiteStatement updateStatement;

    // Has no WHERE clause, so every stored channel gets the same timestamp.
    private final SharedSQLiteStatement markReadAllStatement;

    public LastReadDateDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<LastReadDate>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LastReadDate` (`channelId`,`timestamp`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastReadDate value) {
                stmt.bindLong(1, value.getChannelId());
                stmt.bindLong(2, value.getTimestamp());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update LastReadDate set timestamp = ? where channelId = ?";
                return _query;
            }
        };
        this.markReadAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update LastReadDate set timestamp = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final LastReadDate item) {
        // Fails fast when called inside a suspending Room transaction. The insert is committed
        // only if it returns without throwing; otherwise endTransaction rolls it back.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final long channelId, final long timestamp) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        int _argIndex = 1;
        // Bind order follows the SQL text: timestamp fills the first placeholder and channelId the
        // second.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, channelId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The statement is released only after the transaction ends, so the next call can
            // reuse it.
            updateStatement.release(_stmt);
        }
    }

    @Override
    public void markReadAll(final long timestamp) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markReadAllStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            markReadAllStatement.release(_stmt);
        }
    }

    @Override
    public long get(final long channelId) {
        // LIMIT 1 reads at most one row, even if a channel somehow has several.
        final String _sql = "select timestamp from LastReadDate where channelId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            // With no matching row the result falls back to 0, so "never read" and timestamp 0
            // look the same to callers.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room's pool, so it must not be touched after this.
            _statement.release();
        }
    }

    // Empty because every column here is a plain long that needs no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
