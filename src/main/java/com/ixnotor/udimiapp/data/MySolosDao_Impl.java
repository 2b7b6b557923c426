/*
 * Implements MySolosDao over tbl_my_solos with SQL statements bound by hand. Writes go through one
 * insertion adapter and two shared delete statements, all made once in the constructor, and each
 * write runs inside a database transaction. Reads are wrapped in an RxJava Single that queries
 * when subscribed. A null managerMode is bound as an empty string on every path, so writes and
 * reads agree on the key.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the order lists of each manager mode in tbl_my_solos: the key columns, and the whole item
 * as Gson JSON.
 */
public final class MySolosDao_Impl implements MySolosDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SoloListItem> __insertionAdapterOfSoloListItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrdersByParameters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderById;

  public MySolosDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoloListItem = new EntityInsertionAdapter<SoloListItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an item with the same (id, managerMode, hidden) overwrites the old row,
        // including its sortingPosition and JSON.
        return "INSERT OR REPLACE INTO `tbl_my_solos`(`id`,`managerMode`,`hidden`,`sortingPosition`,`item`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoloListItem value) {
        stmt.bindLong(1, value.getId());
        // Null becomes an empty string, the same substitution the delete and read paths make. An
        // item saved with a null mode and hidden 0 is therefore returned by
        // getOrdersByParameters(null, 0).
        stmt.bindString(2, value.getManagerMode() == null ? "" : value.getManagerMode());
        stmt.bindLong(3, value.getHidden());
        stmt.bindLong(4, value.getSortingPosition());
        // Reads rebuild each item from this string alone, so the other columns serve only for
        // filtering, keying and ordering.
        stmt.bindString(5, DataTypeConverter.geStringFromSoloListItem(value));
      }
    };
    this.__preparedStmtOfDeleteOrdersByParameters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tbl_my_solos WHERE managerMode = ? AND hidden = ?";
      }
    };
    this.__preparedStmtOfDeleteOrderById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tbl_my_solos WHERE id = ?";
      }
    };
  }

  @Override
  public void insertSolos(List<SoloListItem> solos) {
    // One transaction covers the whole list, so if any item throws, none of the list is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoloListItem.insert(solos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrdersByParameters(String managerMode, int hidden) {
    // The compiled statement is reused across calls. Acquire hands it out, and the release in the
    // finally block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrdersByParameters.acquire();
    _stmt.bindString(1, managerMode == null ? "" : managerMode);
    _stmt.bindLong(2, hidden);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrdersByParameters.release(_stmt);
    }
  }

  @Override
  public void deleteOrderById(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderById.release(_stmt);
    }
  }

  @Override
  public Single<List<SoloListItem>> getOrdersByParameters(String managerMode, int hidden) {
    // For example, managerMode "x" with hidden 1 returns only rows stored with exactly those two
    // values, sorted by sortingPosition from lowest to highest.
    final String _sql = "SELECT item FROM tbl_my_solos WHERE managerMode = ? AND hidden = ? ORDER BY sortingPosition ASC";
    // fromCallable defers the query until subscription and runs it on the subscribing thread. Each
    // subscription runs the query again.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindString(1, managerMode == null ? "" : managerMode);
      _statement.bindLong(2, hidden);
      final Cursor _cursor = __db.query(_statement);
      try {
        final List<SoloListItem> _result = new ArrayList<SoloListItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(DataTypeConverter.getSoloListItemFromString(_cursor.getString(0)));
        }
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the pooled query released even when parsing an item throws.
        _statement.release();
      }
    });
  }
}
