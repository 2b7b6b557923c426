/*
 * Caches PrimeSubscriptionModel rows in tbl_prime_subscriptions through Room.
 * insertPrimeSubscriptions writes a list in one transaction with INSERT OR REPLACE, and
 * clearPrimeSubscriptionsTable deletes every row. getLocalPrimeSubscriptions returns, when its
 * Single is subscribed, only the rows whose savedDate plus a fixed offset exceeds the given value,
 * ordered by sortingPosition.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.prime.model.PrimeSubscriptionModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PrimeSubscriptionsDao_Impl implements PrimeSubscriptionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPrimeSubscriptionModel;

  private final SharedSQLiteStatement __preparedStmtOfClearPrimeSubscriptionsTable;

  public PrimeSubscriptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrimeSubscriptionModel = new EntityInsertionAdapter<PrimeSubscriptionModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a sortingPosition of 0 into SQL NULL, while any other value is stored
        // as given. The other six placeholders follow the column list and are bound by position
        // 2–7.
        return "INSERT OR REPLACE INTO `tbl_prime_subscriptions`(`sortingPosition`,`savedDate`,`product`,`title`,`discount`,`price`,`priceOto`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrimeSubscriptionModel value) {
        // sortingPosition and savedDate are primitives bound directly. The String fields below
        // bind SQL NULL when they are null, instead of being passed to bindString.
        stmt.bindLong(1, value.getSortingPosition());
        stmt.bindLong(2, value.getSavedDate());
        if (value.getProduct() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDiscount());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice());
        }
        if (value.getPriceOto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriceOto());
        }
      }
    };
    // Has no WHERE clause, so every row is removed whatever its savedDate.
    this.__preparedStmtOfClearPrimeSubscriptionsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_prime_subscriptions";
        return _query;
      }
    };
  }

  @Override
  public void insertPrimeSubscriptions(List<PrimeSubscriptionModel> prime) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrimeSubscriptionModel.insert(prime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPrimeSubscriptionsTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPrimeSubscriptionsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPrimeSubscriptionsTable.release(_stmt);
    }
  }

  @Override
  public Single<List<PrimeSubscriptionModel>> getLocalPrimeSubscriptions(long maxCacheTime) {
    final String _sql = "SELECT * FROM tbl_prime_subscriptions WHERE (savedDate + (24 * 60 * 60 * 1000)) > ? ORDER BY sortingPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound when this method is called, so every later subscription to the same
    // Single reuses that value.
    _statement.bindLong(_argIndex, maxCacheTime);
    return Single.fromCallable(new Callable<List<PrimeSubscriptionModel>>() {
      @Override
      public List<PrimeSubscriptionModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfSavedDate = _cursor.getColumnIndexOrThrow("savedDate");
          final int _cursorIndexOfProduct = _cursor.getColumnIndexOrThrow("product");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPriceOto = _cursor.getColumnIndexOrThrow("priceOto");
          // The list is presized from the row count. Each row becomes a new model, with savedDate
          // read as a long to match how it was bound.
          final List<PrimeSubscriptionModel> _result = new ArrayList<PrimeSubscriptionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrimeSubscriptionModel _item;
            _item = new PrimeSubscriptionModel();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final long _tmpSavedDate;
            _tmpSavedDate = _cursor.getLong(_cursorIndexOfSavedDate);
            _item.setSavedDate(_tmpSavedDate);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            _item.setProduct(_tmpProduct);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDiscount;
            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpPriceOto;
            _tmpPriceOto = _cursor.getString(_cursorIndexOfPriceOto);
            _item.setPriceOto(_tmpPriceOto);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
