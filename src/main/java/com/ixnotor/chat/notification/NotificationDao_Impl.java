/*
 * Persists chat message notifications in the NotificationItem table through Room and reads them
 * back as NotificationItem objects. Each mutating method acquires its own shared statement, binds
 * arguments in placeholder order, runs it inside a transaction and releases it after the
 * transaction ends. Rows move from isRead 0 to 1 in four ways: per message, per channel up to a
 * timestamp, for rows with authorId 0, or across the whole table. deleteRead then removes a
 * channel's read rows. The three queries map cursor rows column by column, keeping null text
 * fields as null and turning stored integers back into booleans.
 */
package com.ixnotor.chat.notification;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
    private final RoomDatabase db;

    // Writes all ten columns at once. A row clashing on a unique key is replaced rather than
    // rejected, so a repeated insert leaves the latest values.
    private final EntityInsertionAdapter<NotificationItem> insertionAdapter;

    // Deleting a messageId that has no row removes nothing and raises no error.
    private final SharedSQLiteStatement deleteByMessageIdStatement;

    // Also sets isUpdated to 1, so readers can tell that the row's text changed after it was
    // inserted.
    private final SharedSQLiteStatement updateSnippetStatement;

    // Touches only the row with this messageId; the other rows of its channel keep their read
    // state.
    private final SharedSQLiteStatement setReadByMessageIdStatement;

    // Marks a channel's rows up to and including a timestamp. With 1000, rows at 900 and 1000
    // become read and a row at 1001 stays unread.
    private final SharedSQLiteStatement setReadByChannelStatement;

    // Uses the same cut-off as setReadByChannelStatement but only for rows with authorId 0, the
    // rows getLastPartnerMessage skips.
    private final SharedSQLiteStatement setOwnReadStatement;

    // Has no WHERE clause, so every row in the table becomes read.
    private final SharedSQLiteStatement markReadAllStatement;

    // Removes only rows already flagged read in one channel. Unread rows survive until one of the
    // setRead or markReadAll methods flags them.
    private final SharedSQLiteStatement deleteReadStatement;

    public NotificationDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationItem>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NotificationItem` (`messageId`,`channelId`,`snippet`,`authorId`,`authorUid`,`authorName`,`authorAvatar`,`timestamp`,`isRead`,`isUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
                stmt.bindLong(1, value.getMessageId());
                stmt.bindLong(2, value.getChannelId());
                // Nullable text columns go through bindNull, because bindString does not accept a
                // null value.
                if (value.getSnippet() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSnippet());
                }
                stmt.bindLong(4, value.getAuthorId());
                if (value.getAuthorUid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAuthorUid());
                }
                if (value.getAuthorName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAuthorName());
                }
                if (value.getAuthorAvatar() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAuthorAvatar());
                }
                stmt.bindLong(8, value.getTimestamp());
                final int _tmp;
                // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as
                // non-zero tests.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isUpdated() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
            }
        };
        this.deleteByMessageIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "delete from NotificationItem where messageId = ?";
                return _query;
            }
        };
        this.updateSnippetStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update NotificationItem set snippet = ?, isUpdated = 1 where messageId = ?";
                return _query;
            }
        };
        this.setReadByMessageIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update NotificationItem set isRead = 1 where messageId = ?";
                return _query;
            }
        };
        this.setReadByChannelStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update NotificationItem set isRead = 1 where channelId = ? and timestamp <= ?";
                return _query;
            }
        };
        this.setOwnReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update NotificationItem set isRead = 1 where channelId = ? and authorId = 0 and timestamp <= ?";
                return _query;
            }
        };
        this.markReadAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "update NotificationItem set isRead = 1";
                return _query;
            }
        };
        this.deleteReadStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String _query = "delete from NotificationItem where channelId = ? and isRead = 1";
                return _query;
            }
        };
    }

    @Override
    public void insert(final NotificationItem item) {
        // Fails fast inside a suspending Room transaction before any work starts.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(item);
            // Without this call, the endTransaction in finally rolls the insert back, so an
            // exception leaves the table unchanged.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteByMessageId(final long messageId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByMessageIdStatement.acquire();
        int _argIndex = 1;
        // The single placeholder takes the messageId. The statement stays bound until it is
        // released.
        _stmt.bindLong(_argIndex, messageId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // The shared statement is released only after the transaction closes, so the next call
            // can reuse it.
            deleteByMessageIdStatement.release(_stmt);
        }
    }

    @Override
    public void updateSnippet(final long messageId, final String snippet) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateSnippetStatement.acquire();
        int _argIndex = 1;
        // A null snippet clears the text, but the row is still flagged isUpdated by the SQL.
        if (snippet == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, snippet);
        }
        _argIndex = 2;
        // messageId fills the second placeholder because the SET clause comes first in the SQL
        // text.
        _stmt.bindLong(_argIndex, messageId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateSnippetStatement.release(_stmt);
        }
    }

    @Override
    public void setRead(final long messageId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setReadByMessageIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setReadByMessageIdStatement.release(_stmt);
        }
    }

    // This overload takes a channel and a cut-off, unlike the single-message setRead above. Rows
    // newer than the timestamp stay unread.
    @Override
    public void setRead(final long channelId, final long timestamp) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setReadByChannelStatement.acquire();
        int _argIndex = 1;
        // channelId binds first and the timestamp cut-off second, matching the order of the
        // placeholders.
        _stmt.bindLong(_argIndex, channelId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setReadByChannelStatement.release(_stmt);
        }
    }

    // Like the channel setRead but limited to authorId 0 rows. With channel 5 and timestamp 1000,
    // a row by author 0 at 990 becomes read, while a row by author 7 at 990 is left as it was.
    @Override
    public void setOwnRead(final long channelId, final long timestamp) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setOwnReadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, timestamp);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            setOwnReadStatement.release(_stmt);
        }
    }

    @Override
    public void markReadAll() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markReadAllStatement.acquire();
        // There are no arguments to bind, so the shared statement runs exactly as compiled.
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
    public void deleteRead(final long channelId) {
        // Only rows already flagged isRead = 1 in this channel are removed, so calling this before
        // any setRead deletes nothing.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteReadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteReadStatement.release(_stmt);
        }
    }

    @Override
    public List<NotificationItem> selectUnread(final long channelId) {
        // Returns the oldest rows first. Rows with equal timestamps come back in no defined order.
        final String _sql = "select * from NotificationItem where channelId = ? and isRead = 0 order by timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name. A column missing from the result throws here
            // instead of letting values land in the wrong fields.
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
            // The list is sized to the row count up front. An empty result gives an empty list,
            // never null.
            final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationItem _item;
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                final long _tmpChannelId;
                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                final String _tmpSnippet;
                // A NULL text column is kept as null rather than read as a string. The other
                // nullable text columns below follow the same rule.
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final long _tmpAuthorId;
                _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpAuthorUid;
                if (_cursor.isNull(_cursorIndexOfAuthorUid)) {
                    _tmpAuthorUid = null;
                } else {
                    _tmpAuthorUid = _cursor.getString(_cursorIndexOfAuthorUid);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpAuthorAvatar;
                if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                    _tmpAuthorAvatar = null;
                } else {
                    _tmpAuthorAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                // Any non-zero stored value reads as true, matching the 1 and 0 written by bind.
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsUpdated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdated);
                _tmpIsUpdated = _tmp_1 != 0;
                // Values go in the same order as the insert column list, so this constructor call
                // and the bind method must change together.
                _item = new NotificationItem(_tmpMessageId,_tmpChannelId,_tmpSnippet,_tmpAuthorId,_tmpAuthorUid,_tmpAuthorName,_tmpAuthorAvatar,_tmpTimestamp,_tmpIsRead,_tmpIsUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room's pool, so it must not be used after this
            // point.
            _statement.release();
        }
    }

    @Override
    public List<NotificationItem> selectAll() {
        // Has no filter or ORDER BY, so rows come back in whatever order SQLite scans them.
        final String _sql = "select * from NotificationItem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
            // The mapping below repeats selectUnread, one NotificationItem per row.
            final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NotificationItem _item;
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                final long _tmpChannelId;
                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                final String _tmpSnippet;
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final long _tmpAuthorId;
                _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpAuthorUid;
                if (_cursor.isNull(_cursorIndexOfAuthorUid)) {
                    _tmpAuthorUid = null;
                } else {
                    _tmpAuthorUid = _cursor.getString(_cursorIndexOfAuthorUid);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpAuthorAvatar;
                if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                    _tmpAuthorAvatar = null;
                } else {
                    _tmpAuthorAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsUpdated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdated);
                _tmpIsUpdated = _tmp_1 != 0;
                _item = new NotificationItem(_tmpMessageId,_tmpChannelId,_tmpSnippet,_tmpAuthorId,_tmpAuthorUid,_tmpAuthorName,_tmpAuthorAvatar,_tmpTimestamp,_tmpIsRead,_tmpIsUpdated);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public NotificationItem getLastPartnerMessage(final long channelId) {
        // authorId != 0 leaves out the rows setOwnRead targets. Sorting by newest timestamp with
        // limit 1 picks the latest remaining message in the channel.
        final String _sql = "select * from NotificationItem where channelId = ? and authorId != 0 order by timestamp desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
            final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "authorAvatar");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdated");
            final NotificationItem _result;
            // Only the first row is mapped. With no match the method returns null, so callers must
            // check for it.
            if (_cursor.moveToFirst()) {
                final long _tmpMessageId;
                _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                final long _tmpChannelId;
                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                final String _tmpSnippet;
                if (_cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmpSnippet = null;
                } else {
                    _tmpSnippet = _cursor.getString(_cursorIndexOfSnippet);
                }
                final long _tmpAuthorId;
                _tmpAuthorId = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpAuthorUid;
                if (_cursor.isNull(_cursorIndexOfAuthorUid)) {
                    _tmpAuthorUid = null;
                } else {
                    _tmpAuthorUid = _cursor.getString(_cursorIndexOfAuthorUid);
                }
                final String _tmpAuthorName;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _tmpAuthorName = null;
                } else {
                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpAuthorAvatar;
                if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                    _tmpAuthorAvatar = null;
                } else {
                    _tmpAuthorAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsUpdated;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdated);
                _tmpIsUpdated = _tmp_1 != 0;
                _result = new NotificationItem(_tmpMessageId,_tmpChannelId,_tmpSnippet,_tmpAuthorId,_tmpAuthorUid,_tmpAuthorName,_tmpAuthorAvatar,_tmpTimestamp,_tmpIsRead,_tmpIsUpdated);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column maps directly to a long, int or String without a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
