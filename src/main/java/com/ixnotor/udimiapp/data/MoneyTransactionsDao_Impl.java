/*
 * Stores and reads money transaction rows in the Room-managed SQLite table tbl_money_transactions.
 * The constructor prepares two pieces: an insert adapter that binds each entity's nine columns,
 * and a reusable delete statement. The date and partner fields pass through DataTypeConverter in
 * both directions. Both write methods run synchronously inside one database transaction. The read
 * method returns an RxJava Single that queries the table when subscribed and rebuilds one entity
 * per row, in ascending sortingPosition order.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.money.network.response.ResponseMoneyTransaction;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoneyTransactionsDao_Impl implements MoneyTransactionsDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert call; it holds the INSERT text and the
  // per-entity binding below.
  private final EntityInsertionAdapter<ResponseMoneyTransaction> __insertionAdapterOfResponseMoneyTransaction;

  // Shared statement for the full-table delete, compiled once and handed out by acquire/release in
  // clearMoneyTransactionsTable.
  private final SharedSQLiteStatement __preparedStmtOfClearMoneyTransactionsTable;

  public MoneyTransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResponseMoneyTransaction = new EntityInsertionAdapter<ResponseMoneyTransaction>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a sortingPosition of 0 as NULL, so 0 acts as "no position given" (for an
        // INTEGER PRIMARY KEY column, SQLite then assigns the next rowid). OR REPLACE overwrites a
        // row whose key already exists instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `tbl_money_transactions` (`sortingPosition`,`date`,`iconType`,`icon`,`title`,`partner`,`description`,`amount`,`total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseMoneyTransaction value) {
        // sortingPosition, amount and total are primitives, so they are bound without a null check
        // and never stored as NULL.
        stmt.bindLong(1, value.getSortingPosition());
        // The converter turns the date into a Long, and a null result is written as SQL NULL
        // rather than a number.
        final Long _tmp = DataTypeConverter.getLongFromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getIconType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIcon());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        // The partner object is stored as a single String produced by the converter;
        // getMoneyTransactions reverses this with getIxnotorUserFromString.
        final String _tmp_1 = DataTypeConverter.getStringFromIxnotorUser(value.getPartner());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        stmt.bindDouble(8, value.getAmount());
        stmt.bindDouble(9, value.getTotal());
      }
    };
    this.__preparedStmtOfClearMoneyTransactionsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_money_transactions";
        return _query;
      }
    };
  }

  @Override
  public void insertMoneyTransactions(final List<ResponseMoneyTransaction> moneyTransactions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row commits or none does. If
      // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. An
      // empty list commits nothing.
      __insertionAdapterOfResponseMoneyTransaction.insert(moneyTransactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearMoneyTransactionsTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMoneyTransactionsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMoneyTransactionsTable.release(_stmt);
    }
  }

  @Override
  public Single<List<ResponseMoneyTransaction>> getMoneyTransactions() {
    final String _sql = "SELECT * FROM tbl_money_transactions ORDER BY sortingPosition ASC";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the work until subscription, so each subscriber runs the query again
    // against the table's current contents.
    return RxRoom.createSingle(new Callable<List<ResponseMoneyTransaction>>() {
      @Override
      public List<ResponseMoneyTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once by name before the loop and reused for every row; a
          // missing column throws here instead of yielding bad reads.
          final int _cursorIndexOfSortingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingPosition");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<ResponseMoneyTransaction> _result = new ArrayList<ResponseMoneyTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResponseMoneyTransaction _item;
            _item = new ResponseMoneyTransaction();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final Long _tmp;
            // An explicit NULL check keeps a missing date as null for the converter, rather than
            // letting getLong read it as a number.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(DataTypeConverter.getDateFromLong(_tmp));
            final String _tmpIconType;
            if (_cursor.isNull(_cursorIndexOfIconType)) {
              _tmpIconType = null;
            } else {
              _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
            }
            _item.setIconType(_tmpIconType);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPartner)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPartner);
            }
            _item.setPartner(DataTypeConverter.getIxnotorUserFromString(_tmp_1));
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final double _tmpAmount;
            // amount and total are read straight into doubles with no NULL check, matching how
            // they were bound.
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _item.setTotal(_tmpTotal);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, not after each call,
        // so repeated subscriptions can reuse the same statement.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every conversion here is a direct static DataTypeConverter call.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
