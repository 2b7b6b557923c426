/*
 * Keeps affiliate data in the tbl_affiliate_data table through Room: one AffiliateData object per
 * insert, a bulk delete, and a read that turns the first row back into an object. Plain fields map
 * directly to columns, while counters and banners are stored as strings that DataTypeConverter
 * makes and parses, so writing and reading depend on that converter pair staying in step. Insert
 * and delete run in their own transactions on the RoomDatabase given to the constructor.
 * getAffiliateData returns a lazy Single that queries only on subscription and fails when the
 * table is empty.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.affiliates.network.response.AffiliateData;

import io.reactivex.Single;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AffiliateDataDao_Impl implements AffiliateDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAffiliateData;

  private final SharedSQLiteStatement __preparedStmtOfClearAffiliateDataTable;

  public AffiliateDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffiliateData = new EntityInsertionAdapter<AffiliateData>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a sortingPosition of 0 as NULL, so 0 becomes NULL and 2 stays 2. OR
        // REPLACE overwrites a row that clashes on a key instead of failing. The ten placeholders
        // match the ten columns in order, so a column added here needs a matching bind index
        // below.
        return "INSERT OR REPLACE INTO `tbl_affiliate_data`(`sortingPosition`,`affLink`,`affPercent`,`affPrimePercent`,`affPrimePercentActive`,`discount`,`affPrimePercentUser`,`primeBasePrice`,`counters`,`banners`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AffiliateData value) {
        stmt.bindLong(1, value.getSortingPosition());
        if (value.getAffLink() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAffLink());
        }
        // Percent and price values go in as doubles and discount as a long. Indices 3 to 8 must
        // stay aligned with the column list in createQuery.
        stmt.bindDouble(3, value.getAffPercent());
        stmt.bindDouble(4, value.getAffPrimePercent());
        stmt.bindDouble(5, value.getAffPrimePercentActive());
        stmt.bindLong(6, value.getDiscount());
        stmt.bindDouble(7, value.getAffPrimePercentUser());
        stmt.bindDouble(8, value.getPrimeBasePrice());
        final String _tmp;
        // counters is stored as the string DataTypeConverter produces. When the converter yields
        // null, the column gets SQL NULL.
        _tmp = DataTypeConverter.getStringFromAffiliateCounters(value.getCounters());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        // The banner list is flattened to one string in the same way, so all banners of this
        // record sit in a single column rather than in tbl_affiliate_banners.
        _tmp_1 = DataTypeConverter.getStringFromAffiliateBannersList(value.getBanners());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearAffiliateDataTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_affiliate_data";
        return _query;
      }
    };
  }

  @Override
  public void insertAffiliateData(AffiliateData affiliateData) {
    // The single insert is wrapped in a transaction. An exception skips setTransactionSuccessful,
    // so endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffiliateData.insert(affiliateData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAffiliateDataTable() {
    // Reuses the shared compiled delete and returns it to the pool in finally, after the
    // transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAffiliateDataTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAffiliateDataTable.release(_stmt);
    }
  }

  @Override
  public Single<AffiliateData> getAffiliateData() {
    final String _sql = "SELECT * FROM tbl_affiliate_data";
    // The query is acquired once when the Single is built and released only when the callable is
    // finalized, so repeated subscriptions reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<AffiliateData>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public AffiliateData call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfAffLink = _cursor.getColumnIndexOrThrow("affLink");
          final int _cursorIndexOfAffPercent = _cursor.getColumnIndexOrThrow("affPercent");
          final int _cursorIndexOfAffPrimePercent = _cursor.getColumnIndexOrThrow("affPrimePercent");
          final int _cursorIndexOfAffPrimePercentActive = _cursor.getColumnIndexOrThrow("affPrimePercentActive");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfAffPrimePercentUser = _cursor.getColumnIndexOrThrow("affPrimePercentUser");
          final int _cursorIndexOfPrimeBasePrice = _cursor.getColumnIndexOrThrow("primeBasePrice");
          final int _cursorIndexOfCounters = _cursor.getColumnIndexOrThrow("counters");
          final int _cursorIndexOfBanners = _cursor.getColumnIndexOrThrow("banners");
          final AffiliateData _result;
          // Only the first row is read. With no ORDER BY, SQLite decides which row comes first
          // when several exist.
          if(_cursor.moveToFirst()) {
            _result = new AffiliateData();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _result.setSortingPosition(_tmpSortingPosition);
            final String _tmpAffLink;
            _tmpAffLink = _cursor.getString(_cursorIndexOfAffLink);
            _result.setAffLink(_tmpAffLink);
            final double _tmpAffPercent;
            _tmpAffPercent = _cursor.getDouble(_cursorIndexOfAffPercent);
            _result.setAffPercent(_tmpAffPercent);
            final double _tmpAffPrimePercent;
            _tmpAffPrimePercent = _cursor.getDouble(_cursorIndexOfAffPrimePercent);
            _result.setAffPrimePercent(_tmpAffPrimePercent);
            final double _tmpAffPrimePercentActive;
            _tmpAffPrimePercentActive = _cursor.getDouble(_cursorIndexOfAffPrimePercentActive);
            _result.setAffPrimePercentActive(_tmpAffPrimePercentActive);
            final int _tmpDiscount;
            _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final double _tmpAffPrimePercentUser;
            _tmpAffPrimePercentUser = _cursor.getDouble(_cursorIndexOfAffPrimePercentUser);
            _result.setAffPrimePercentUser(_tmpAffPrimePercentUser);
            final double _tmpPrimeBasePrice;
            _tmpPrimeBasePrice = _cursor.getDouble(_cursorIndexOfPrimeBasePrice);
            _result.setPrimeBasePrice(_tmpPrimeBasePrice);
            final String _tmpCounters;
            _tmpCounters = _cursor.getString(_cursorIndexOfCounters);
            // The stored strings are parsed back by the converter counterparts of the ones used in
            // bind. A NULL column reaches them as null.
            _result.setCounters(DataTypeConverter.getAffiliateCountersFromString(_tmpCounters));
            final String _tmpBanners;
            _tmpBanners = _cursor.getString(_cursorIndexOfBanners);
            _result.setBanners(DataTypeConverter.getAffiliateBannerListFromString(_tmpBanners));
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty table makes the callable throw, so the Single emits an
            // EmptyResultSetException naming the SQL instead of a null value.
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
