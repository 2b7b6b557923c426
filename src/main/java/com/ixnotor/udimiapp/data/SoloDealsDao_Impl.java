/*
 * Keeps a local copy of solo deals in the SQLite table tbl_solo_deals through Room and RxJava. The
 * constructor builds one insertion adapter and one shared DELETE statement, and every call reuses
 * them. insertSoloDeals writes a batch of SoloDeal objects as rows, and clearSoloDealTable empties
 * the table. getSoloDeals reads the rows back in sortingPosition order. Values with no direct
 * column type go through DataTypeConverter on the way in and back through its matching methods on
 * the way out. These are the user object and the date.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.solodeals.model.SoloDeal;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SoloDealsDao_Impl implements SoloDealsDao {
  private final RoomDatabase __db;

  /**
   * Turns one SoloDeal into one bound INSERT. It is built once in the constructor and reused for
   * every row of every batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSoloDeal;

  /**
   * A single compiled DELETE. Each use must pair acquire() with release() so that later calls can
   * take the statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSoloDealStatement;

  public SoloDealsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSoloDeal = new EntityInsertionAdapter<SoloDeal>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a sortingPosition of 0 as NULL, so the column's own table definition
        // decides the value. A position of 5 is stored as 5. OR REPLACE makes a row whose key
        // clashes with an existing row overwrite that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `tbl_solo_deals`(`sortingPosition`,`soloID`,`ixnotorUser`,`dealName`,`dealDescription`,`idUser`,`cntViews`,`cntComments`,`cntClicks`,`cntOrdersHot`,`cntOrders`,`cntOrdersTotal`,`date`,`price`,`isHot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SoloDeal value) {
        // Bind indexes are 1-based and must follow the column order in createQuery. For example,
        // index 13 is date and 14 is price. Reordering either side silently shifts values into the
        // wrong columns.
        stmt.bindLong(1, value.getSortingPosition());
        stmt.bindLong(2, value.getSoloID());
        final String _tmp;
        _tmp = DataTypeConverter.getStringFromIxnotorUser(value.getIxnotorUser());
        // A null result from the converter is stored as SQL NULL. On read, that NULL reaches
        // getIxnotorUserFromString as a null string.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDealName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDealName());
        }
        if (value.getDealDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDealDescription());
        }
        if (value.getIdUser() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdUser());
        }
        stmt.bindLong(7, value.getCntViews());
        stmt.bindLong(8, value.getCntComments());
        stmt.bindLong(9, value.getCntClicks());
        stmt.bindLong(10, value.getCntOrdersHot());
        stmt.bindLong(11, value.getCntOrders());
        stmt.bindLong(12, value.getCntOrdersTotal());
        final Long _tmp_1;
        // The date goes through the converter to a Long. A null Long is written as NULL rather
        // than 0, which getSoloDeals relies on to give back a null date.
        _tmp_1 = DataTypeConverter.getLongFromDate(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        stmt.bindDouble(14, value.getPrice());
        stmt.bindLong(15, value.getIsHot());
      }
    };
    this.__preparedStmtOfClearSoloDealStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_solo_deals";
        return _query;
      }
    };
  }

  @Override
  public void insertSoloDeals(List<SoloDeal> soloDeals) {
    // The whole list is written in one transaction. If the third deal's insert throws,
    // endTransaction runs without the success mark and the first two rows are rolled back as well.
    // An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSoloDeal.insert(soloDeals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearSoloDealTable() {
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSoloDealStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSoloDealStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<SoloDeal>> getSoloDeals() {
    final String _sql = "SELECT * FROM tbl_solo_deals ORDER BY sortingPosition ASC";
    // The query object is taken when getSoloDeals is called, not when the Single is subscribed. It
    // has zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until subscription. Each subscriber re-runs the query on the
    // thread it subscribes on and sees the table as it is at that moment.
    return Single.fromCallable(new Callable<List<SoloDeal>>() {
      @Override
      public List<SoloDeal> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once, before the loop. A missing column throws here and
          // fails the Single before any row is read.
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfSoloID = _cursor.getColumnIndexOrThrow("soloID");
          final int _cursorIndexOfIxnotorUser = _cursor.getColumnIndexOrThrow("ixnotorUser");
          final int _cursorIndexOfDealName = _cursor.getColumnIndexOrThrow("dealName");
          final int _cursorIndexOfDealDescription = _cursor.getColumnIndexOrThrow("dealDescription");
          final int _cursorIndexOfIdUser = _cursor.getColumnIndexOrThrow("idUser");
          final int _cursorIndexOfCntViews = _cursor.getColumnIndexOrThrow("cntViews");
          final int _cursorIndexOfCntComments = _cursor.getColumnIndexOrThrow("cntComments");
          final int _cursorIndexOfCntClicks = _cursor.getColumnIndexOrThrow("cntClicks");
          final int _cursorIndexOfCntOrdersHot = _cursor.getColumnIndexOrThrow("cntOrdersHot");
          final int _cursorIndexOfCntOrders = _cursor.getColumnIndexOrThrow("cntOrders");
          final int _cursorIndexOfCntOrdersTotal = _cursor.getColumnIndexOrThrow("cntOrdersTotal");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfIsHot = _cursor.getColumnIndexOrThrow("isHot");
          // The list is pre-sized to the row count. An empty table gives an empty list rather than
          // an error, unlike the single-row reads in the other DAOs.
          final List<SoloDeal> _result = new ArrayList<SoloDeal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SoloDeal _item;
            _item = new SoloDeal();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final int _tmpSoloID;
            _tmpSoloID = _cursor.getInt(_cursorIndexOfSoloID);
            _item.setSoloID(_tmpSoloID);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfIxnotorUser);
            _item.setIxnotorUser(DataTypeConverter.getIxnotorUserFromString(_tmp));
            final String _tmpDealName;
            _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
            _item.setDealName(_tmpDealName);
            final String _tmpDealDescription;
            _tmpDealDescription = _cursor.getString(_cursorIndexOfDealDescription);
            _item.setDealDescription(_tmpDealDescription);
            final String _tmpIdUser;
            _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
            _item.setIdUser(_tmpIdUser);
            final int _tmpCntViews;
            _tmpCntViews = _cursor.getInt(_cursorIndexOfCntViews);
            _item.setCntViews(_tmpCntViews);
            final int _tmpCntComments;
            _tmpCntComments = _cursor.getInt(_cursorIndexOfCntComments);
            _item.setCntComments(_tmpCntComments);
            final int _tmpCntClicks;
            _tmpCntClicks = _cursor.getInt(_cursorIndexOfCntClicks);
            _item.setCntClicks(_tmpCntClicks);
            final int _tmpCntOrdersHot;
            _tmpCntOrdersHot = _cursor.getInt(_cursorIndexOfCntOrdersHot);
            _item.setCntOrdersHot(_tmpCntOrdersHot);
            final int _tmpCntOrders;
            _tmpCntOrders = _cursor.getInt(_cursorIndexOfCntOrders);
            _item.setCntOrders(_tmpCntOrders);
            final int _tmpCntOrdersTotal;
            _tmpCntOrdersTotal = _cursor.getInt(_cursorIndexOfCntOrdersTotal);
            _item.setCntOrdersTotal(_tmpCntOrdersTotal);
            final Long _tmp_1;
            // The explicit NULL check keeps a missing date apart from a stored 0. getLong alone
            // would return 0 for both, and the converter would then get 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(DataTypeConverter.getDateFromLong(_tmp_1));
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpIsHot;
            _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
            _item.setIsHot(_tmpIsHot);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter or setter throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this Callable is garbage-collected. This keeps it
        // usable for any number of re-subscriptions to the same Single.
        _statement.release();
      }
    });
  }
}
