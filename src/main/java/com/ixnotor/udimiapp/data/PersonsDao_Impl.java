/*
 * Stores and reads Person rows in the tbl_persons table through a Room database. Writes use one
 * insertion adapter that binds all nineteen columns and replaces colliding rows, plus two shared
 * delete statements that remove rows whose isFavorite or isRecommended flag is set. Each write
 * runs in its own transaction on the shared RoomDatabase. The two reads prepare a query up front
 * but run it only when the returned Single is subscribed, and they map each cursor row back into a
 * new Person ordered by sortingPosition. Both flags live in the same table, so one row can appear
 * in both lists and be removed by either delete.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.model.Person;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every statement runs against __db. The adapter and both shared delete statements are built once
 * in the constructor and reused on every call.
 */
@SuppressWarnings("unchecked")
public final class PersonsDao_Impl implements PersonsDao {
  private final RoomDatabase __db;

  /**
   * Declared with a raw type, which is why the class suppresses unchecked warnings; it receives
   * List<Person> in insertPersons.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPerson;

  /**
   * A SharedSQLiteStatement is compiled once and handed out through acquire/release, so repeated
   * deletes reuse one compiled statement instead of recompiling it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoritePersons;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedPersons;

  public PersonsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerson = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // The nineteen placeholders follow this column order, and bind below fills them by
        // position 1–19. Adding or reordering a column here means renumbering every bind call.
        // Because of INSERT OR REPLACE, a row that collides with an existing key replaces the old
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbl_persons`(`isFavorite`,`isRecommended`,`sortingPosition`,`personFullname`,`personAvatar`,`personLastSeen`,`personIsOnline`,`uid`,`personRateSuccess`,`bayerRateSuccess`,`bayerRateFail`,`personRateFail`,`personAbout`,`about`,`personClickPrice`,`userID`,`salesPercent`,`forumProfile`,`isTopPromoted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        // Booleans are stored as integers (true binds 1, false binds 0). That is what the bare
        // WHERE isFavorite and WHERE isRecommended filters test against.
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecommended() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        stmt.bindLong(3, value.getSortingPosition());
        // Each nullable String is checked so that a null goes in as SQL NULL through bindNull,
        // rather than being handed to bindString.
        if (value.getPersonFullname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPersonFullname());
        }
        if (value.getPersonAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonAvatar());
        }
        if (value.getPersonLastSeen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonLastSeen());
        }
        // personIsOnline, and later isTopPromoted, are ints bound as they stand. They are not
        // collapsed to 0/1 like the two boolean flags.
        stmt.bindLong(7, value.getPersonIsOnline());
        if (value.getUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUid());
        }
        stmt.bindLong(9, value.getPersonRateSuccess());
        stmt.bindLong(10, value.getBayerRateSuccess());
        stmt.bindLong(11, value.getBayerRateFail());
        stmt.bindLong(12, value.getPersonRateFail());
        if (value.getPersonAbout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPersonAbout());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAbout());
        }
        stmt.bindLong(15, value.getPersonClickPrice());
        if (value.getUserID() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserID());
        }
        stmt.bindLong(17, value.getSalesPercent());
        // The forum profile object is flattened to a string by DataTypeConverter, and a null
        // result stores SQL NULL in column 18. Both read methods reverse this with
        // getForumUserFromString.
        final String _tmp_2 = DataTypeConverter.getStringFromForumUser(value.getForumProfile());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        stmt.bindLong(19, value.getIsTopPromoted());
      }
    };
    // WHERE isFavorite matches any row whose stored value is non-zero, so every row written with
    // isFavorite true is removed, including rows that are also recommended.
    this.__preparedStmtOfDeleteFavoritePersons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_persons WHERE isFavorite";
        return _query;
      }
    };
    // Mirrors the favorite delete on the isRecommended column, so favorite rows that are also
    // recommended are removed here too.
    this.__preparedStmtOfDeleteRecommendedPersons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_persons WHERE isRecommended";
        return _query;
      }
    };
  }

  @Override
  public void insertPersons(List<Person> persons) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPerson.insert(persons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavoritePersons() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoritePersons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoritePersons.release(_stmt);
    }
  }

  @Override
  public void deleteRecommendedPersons() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedPersons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecommendedPersons.release(_stmt);
    }
  }

  @Override
  public Single<List<Person>> getFavoritePersons() {
    final String _sql = "SELECT * FROM tbl_persons WHERE isFavorite ORDER BY sortingPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        // __db.query runs the prepared statement. Column indexes are then resolved by name once
        // per query. getColumnIndexOrThrow throws IllegalArgumentException when a column is
        // absent, which makes the Single emit an error.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
          final int _cursorIndexOfIsRecommended = _cursor.getColumnIndexOrThrow("isRecommended");
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfPersonFullname = _cursor.getColumnIndexOrThrow("personFullname");
          final int _cursorIndexOfPersonAvatar = _cursor.getColumnIndexOrThrow("personAvatar");
          final int _cursorIndexOfPersonLastSeen = _cursor.getColumnIndexOrThrow("personLastSeen");
          final int _cursorIndexOfPersonIsOnline = _cursor.getColumnIndexOrThrow("personIsOnline");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfPersonRateSuccess = _cursor.getColumnIndexOrThrow("personRateSuccess");
          final int _cursorIndexOfBayerRateSuccess = _cursor.getColumnIndexOrThrow("bayerRateSuccess");
          final int _cursorIndexOfBayerRateFail = _cursor.getColumnIndexOrThrow("bayerRateFail");
          final int _cursorIndexOfPersonRateFail = _cursor.getColumnIndexOrThrow("personRateFail");
          final int _cursorIndexOfPersonAbout = _cursor.getColumnIndexOrThrow("personAbout");
          final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
          final int _cursorIndexOfPersonClickPrice = _cursor.getColumnIndexOrThrow("personClickPrice");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfSalesPercent = _cursor.getColumnIndexOrThrow("salesPercent");
          final int _cursorIndexOfForumProfile = _cursor.getColumnIndexOrThrow("forumProfile");
          final int _cursorIndexOfIsTopPromoted = _cursor.getColumnIndexOrThrow("isTopPromoted");
          // The list is presized from the cursor's row count, and each row becomes a fresh Person
          // filled field by field through its setters.
          final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Person _item;
            _item = new Person();
            final boolean _tmpIsFavorite;
            // Any non-zero stored integer reads back as true, matching the 1/0 binding in the
            // insertion adapter.
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsRecommended;
            _tmpIsRecommended = _cursor.getInt(_cursorIndexOfIsRecommended) != 0;
            _item.setRecommended(_tmpIsRecommended);
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final String _tmpPersonFullname;
            _tmpPersonFullname = _cursor.getString(_cursorIndexOfPersonFullname);
            _item.setPersonFullname(_tmpPersonFullname);
            final String _tmpPersonAvatar;
            _tmpPersonAvatar = _cursor.getString(_cursorIndexOfPersonAvatar);
            _item.setPersonAvatar(_tmpPersonAvatar);
            final String _tmpPersonLastSeen;
            _tmpPersonLastSeen = _cursor.getString(_cursorIndexOfPersonLastSeen);
            _item.setPersonLastSeen(_tmpPersonLastSeen);
            final int _tmpPersonIsOnline;
            _tmpPersonIsOnline = _cursor.getInt(_cursorIndexOfPersonIsOnline);
            _item.setPersonIsOnline(_tmpPersonIsOnline);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final int _tmpPersonRateSuccess;
            _tmpPersonRateSuccess = _cursor.getInt(_cursorIndexOfPersonRateSuccess);
            _item.setPersonRateSuccess(_tmpPersonRateSuccess);
            final int _tmpBayerRateSuccess;
            _tmpBayerRateSuccess = _cursor.getInt(_cursorIndexOfBayerRateSuccess);
            _item.setBayerRateSuccess(_tmpBayerRateSuccess);
            final int _tmpBayerRateFail;
            _tmpBayerRateFail = _cursor.getInt(_cursorIndexOfBayerRateFail);
            _item.setBayerRateFail(_tmpBayerRateFail);
            final int _tmpPersonRateFail;
            _tmpPersonRateFail = _cursor.getInt(_cursorIndexOfPersonRateFail);
            _item.setPersonRateFail(_tmpPersonRateFail);
            final String _tmpPersonAbout;
            _tmpPersonAbout = _cursor.getString(_cursorIndexOfPersonAbout);
            _item.setPersonAbout(_tmpPersonAbout);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            _item.setAbout(_tmpAbout);
            final int _tmpPersonClickPrice;
            _tmpPersonClickPrice = _cursor.getInt(_cursorIndexOfPersonClickPrice);
            _item.setPersonClickPrice(_tmpPersonClickPrice);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item.setUserID(_tmpUserID);
            final int _tmpSalesPercent;
            _tmpSalesPercent = _cursor.getInt(_cursorIndexOfSalesPercent);
            _item.setSalesPercent(_tmpSalesPercent);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfForumProfile);
            // The stored string is turned back into the forum profile object through
            // DataTypeConverter, the inverse of the conversion used when binding column 18.
            _item.setForumProfile(DataTypeConverter.getForumUserFromString(_tmp));
            final int _tmpIsTopPromoted;
            _tmpIsTopPromoted = _cursor.getInt(_cursorIndexOfIsTopPromoted);
            _item.setIsTopPromoted(_tmpIsTopPromoted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if mapping a row throws
          // partway through the loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Person>> getRecommendedPersons() {
    final String _sql = "SELECT * FROM tbl_persons WHERE isRecommended ORDER BY sortingPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Person>>() {
      @Override
      public List<Person> call() throws Exception {
        // Runs the isRecommended query, again with the same name-based column lookup, so a missing
        // column fails the Single here too.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
          final int _cursorIndexOfIsRecommended = _cursor.getColumnIndexOrThrow("isRecommended");
          final int _cursorIndexOfSortingPosition = _cursor.getColumnIndexOrThrow("sortingPosition");
          final int _cursorIndexOfPersonFullname = _cursor.getColumnIndexOrThrow("personFullname");
          final int _cursorIndexOfPersonAvatar = _cursor.getColumnIndexOrThrow("personAvatar");
          final int _cursorIndexOfPersonLastSeen = _cursor.getColumnIndexOrThrow("personLastSeen");
          final int _cursorIndexOfPersonIsOnline = _cursor.getColumnIndexOrThrow("personIsOnline");
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfPersonRateSuccess = _cursor.getColumnIndexOrThrow("personRateSuccess");
          final int _cursorIndexOfBayerRateSuccess = _cursor.getColumnIndexOrThrow("bayerRateSuccess");
          final int _cursorIndexOfBayerRateFail = _cursor.getColumnIndexOrThrow("bayerRateFail");
          final int _cursorIndexOfPersonRateFail = _cursor.getColumnIndexOrThrow("personRateFail");
          final int _cursorIndexOfPersonAbout = _cursor.getColumnIndexOrThrow("personAbout");
          final int _cursorIndexOfAbout = _cursor.getColumnIndexOrThrow("about");
          final int _cursorIndexOfPersonClickPrice = _cursor.getColumnIndexOrThrow("personClickPrice");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final int _cursorIndexOfSalesPercent = _cursor.getColumnIndexOrThrow("salesPercent");
          final int _cursorIndexOfForumProfile = _cursor.getColumnIndexOrThrow("forumProfile");
          final int _cursorIndexOfIsTopPromoted = _cursor.getColumnIndexOrThrow("isTopPromoted");
          final List<Person> _result = new ArrayList<Person>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Person _item;
            _item = new Person();
            final boolean _tmpIsFavorite;
            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsRecommended;
            _tmpIsRecommended = _cursor.getInt(_cursorIndexOfIsRecommended) != 0;
            _item.setRecommended(_tmpIsRecommended);
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final String _tmpPersonFullname;
            _tmpPersonFullname = _cursor.getString(_cursorIndexOfPersonFullname);
            _item.setPersonFullname(_tmpPersonFullname);
            final String _tmpPersonAvatar;
            _tmpPersonAvatar = _cursor.getString(_cursorIndexOfPersonAvatar);
            _item.setPersonAvatar(_tmpPersonAvatar);
            final String _tmpPersonLastSeen;
            _tmpPersonLastSeen = _cursor.getString(_cursorIndexOfPersonLastSeen);
            _item.setPersonLastSeen(_tmpPersonLastSeen);
            final int _tmpPersonIsOnline;
            _tmpPersonIsOnline = _cursor.getInt(_cursorIndexOfPersonIsOnline);
            _item.setPersonIsOnline(_tmpPersonIsOnline);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final int _tmpPersonRateSuccess;
            _tmpPersonRateSuccess = _cursor.getInt(_cursorIndexOfPersonRateSuccess);
            _item.setPersonRateSuccess(_tmpPersonRateSuccess);
            final int _tmpBayerRateSuccess;
            _tmpBayerRateSuccess = _cursor.getInt(_cursorIndexOfBayerRateSuccess);
            _item.setBayerRateSuccess(_tmpBayerRateSuccess);
            final int _tmpBayerRateFail;
            _tmpBayerRateFail = _cursor.getInt(_cursorIndexOfBayerRateFail);
            _item.setBayerRateFail(_tmpBayerRateFail);
            final int _tmpPersonRateFail;
            _tmpPersonRateFail = _cursor.getInt(_cursorIndexOfPersonRateFail);
            _item.setPersonRateFail(_tmpPersonRateFail);
            final String _tmpPersonAbout;
            _tmpPersonAbout = _cursor.getString(_cursorIndexOfPersonAbout);
            _item.setPersonAbout(_tmpPersonAbout);
            final String _tmpAbout;
            _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            _item.setAbout(_tmpAbout);
            final int _tmpPersonClickPrice;
            _tmpPersonClickPrice = _cursor.getInt(_cursorIndexOfPersonClickPrice);
            _item.setPersonClickPrice(_tmpPersonClickPrice);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item.setUserID(_tmpUserID);
            final int _tmpSalesPercent;
            _tmpSalesPercent = _cursor.getInt(_cursorIndexOfSalesPercent);
            _item.setSalesPercent(_tmpSalesPercent);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfForumProfile);
            // Same string-to-profile conversion as in getFavoritePersons, so both lists decode the
            // forum profile identically.
            _item.setForumProfile(DataTypeConverter.getForumUserFromString(_tmp));
            final int _tmpIsTopPromoted;
            _tmpIsTopPromoted = _cursor.getInt(_cursorIndexOfIsTopPromoted);
            _item.setIsTopPromoted(_tmpIsTopPromoted);
            _result.add(_item);
          }
          return _result;
        } finally {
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
