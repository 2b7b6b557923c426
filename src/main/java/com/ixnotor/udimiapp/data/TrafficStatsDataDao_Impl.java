/*
 * Stores one traffic statistics snapshot in tbl_traffic_stats_data and reads it back. Writes go
 * through a reusable insertion adapter, and the table is emptied with a shared DELETE statement.
 * getTrafficStatsData yields a single object, not a list. The graph and the URL list are saved as
 * strings via DataTypeConverter and rebuilt from those strings on read.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsData;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class TrafficStatsDataDao_Impl implements TrafficStatsDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTrafficStatsData;

  private final SharedSQLiteStatement __preparedStmtOfClearTrafficStatsDataStatement;

  public TrafficStatsDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficStatsData = new EntityInsertionAdapter<TrafficStatsData>(__db) {
      @Override
      public String createQuery() {
        // A sortingPosition of 0 is written as NULL through nullif, and any other value is written
        // as given. OR REPLACE overwrites an existing row whose key clashes.
        return "INSERT OR REPLACE INTO `tbl_traffic_stats_data`(`sortingPosition`,`fromDate`,`toDate`,`trafficStatsGraph`,`trafficStatsUrls`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrafficStatsData value) {
        stmt.bindLong(1, value.getSortingPosition());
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
        // The graph and the URL list are each flattened to one string column. A null from either
        // converter becomes SQL NULL, and that NULL is what the matching FromString converter
        // receives on read.
        _tmp = DataTypeConverter.getStringFromTrafficStatsGraph(value.getTrafficStatsGraph());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataTypeConverter.getStringFromTrafficStatsUrlList(value.getTrafficStatsUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearTrafficStatsDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_traffic_stats_data";
        return _query;
      }
    };
  }

  @Override
  public void insertTrafficStatsData(TrafficStatsData trafficStatsData) {
    // Even a single object is inserted inside a transaction, so a failed insert is rolled back
    // rather than left half-written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficStatsData.insert(trafficStatsData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTrafficStatsDataTable() {
    // The shared DELETE is acquired and then released in the finally block, so it is returned to
    // Room whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTrafficStatsDataStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTrafficStatsDataStatement.release(_stmt);
    }
  }

  @Override
  public Single<TrafficStatsData> getTrafficStatsData() {
    final String _sql = "SELECT * FROM tbl_traffic_stats_data";
    // The query is acquired once per call to getTrafficStatsData, and every subscription to the
    // returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<TrafficStatsData>() {
      @Override
      public TrafficStatsData call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromDate");
          final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("toDate");
          final int _cursorIndexOfTrafficStatsGraph = _cursor.getColumnIndexOrThrow("trafficStatsGraph");
          final int _cursorIndexOfTrafficStatsUrls = _cursor.getColumnIndexOrThrow("trafficStatsUrls");
          final TrafficStatsData _result;
          // Only the first cursor row is used. With two stored rows and no ORDER BY, which one
          // comes back is not fixed by SQL. Callers can clear the table before inserting to keep a
          // single row.
          if(_cursor.moveToFirst()) {
            _result = new TrafficStatsData();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _result.setSortingPosition(_tmpSortingPosition);
            final String _tmpFromDate;
            _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            _result.setFromDate(_tmpFromDate);
            final String _tmpToDate;
            _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            _result.setToDate(_tmpToDate);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTrafficStatsGraph);
            _result.setTrafficStatsGraph(DataTypeConverter.getTrafficStatsGraphFromString(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTrafficStatsUrls);
            _result.setTrafficStatsUrls(DataTypeConverter.getTrafficStatsUrlListFromString(_tmp_1));
          } else {
            _result = null;
          }
          // An empty table does not emit null. It fails the Single with EmptyResultSetException,
          // whose message includes the SQL, so subscribers must handle this as an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in every case, including when a converter throws while rebuilding
          // the graph or the URLs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the pooled query is tied to the garbage collection of the Callable, not to the
        // end of a subscription.
        _statement.release();
      }
    });
  }
}
