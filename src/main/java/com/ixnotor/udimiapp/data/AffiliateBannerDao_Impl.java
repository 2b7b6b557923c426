/*
 * Stores, deletes and reads back affiliate banner rows in the tbl_affiliate_banners table through
 * Room, each call working on the RoomDatabase passed to the constructor. The constructor prepares
 * an insert adapter and a shared delete statement once. insertAffiliateBanners and
 * clearAffiliateBannersTable each run inside their own transaction. getAffiliateBanners returns a
 * lazy Single whose query runs only when it is subscribed and yields the rows ordered by
 * sortingPosition.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AffiliateBannerDao_Impl implements AffiliateBannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAffiliateBanner;

  private final SharedSQLiteStatement __preparedStmtOfClearAffiliateBannersTable;

  public AffiliateBannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffiliateBanner = new EntityInsertionAdapter<AffiliateBanner>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound sortingPosition of 0 into NULL, so a banner with position 0 is
        // written with NULL in that column while position 3 is written as 3. OR REPLACE makes a
        // row that clashes with an existing key overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `tbl_affiliate_banners`(`sortingPosition`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffiliateBanner value) {
        stmt.bindLong(1, value.getSortingPosition());
        // A null url is stored as SQL NULL through bindNull instead of being passed to bindString.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getWidth());
        stmt.bindLong(4, value.getHeight());
      }
    };
    this.__preparedStmtOfClearAffiliateBannersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_affiliate_banners";
        return _query;
      }
    };
  }

  @Override
  public void insertAffiliateBanners(List<AffiliateBanner> affiliateBannerList) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list, so the table never keeps part of a
    // batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffiliateBanner.insert(affiliateBannerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAffiliateBannersTable() {
    // The shared delete statement is compiled once and reused. It is released in the finally block
    // after the transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAffiliateBannersTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAffiliateBannersTable.release(_stmt);
    }
  }

  @Override
  public Single<List<AffiliateBanner>> getAffiliateBanners() {
    final String _sql = "SELECT * FROM tbl_affiliate_banners ORDER BY sortingPosition ASC";
    // The query is acquired here, when the Single is built, and released only when the callable is
    // finalized, so every subscription of the returned Single reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<AffiliateBanner>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AffiliateBanner> call() throws Exception {
        // The query runs on the subscribing thread each time the Single is subscribed. An empty
        // table gives an empty list, not an error.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          // Presizing the list with getCount avoids regrowth. The cursor is closed in finally even
          // if a column lookup throws.
          final List<AffiliateBanner> _result = new ArrayList<AffiliateBanner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AffiliateBanner _item;
            _item = new AffiliateBanner();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            _item.setWidth(_tmpWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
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
