/*
 * Stores one set of earning statistics in tbl_earning_stats_data through Room, deletes all of it,
 * and reads the first stored row back. The graph and the month list are saved as strings produced
 * by DataTypeConverter and parsed back on read, so the two directions of the converter must match.
 * Writes run in transactions on the RoomDatabase given to the constructor. getEarningStatsData
 * returns a lazy Single that queries on subscription and errors on an empty table.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsData;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EarningStatsDataDao_Impl implements EarningStatsDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfEarningStatsData;

  private final SharedSQLiteStatement __preparedStmtOfClearEarningStatsDataTable;

  public EarningStatsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEarningStatsData = new EntityInsertionAdapter<EarningStatsData>(__db) {
      @Override
      public String createQuery() {
        // nullif writes a sortingPosition of 0 as NULL and keeps any other value, so 5 stays 5. OR
        // REPLACE replaces a row that clashes on a key.
        return "INSERT OR REPLACE INTO `tbl_earning_stats_data`(`sortingPosition`,`fromDate`,`toDate`,`earningStatsGraph`,`months`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EarningStatsData value) {
        stmt.bindLong(1, value.getSortingPosition());
        // The date range is kept as the raw strings, or NULL when absent. No date parsing happens
        // here.
        if (value.getFromDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToDate());
        }
        final String _tmp;
        // The graph object and the month list each become one string column. A null converter
        // result binds SQL NULL.
        _tmp = DataTypeConverter.getStringFromEarningStatsGraph(value.getEarningStatsGraph());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataTypeConverter.getStringFromEarningStatsMonthList(value.getMonths());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearEarningStatsDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_earning_stats_data";
        return _query;
      }
    };
  }

  @Override
  public void insertEarningStatsData(EarningStatsData earningStatsData) {
    // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEarningStatsData.insert(earningStatsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEarningStatsDataTable() {
    // Release happens in finally after the transaction ends, so the shared statement is returned
    // even on error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEarningStatsDataTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEarningStatsDataTable.release(_stmt);
    }
  }

  @Override
  public Single<EarningStatsData> getEarningStatsData() {
    final String _sql = "SELECT * FROM tbl_earning_stats_data";
    // The query is held from the getEarningStatsData call until the callable is finalized, and
    // each subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<EarningStatsData>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public EarningStatsData call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("toDate");
          final int _cursorIndexOfEarningStatsGraph = _cursor.getColumnIndexOrThrow("earningStatsGraph");
          final int _cursorIndexOfMonths = _cursor.getColumnIndexOrThrow("months");
          final EarningStatsData _result;
          // Only the first row is mapped. Without ORDER BY, which of several rows comes first is
          // not fixed.
          if(_cursor.moveToFirst()) {
            _result = new EarningStatsData();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _result.setSortingPosition(_tmpSortingPosition);
            final String _tmpFromDate;
            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            _result.setFromDate(_tmpFromDate);
            final String _tmpToDate;
            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            _result.setToDate(_tmpToDate);
            final String _tmpEarningStatsGraph;
            _tmpEarningStatsGraph = _cursor.getString(_cursorIndexOfEarningStatsGraph);
            // Reading hands the stored strings, possibly null, back to the matching
            // DataTypeConverter parsers.
            _result.setEarningStatsGraph(DataTypeConverter.getEarningStatsGraphFromString(_tmpEarningStatsGraph));
            final String _tmpMonths;
            _tmpMonths = _cursor.getString(_cursorIndexOfMonths);
            _result.setMonths(DataTypeConverter.getEarningStatsMonthListFromString(_tmpMonths));
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty table makes the Single fail with an EmptyResultSetException carrying the
            // SQL, so it never emits null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
