/*
 * Stores and reads a single friends-count record in tbl_friends_count_data through the Room
 * database given to the constructor. Writes go through a prepared insert filled from a
 * FriendsCountData object, with both count fields turned into strings by DataTypeConverter.
 * Clearing runs a reusable DELETE statement, and each write runs inside its own transaction. The
 * read is deferred into an RxJava Single that queries only when subscribed and turns the first row
 * back into an object.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.friends.network.response.FriendsCountData;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class FriendsCountDataDao_Impl implements FriendsCountDataDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public FriendsCountDataDao_Impl(RoomDatabase _db) {
        this.db = _db;
        // Parameter positions 1 to 3 in bind must line up with the column order sortingPosition,
        // cnt, cntChanged in the INSERT text below.
        this.insertionAdapter = new EntityInsertionAdapter<FriendsCountData>(_db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FriendsCountData value) {
                stmt.bindLong(1, value.getSortingPosition());
                String tmp;
                // A null converter result is written as SQL NULL instead of being passed to
                // bindString, so a missing count round-trips as null.
                tmp = DataTypeConverter.getStringFromFriendsCount(value.getCnt());
                if (tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, tmp);
                }
                String tmp_1;
                tmp_1 = DataTypeConverter.getStringFromFriendsCount(value.getCntChanged());
                if (tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, tmp_1);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets a row that clashes with an existing key overwrite it instead of
                // failing, and nullif sends a sortingPosition of 0 as NULL.
                return "INSERT OR REPLACE INTO `tbl_friends_count_data`(`sortingPosition`,`cnt`,`cntChanged`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_friends_count_data";
                return _query;
            }
        };
    }

    @Override
    public void insertFriendsCountData(FriendsCountData friendsCount) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(friendsCount);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearFriendsCountDataTable() {
        // The compiled DELETE is borrowed from the shared statement and handed back in the finally
        // block, even when the delete fails.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Single<FriendsCountData> getFriendsCountData() {
        final String _sql = "SELECT * FROM tbl_friends_count_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The SQL runs on each subscription, on whatever scheduler the subscriber uses, not when
        // this method is called.
        return Single.fromCallable(new Callable<FriendsCountData>() {
            @Override
            public FriendsCountData call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
                    final int _cursorIndexOfCnt = _cursor.getColumnIndexOrThrow("cnt");
                    final int _cursorIndexOfCntChanged = _cursor.getColumnIndexOrThrow("cntChanged");
                    final FriendsCountData _result;
                    // Only the first row is mapped, and any further rows in the table are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new FriendsCountData();
                        final int _tmpSortingPosition;
                        _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
                        _result.setSortingPosition(_tmpSortingPosition);
                        _result.setCnt(DataTypeConverter.getFriendsCountFromString(_cursor.getString(_cursorIndexOfCnt)));
                        _result.setCntChanged(DataTypeConverter.getFriendsCountFromString(_cursor.getString(_cursorIndexOfCntChanged)));
                    } else {
                        _result = null;
                    }
                    // An empty table makes the Single fail with EmptyResultSetException rather
                    // than emit null, so subscribers must handle that error.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The acquired query is released only when this callable is garbage-collected, which
            // keeps it usable for repeated subscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
