/*
 * Saves chat dialogs to the tbl_dialogs table through Room, clears that table, and reads every
 * dialog back as a list. insertDialogs binds twelve fields per dialog and converts lastMessageDate
 * to a long through DataTypeConverter. getAllDialogs reverses that mapping column by column, so
 * the bind order, the column list and the cursor reads must stay in step. Writes run in their own
 * transactions on the RoomDatabase given to the constructor, and the read is a lazy Single that
 * queries only when subscribed.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.chat.model.Dialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DialogsDao_Impl implements DialogsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDialog;

  private final SharedSQLiteStatement __preparedStmtOfClearDialogsDatabase;

  public DialogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDialog = new EntityInsertionAdapter<Dialog>(__db) {
      @Override
      public String createQuery() {
        // No nullif is applied here, so dialogId is bound exactly as given. OR REPLACE lets a
        // dialog that clashes with a stored row on a key overwrite that row, so reinserting a
        // refreshed list updates rows instead of failing.
        return "INSERT OR REPLACE INTO `tbl_dialogs`(`dialogId`,`dialogPartner`,`dialogAvatar`,`lastMessageDate`,`createDate`,`lastMessage`,`partnerId`,`lastDirection`,`readData`,`countNew`,`lastSeen`,`isOnline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dialog value) {
        // Each nullable string is bound with bindNull when absent, so a missing value is stored as
        // SQL NULL rather than passed to bindString.
        if (value.getDialogId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDialogId());
        }
        if (value.getDialogPartner() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDialogPartner());
        }
        if (value.getDialogAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDialogAvatar());
        }
        final Long _tmp;
        // The date is turned into a Long first. A null result from the converter is stored as NULL
        // in lastMessageDate.
        _tmp = DataTypeConverter.getLongFromDate(value.getLastMessageDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateDate());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessage());
        }
        if (value.getPartnerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPartnerId());
        }
        if (value.getLastDirection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastDirection());
        }
        if (value.getReadData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReadData());
        }
        // countNew and isOnline are bound as integers without a null check, so these two columns
        // always get a numeric value from bind.
        stmt.bindLong(10, value.getCountNew());
        if (value.getLastSeen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastSeen());
        }
        stmt.bindLong(12, value.getIsOnline());
      }
    };
    this.__preparedStmtOfClearDialogsDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_dialogs";
        return _query;
      }
    };
  }

  @Override
  public void insertDialogs(List<Dialog> dialogs) {
    // The whole list is inserted in one transaction, so if one dialog fails, nothing from the
    // batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDialog.insert(dialogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDialogsDatabase() {
    // The compiled delete is shared and reused. Releasing it in finally, after endTransaction,
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDialogsDatabase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDialogsDatabase.release(_stmt);
    }
  }

  @Override
  public Single<List<Dialog>> getAllDialogs() {
    final String _sql = "SELECT * FROM tbl_dialogs";
    // The query is acquired when getAllDialogs is called and released only when the callable is
    // finalized, so every subscription reuses this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Dialog>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Dialog> call() throws Exception {
        // The query runs on the subscribing thread for each subscription, and an empty table
        // yields an empty list. No ORDER BY is given, so the list order is whatever SQLite
        // returns.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing, and the finally block still
          // closes the cursor.
          final int _cursorIndexOfDialogId = _cursor.getColumnIndexOrThrow("dialogId");
          final int _cursorIndexOfDialogPartner = _cursor.getColumnIndexOrThrow("dialogPartner");
          final int _cursorIndexOfDialogAvatar = _cursor.getColumnIndexOrThrow("dialogAvatar");
          final int _cursorIndexOfLastMessageDate = _cursor.getColumnIndexOrThrow("lastMessageDate");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("createDate");
          final int _cursorIndexOfLastMessage = _cursor.getColumnIndexOrThrow("lastMessage");
          final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partnerId");
          final int _cursorIndexOfLastDirection = _cursor.getColumnIndexOrThrow("lastDirection");
          final int _cursorIndexOfReadData = _cursor.getColumnIndexOrThrow("readData");
          final int _cursorIndexOfCountNew = _cursor.getColumnIndexOrThrow("countNew");
          final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
          final int _cursorIndexOfIsOnline = _cursor.getColumnIndexOrThrow("isOnline");
          final List<Dialog> _result = new ArrayList<Dialog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Dialog _item;
            _item = new Dialog();
            final String _tmpDialogId;
            _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
            _item.setDialogId(_tmpDialogId);
            final String _tmpDialogPartner;
            _tmpDialogPartner = _cursor.getString(_cursorIndexOfDialogPartner);
            _item.setDialogPartner(_tmpDialogPartner);
            final String _tmpDialogAvatar;
            _tmpDialogAvatar = _cursor.getString(_cursorIndexOfDialogAvatar);
            _item.setDialogAvatar(_tmpDialogAvatar);
            final Long _tmpLastMessageDate;
            // The isNull check keeps a NULL date from being read as 0 by getLong, so the converter
            // receives null instead.
            if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
              _tmpLastMessageDate = null;
            } else {
              _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            }
            _item.setLastMessageDate(DataTypeConverter.getDateFromLong(_tmpLastMessageDate));
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpLastMessage;
            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            _item.setLastMessage(_tmpLastMessage);
            final String _tmpPartnerId;
            _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            _item.setPartnerId(_tmpPartnerId);
            final String _tmpLastDirection;
            _tmpLastDirection = _cursor.getString(_cursorIndexOfLastDirection);
            _item.setLastDirection(_tmpLastDirection);
            final String _tmpReadData;
            _tmpReadData = _cursor.getString(_cursorIndexOfReadData);
            _item.setReadData(_tmpReadData);
            final int _tmpCountNew;
            _tmpCountNew = _cursor.getInt(_cursorIndexOfCountNew);
            _item.setCountNew(_tmpCountNew);
            final String _tmpLastSeen;
            _tmpLastSeen = _cursor.getString(_cursorIndexOfLastSeen);
            _item.setLastSeen(_tmpLastSeen);
            final int _tmpIsOnline;
            _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
            _item.setIsOnline(_tmpIsOnline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
