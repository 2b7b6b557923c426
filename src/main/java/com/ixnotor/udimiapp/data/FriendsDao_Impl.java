/*
 * Keeps a local copy of friends list entries in tbl_friends, grouped by a status string, using the
 * Room database passed in. A list of FriendsListItem objects is written row by row through one
 * prepared insert. Buttons and user are turned into strings by DataTypeConverter, and the read and
 * fade flags are stored as 1 or 0. Deletion and reading both filter on status: clearFriendsTable
 * removes one status group inside a transaction, and getLocalFriends returns a Single that, when
 * subscribed, rebuilds the items of one group ordered by sortingPosition.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.friends.network.response.FriendsListItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FriendsDao_Impl implements FriendsDao {
    private final RoomDatabase db;

    /**
     * Reused for every item of a batch, and its bind fills the eight INSERT parameters in the same
     * order as the column list.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public FriendsDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<FriendsListItem>(_db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FriendsListItem value) {
                stmt.bindLong(1, value.getSortingPosition());
                // Nullable strings are checked first because bindString does not take null, so
                // null is stored as SQL NULL.
                if (value.getStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStatus());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                String tmp;
                tmp = DataTypeConverter.getStringFromStringsList(value.getButtons());
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }
                final int _tmp;
                // SQLite has no boolean type, so read and fade are stored as 1 for true and 0 for
                // false and decoded with != 0 when read.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFade() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getNote() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNote());
                }
                String tmp_1;
                tmp_1 = DataTypeConverter.getStringFromIxnotorUser(value.getUser());
                if (tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, tmp_1);
                }
            }

            @Override
            public String createQuery() {
                // A sortingPosition of 0 is bound as NULL through nullif, and OR REPLACE lets a
                // row that collides with an existing key replace it.
                return "INSERT OR REPLACE INTO `tbl_friends`(`sortingPosition`,`status`,`id`,`buttons`,`read`,`fade`,`note`,`user`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_friends WHERE status = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertFriends(List<FriendsListItem> friendsList) {
        db.beginTransaction();
        try {
            // All items go in under one transaction, so a failure partway rolls back the rows
            // already inserted from this list.
            insertionAdapter.insert(friendsList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearFriendsTable(String status) {
        // The shared DELETE statement is reused across calls, so it must be handed back in finally
        // after each one.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null status is bound as NULL, and since status = NULL is never true in SQL, that
            // call deletes nothing.
            if (status == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, status);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<FriendsListItem>> getLocalFriends(String status) {
        // A null status likewise matches no rows, so the Single emits an empty list rather than an
        // error, as it does for a status with no stored entries.
        final String _sql = "SELECT * FROM tbl_friends WHERE status = ? ORDER BY sortingPosition ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        // Nothing is read until the Single is subscribed, and each subscription runs the query
        // again with the status bound here.
        return Single.fromCallable(new Callable<List<FriendsListItem>>() {
            @Override
            public List<FriendsListItem> call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfButtons = _cursor.getColumnIndexOrThrow("buttons");
                    final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
                    final int _cursorIndexOfFade = _cursor.getColumnIndexOrThrow("fade");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
                    // getCount sizes the list to the number of rows up front.
                    final List<FriendsListItem> _result = new ArrayList<FriendsListItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FriendsListItem _item;
                        _item = new FriendsListItem();
                        final int _tmpSortingPosition;
                        _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
                        _item.setSortingPosition(_tmpSortingPosition);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        // buttons and user are decoded from the strings that the insert path wrote
                        // with the matching DataTypeConverter methods.
                        _item.setButtons(DataTypeConverter.getStringsListFromString(_cursor.getString(_cursorIndexOfButtons)));
                        final boolean _tmpRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRead);
                        _tmpRead = _tmp != 0;
                        _item.setRead(_tmpRead);
                        final boolean _tmpFade;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFade);
                        _tmpFade = _tmp_1 != 0;
                        _item.setFade(_tmpFade);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        _item.setUser(DataTypeConverter.getIxnotorUserFromString(_cursor.getString(_cursorIndexOfUser)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query and its bound status stay held until this callable is collected, so
                // each resubscription reuses them.
                _statement.release();
            }
        });
    }
}
