/*
 * Caches the result of a user search, meaning the counts, the user list and the available search
 * options, as one row of tbl_users_and_filters. Inserting writes a SearchDataModel through a
 * shared adapter, clearing runs a reused DELETE, and getLocalUsersAndFilters reads the first row
 * back as a Single. The users and the search options are list values stored as strings through
 * DataTypeConverter and rebuilt on read.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.search.model.SearchDataModel;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class UsersAndFiltersDao_Impl implements UsersAndFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchDataModel;

  private final SharedSQLiteStatement __preparedStmtOfClearUsersAndFiltersStatement;

  public UsersAndFiltersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchDataModel = new EntityInsertionAdapter<SearchDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sortingPosition of 0 into NULL before storing it. A value of 3 stays 3.
        // OR REPLACE makes a conflicting insert overwrite the existing row instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `tbl_users_and_filters`(`sortingPosition`,`found`,`favoritesCount`,`recommendedCount`,`users`,`searchOptions`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchDataModel value) {
        // Indexes 1 to 4 are plain integers taken straight from the model. Indexes 5 and 6 need
        // conversion because they hold lists.
        stmt.bindLong(1, value.getSortingPosition());
        stmt.bindLong(2, value.getFound());
        stmt.bindLong(3, value.getFavoritesCount());
        stmt.bindLong(4, value.getRecommendedCount());
        final String _tmp;
        // A null string from the list converter is bound as NULL. On read, getString returns null
        // for that column and passes it to getPersonsListFromString.
        _tmp = DataTypeConverter.getStringFromPersonsList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataTypeConverter.getStringFromSearchOptionsList(value.getSearchOptions());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearUsersAndFiltersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_users_and_filters";
        return _query;
      }
    };
  }

  @Override
  public void insertUsersAndFilters(SearchDataModel searchDataModel) {
    // The insert is wrapped in a transaction. If binding or a converter throws, endTransaction
    // runs without the success mark and the row is not committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchDataModel.insert(searchDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearUsersAndFiltersTable() {
    // The statement comes from a shared slot. Releasing it in the finally block, after the
    // transaction ends, lets the next clear call reuse it even if this one failed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsersAndFiltersStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUsersAndFiltersStatement.release(_stmt);
    }
  }

  @Override
  public Single<SearchDataModel> getLocalUsersAndFilters() {
    final String _sql = "SELECT * FROM tbl_users_and_filters";
    // Acquired when the method is called. The same query object serves every subscription until
    // the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<SearchDataModel>() {
      @Override
      public SearchDataModel call() throws Exception {
        // The query runs on each subscription, on the subscriber's thread, so results reflect the
        // table at subscribe time.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfFound = _cursor.getColumnIndexOrThrow("found");
          final int _cursorIndexOfFavoritesCount = _cursor.getColumnIndexOrThrow("favoritesCount");
          final int _cursorIndexOfRecommendedCount = _cursor.getColumnIndexOrThrow("recommendedCount");
          final int _cursorIndexOfUsers = _cursor.getColumnIndexOrThrow("users");
          final int _cursorIndexOfSearchOptions = _cursor.getColumnIndexOrThrow("searchOptions");
          final SearchDataModel _result;
          // Only the first row is turned into a model. Extra rows are ignored, and without ORDER
          // BY their order is not defined.
          if(_cursor.moveToFirst()) {
            _result = new SearchDataModel();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _result.setSortingPosition(_tmpSortingPosition);
            final int _tmpFound;
            _tmpFound = _cursor.getInt(_cursorIndexOfFound);
            _result.setFound(_tmpFound);
            final int _tmpFavoritesCount;
            _tmpFavoritesCount = _cursor.getInt(_cursorIndexOfFavoritesCount);
            _result.setFavoritesCount(_tmpFavoritesCount);
            final int _tmpRecommendedCount;
            _tmpRecommendedCount = _cursor.getInt(_cursorIndexOfRecommendedCount);
            _result.setRecommendedCount(_tmpRecommendedCount);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUsers);
            _result.setUsers(DataTypeConverter.getPersonsListFromString(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSearchOptions);
            _result.setSearchOptions(DataTypeConverter.getSearchOptionsListFromString(_tmp_1));
          } else {
            _result = null;
          }
          // An empty table reaches subscribers as an EmptyResultSetException error rather than a
          // null value or an empty model.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even if converting the users or the search options throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
