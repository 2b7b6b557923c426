/*
 * Caches one money totals record in tbl_money_totals and reads it back as an RxJava Single. The
 * insert adapter writes the four amounts as doubles and serializes the refund and frozen objects
 * to strings through DataTypeConverter; the read maps the first row back and reverses those
 * conversions. Writes run synchronously in a transaction on the calling thread. Because the read
 * takes only the first row, any further rows stored in the table are ignored.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndexData;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MoneyTotalsDao_Impl implements MoneyTotalsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResponseMoneyIndexData> insertionAdapterOfResponseMoneyIndexData;

  private final SharedSQLiteStatement preparedStmtOfClearMoneyTotalsTable;

  public MoneyTotalsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfResponseMoneyIndexData = new EntityInsertionAdapter<ResponseMoneyIndexData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for a sortingPosition of 0; a row that collides on a key
        // replaces the existing one.
        return "INSERT OR REPLACE INTO `tbl_money_totals` (`sortingPosition`,`earn`,`topup`,`pending`,`chargebacks`,`refundData`,`frozen`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResponseMoneyIndexData value) {
        stmt.bindLong(1, value.getSortingPosition());
        // Amounts are bound with bindDouble and read back with getDouble, so they keep
        // floating-point precision rather than exact decimal values.
        stmt.bindDouble(2, value.getEarn());
        stmt.bindDouble(3, value.getTopup());
        stmt.bindDouble(4, value.getPending());
        stmt.bindDouble(5, value.getChargebacks());
        final String _tmp;
        // The refund and frozen objects become strings here; a null result from the converter is
        // written as SQL NULL.
        _tmp = DataTypeConverter.getStringFromResponseMoneyRefundData(value.getRefundData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataTypeConverter.getStringFromResponseMoneyFrozenData(value.getFrozen());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.preparedStmtOfClearMoneyTotalsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_money_totals";
        return _query;
      }
    };
  }

  @Override
  public void insertMoneyTotals(final ResponseMoneyIndexData moneyTotals) {
    // The single record is inserted inside its own transaction, which rolls back if the insert
    // throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapterOfResponseMoneyIndexData.insert(moneyTotals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearMoneyTotalsTable() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed and released after the transaction ends, so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearMoneyTotalsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearMoneyTotalsTable.release(_stmt);
    }
  }

  @Override
  public Single<ResponseMoneyIndexData> getMoneyTotals() {
    // There is no ORDER BY, so with several rows which one comes first is left to SQLite.
    final String _sql = "SELECT * FROM tbl_money_totals";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<ResponseMoneyIndexData>() {
      @Override
      public ResponseMoneyIndexData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSortingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingPosition");
          final int _cursorIndexOfEarn = CursorUtil.getColumnIndexOrThrow(_cursor, "earn");
          final int _cursorIndexOfTopup = CursorUtil.getColumnIndexOrThrow(_cursor, "topup");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfChargebacks = CursorUtil.getColumnIndexOrThrow(_cursor, "chargebacks");
          final int _cursorIndexOfRefundData = CursorUtil.getColumnIndexOrThrow(_cursor, "refundData");
          final int _cursorIndexOfFrozen = CursorUtil.getColumnIndexOrThrow(_cursor, "frozen");
          final ResponseMoneyIndexData _result;
          // Only the first row is mapped; an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            _result = new ResponseMoneyIndexData();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _result.setSortingPosition(_tmpSortingPosition);
            final double _tmpEarn;
            _tmpEarn = _cursor.getDouble(_cursorIndexOfEarn);
            _result.setEarn(_tmpEarn);
            final double _tmpTopup;
            _tmpTopup = _cursor.getDouble(_cursorIndexOfTopup);
            _result.setTopup(_tmpTopup);
            final double _tmpPending;
            _tmpPending = _cursor.getDouble(_cursorIndexOfPending);
            _result.setPending(_tmpPending);
            final double _tmpChargebacks;
            _tmpChargebacks = _cursor.getDouble(_cursorIndexOfChargebacks);
            _result.setChargebacks(_tmpChargebacks);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRefundData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRefundData);
            }
            _result.setRefundData(DataTypeConverter.getResponseMoneyRefundDataFromString(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFrozen)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFrozen);
            }
            _result.setFrozen(DataTypeConverter.getResponseMoneyFrozenDataFromString(_tmp_1));
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException, because an RxJava
          // Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to the shared pool only when the callable is finalized, since
        // every subscription runs it again.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are declared; the conversions are static calls on DataTypeConverter.
    return Collections.emptyList();
  }
}
