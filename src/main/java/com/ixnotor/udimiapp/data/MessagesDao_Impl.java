/*
 * Caches chat messages in tbl_messages and looks them up by partnerID, through the Room database
 * given to the constructor. insertMessages writes a batch through one prepared INSERT OR REPLACE
 * of fourteen columns. Dates become longs, and the offer, file and reply details become strings
 * through DataTypeConverter, while isEditable is stored as 1 or 0. Two reusable DELETE statements
 * remove either one partner's messages or the whole table, each inside its own transaction.
 * getChannelMessages returns a Single that, when subscribed, reads one partner's messages in
 * ascending date order and rebuilds each Message from its constructor plus setters.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.chat.model.Message;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MessagesDao_Impl implements MessagesDao {
    private final RoomDatabase db;

    /**
     * Shared by every insert, and the bind below must fill the fourteen parameters in the order of
     * the column list in its INSERT.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes the rows of one partnerID; the statement is compiled once and lent out for each
     * call.
     */
    private final SharedSQLiteStatement clearChannelMessagesStatement;

    /**
     * Empties tbl_messages entirely, whatever the partner.
     */
    private final SharedSQLiteStatement clearMessagesDatabaseStatement;

    public MessagesDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapter = new EntityInsertionAdapter<Message>(_db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Message value) {
                // Each nullable String is tested first since bindString takes no null, and null is
                // stored as SQL NULL.
                if (value.getMessageId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMessageId());
                }
                if (value.getPartnerID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPartnerID());
                }
                if (value.getPartnerName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPartnerName());
                }
                if (value.getMessageText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessageText());
                }
                final Long _tmp;
                // A null Long from the converter is bound as NULL rather than unboxed into
                // bindLong, which would throw a NullPointerException.
                _tmp = DataTypeConverter.getLongFromDate(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp);
                }
                if (value.getIsRead() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIsRead());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDirection());
                }
                String tmp;
                // specOfferInfo, fileInfo and replyInfo are stored as converter strings, and
                // reading uses the matching FromString methods.
                tmp = DataTypeConverter.getStringFromSpecialOfferInfo(value.getSpecOfferInfo());
                if (tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, tmp);
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAvatar());
                }
                final Long _tmp_1;
                _tmp_1 = DataTypeConverter.getLongFromDate(value.getUpdateDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
                String tmp_1;
                tmp_1 = DataTypeConverter.getStringFromMessageFileInfo(value.getFileInfo());
                if (tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, tmp_1);
                }
                String tmp_2;
                tmp_2 = DataTypeConverter.getStringFromReplyInfo(value.getReplyInfo());
                if (tmp_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, tmp_2);
                }
                final int _tmp_2;
                // isEditable is stored as 1 or 0 and read back as true for any non-zero value.
                _tmp_2 = value.isEditable() ? 1 : 0;
                stmt.bindLong(13, _tmp_2);
                if (value.getIsHtml() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIsHtml());
                }
            }

            @Override
            public String createQuery() {
                // Unlike the friends tables, every value is bound as given with no nullif, and OR
                // REPLACE makes a message whose key already exists overwrite the stored row rather
                // than be rejected.
                return "INSERT OR REPLACE INTO `tbl_messages`(`messageId`,`partnerID`,`partnerName`,`messageText`,`date`,`isRead`,`direction`,`specOfferInfo`,`avatar`,`updateDate`,`fileInfo`,`replyInfo`,`isEditable`,`isHtml`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.clearChannelMessagesStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_messages WHERE partnerID = ?";
                return _query;
            }
        };
        this.clearMessagesDatabaseStatement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_messages";
                return _query;
            }
        };
    }

    @Override
    public void insertMessages(ArrayList<Message> messagesArrayList) {
        db.beginTransaction();
        try {
            // The whole list is inserted in one transaction, so a failure on any item rolls back
            // the rest of this batch.
            insertionAdapter.insert(messagesArrayList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearChannelMessages(String partnerId) {
        final SupportSQLiteStatement _stmt = clearChannelMessagesStatement.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null partnerId binds NULL, and partnerID = NULL matches nothing, so the call
            // deletes no rows.
            if (partnerId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, partnerId);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released in finally so the shared statement is returned even when the delete throws.
            clearChannelMessagesStatement.release(_stmt);
        }
    }

    @Override
    public void clearMessagesDatabase() {
        // Runs the unfiltered DELETE, after which getChannelMessages returns empty lists until new
        // messages are inserted.
        final SupportSQLiteStatement _stmt = clearMessagesDatabaseStatement.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearMessagesDatabaseStatement.release(_stmt);
        }
    }

    @Override
    public Single<List<Message>> getChannelMessages(String partnerId) {
        // Ascending date order puts the oldest message first, and SQLite sorts NULL dates before
        // any other value. A null partnerId again matches no rows and yields an empty list.
        final String _sql = "SELECT * FROM tbl_messages WHERE partnerID = ? ORDER BY date ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (partnerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, partnerId);
        }
        // The query runs when the Single is subscribed, and again on each new subscription.
        return Single.fromCallable(new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    // Indexes are resolved by column name before the loop, so the loop does not
                    // depend on the table's column order.
                    final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
                    final int _cursorIndexOfPartnerID = _cursor.getColumnIndexOrThrow("partnerID");
                    final int _cursorIndexOfPartnerName = _cursor.getColumnIndexOrThrow("partnerName");
                    final int _cursorIndexOfMessageText = _cursor.getColumnIndexOrThrow("messageText");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("isRead");
                    final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("direction");
                    final int _cursorIndexOfSpecOfferInfo = _cursor.getColumnIndexOrThrow("specOfferInfo");
                    final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("updateDate");
                    final int _cursorIndexOfFileInfo = _cursor.getColumnIndexOrThrow("fileInfo");
                    final int _cursorIndexOfReplyInfo = _cursor.getColumnIndexOrThrow("replyInfo");
                    final int _cursorIndexOfIsEditable = _cursor.getColumnIndexOrThrow("isEditable");
                    final int _cursorIndexOfIsHtml = _cursor.getColumnIndexOrThrow("isHtml");
                    // The list starts sized to the cursor's row count, and no rows gives an empty
                    // list, not an error.
                    final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Message _item;
                        // The five values the Message constructor needs are read first, and the
                        // rest are applied through setters after it is built.
                        final String _tmpPartnerID;
                        _tmpPartnerID = _cursor.getString(_cursorIndexOfPartnerID);
                        final String _tmpMessageText;
                        _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                        final Date _tmpDate;
                        final Long _tmp;
                        // isNull is checked before getLong so a missing date reaches the converter
                        // as null rather than as a number.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        _tmpDate = DataTypeConverter.getDateFromLong(_tmp);
                        final String _tmpIsRead;
                        _tmpIsRead = _cursor.getString(_cursorIndexOfIsRead);
                        final String _tmpDirection;
                        _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                        _item = new Message(_tmpPartnerID,_tmpMessageText,_tmpDate,_tmpIsRead,_tmpDirection);
                        final String _tmpMessageId;
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                        _item.setMessageId(_tmpMessageId);
                        final String _tmpPartnerName;
                        _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
                        _item.setPartnerName(_tmpPartnerName);
                        _item.setSpecOfferInfo(DataTypeConverter.getSpecialOfferInfoFromString(_cursor.getString(_cursorIndexOfSpecOfferInfo)));
                        final String _tmpAvatar;
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        _item.setAvatar(_tmpAvatar);
                        final Date _tmpUpdateDate;
                        final Long _tmp_1;
                        // updateDate gets the same NULL check as date before conversion.
                        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateDate);
                        }
                        _tmpUpdateDate = DataTypeConverter.getDateFromLong(_tmp_1);
                        _item.setUpdateDate(_tmpUpdateDate);
                        // fileInfo and replyInfo are rebuilt from their stored strings, and what a
                        // NULL column becomes is left to DataTypeConverter.
                        _item.setFileInfo(DataTypeConverter.getMessageFileInfoFromString(_cursor.getString(_cursorIndexOfFileInfo)));
                        _item.setReplyInfo(DataTypeConverter.getReplyInfoFromString(_cursor.getString(_cursorIndexOfReplyInfo)));
                        final boolean _tmpIsEditable;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEditable);
                        _tmpIsEditable = _tmp_2 != 0;
                        _item.setEditable(_tmpIsEditable);
                        final String _tmpIsHtml;
                        _tmpIsHtml = _cursor.getString(_cursorIndexOfIsHtml);
                        _item.setIsHtml(_tmpIsHtml);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing here, when the callable is collected, keeps the bound partnerId
                // available for every subscription until then.
                _statement.release();
            }
        });
    }
}
