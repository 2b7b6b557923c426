/*
 * Stores forum posts in the SQLite table tbl_forum_posts through Room and reads them back in
 * order. The constructor builds an insert adapter that maps each ForumPost field to one of 21
 * statement parameters, converting the two dates, the post user and the parts list through
 * DataTypeConverter. It also builds a shared DELETE statement that empties the table. Writes run
 * synchronously inside a transaction on the calling thread, while the read is wrapped in an RxJava
 * Single whose cursor mapping runs only on subscription. The column order in the insert query, the
 * bind indexes and the column names read back must stay in step.
 */
package com.ixnotor.udimiapp.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnotor.udimiapp.forum.network.response.ForumPost;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ForumPostsDao_Impl implements ForumPostsDao {
  /**
   * Database that supplies the transactions for both writes and the query path for the read.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ForumPost> insertionAdapterOfForumPost;

  private final SharedSQLiteStatement preparedStmtOfClearForumPostsTable;

  /**
   * Both statements are built once per DAO instance and reuse the same database.
   */
  public ForumPostsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapterOfForumPost = new EntityInsertionAdapter<ForumPost>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a key replace the existing row instead of
        // failing. nullif(?, 0) sends NULL for sortingPosition when the value is 0, so a post with
        // position 0 is written with NULL in that column and any other position is written as
        // given.
        return "INSERT OR REPLACE INTO `tbl_forum_posts` (`sortingPosition`,`postID`,`usedID`,`idSection`,`isDeleted`,`postDta`,`postSubject`,`postUID`,`userIdLastPost`,`lastPostDta`,`cntViews`,`cntComments`,`cntVotes`,`datePostActual`,`postStatus`,`active`,`sticky`,`postBody`,`simpleText`,`postUser`,`parts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumPost value) {
        // Parameter indexes are 1-based and follow the column list in createQuery; primitive int
        // fields are bound directly and so are never NULL.
        stmt.bindLong(1, value.getSortingPosition());
        stmt.bindLong(2, value.getPostID());
        stmt.bindLong(3, value.getUsedID());
        stmt.bindLong(4, value.getIdSection());
        stmt.bindLong(5, value.getIsDeleted());
        final Long _tmp;
        // Dates are turned into a Long by DataTypeConverter; a null result is bound with bindNull,
        // because bindLong takes a primitive.
        _tmp = DataTypeConverter.getLongFromDate(value.getPostDta());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Each nullable string is checked first, so a null value is stored as SQL NULL through
        // bindNull.
        if (value.getPostSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostSubject());
        }
        if (value.getPostUID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostUID());
        }
        stmt.bindLong(9, value.getUserIdLastPost());
        final Long _tmp_1;
        _tmp_1 = DataTypeConverter.getLongFromDate(value.getLastPostDta());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        stmt.bindLong(11, value.getCntViews());
        stmt.bindLong(12, value.getCntComments());
        stmt.bindLong(13, value.getCntVotes());
        if (value.getDatePostActual() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDatePostActual());
        }
        if (value.getPostStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPostStatus());
        }
        stmt.bindLong(16, value.getActive());
        stmt.bindLong(17, value.getSticky());
        if (value.getPostBody() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPostBody());
        }
        if (value.getSimpleText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSimpleText());
        }
        final String _tmp_2;
        // The user object and the parts list are serialized to strings here; the read path
        // reverses them with getPersonFromString and getCommentPartListFromString, so both
        // directions must agree on the format.
        _tmp_2 = DataTypeConverter.getStringFromPerson(value.getPostUser());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = DataTypeConverter.getStringFromCommentPartList(value.getParts());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
      }
    };
    this.preparedStmtOfClearForumPostsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; there is no WHERE clause and no parameter.
        final String _query = "DELETE FROM tbl_forum_posts";
        return _query;
      }
    };
  }

  @Override
  public void insertForumPosts(final List<ForumPost> forumPostsList) {
    // The whole list is written in one transaction, so either every post is stored or, if any
    // insert throws, none are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each post runs the same compiled INSERT OR REPLACE; an empty list writes nothing and still
      // commits an empty transaction.
      insertionAdapterOfForumPost.insert(forumPostsList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception skips
      // that call and the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void clearForumPostsTable() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is borrowed here and handed back in the finally block after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = preparedStmtOfClearForumPostsTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStmtOfClearForumPostsTable.release(_stmt);
    }
  }

  @Override
  public Single<List<ForumPost>> getLocalForumPosts() {
    // Ordering by sortingPosition ascending returns posts in their stored position order.
    final String _sql = "SELECT * FROM tbl_forum_posts ORDER BY sortingPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried yet; the callable runs on each subscription, and an empty table yields an
    // empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<ForumPost>>() {
      @Override
      public List<ForumPost> call() throws Exception {
        // The cursor is read directly rather than copied, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once before the loop; a missing column throws
          // instead of reading a wrong index.
          final int _cursorIndexOfSortingPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sortingPosition");
          final int _cursorIndexOfPostID = CursorUtil.getColumnIndexOrThrow(_cursor, "postID");
          final int _cursorIndexOfUsedID = CursorUtil.getColumnIndexOrThrow(_cursor, "usedID");
          final int _cursorIndexOfIdSection = CursorUtil.getColumnIndexOrThrow(_cursor, "idSection");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPostDta = CursorUtil.getColumnIndexOrThrow(_cursor, "postDta");
          final int _cursorIndexOfPostSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "postSubject");
          final int _cursorIndexOfPostUID = CursorUtil.getColumnIndexOrThrow(_cursor, "postUID");
          final int _cursorIndexOfUserIdLastPost = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdLastPost");
          final int _cursorIndexOfLastPostDta = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPostDta");
          final int _cursorIndexOfCntViews = CursorUtil.getColumnIndexOrThrow(_cursor, "cntViews");
          final int _cursorIndexOfCntComments = CursorUtil.getColumnIndexOrThrow(_cursor, "cntComments");
          final int _cursorIndexOfCntVotes = CursorUtil.getColumnIndexOrThrow(_cursor, "cntVotes");
          final int _cursorIndexOfDatePostActual = CursorUtil.getColumnIndexOrThrow(_cursor, "datePostActual");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "postStatus");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "sticky");
          final int _cursorIndexOfPostBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postBody");
          final int _cursorIndexOfSimpleText = CursorUtil.getColumnIndexOrThrow(_cursor, "simpleText");
          final int _cursorIndexOfPostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "postUser");
          final int _cursorIndexOfParts = CursorUtil.getColumnIndexOrThrow(_cursor, "parts");
          // The list is sized to the row count so it does not grow while being filled.
          final List<ForumPost> _result = new ArrayList<ForumPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForumPost _item;
            _item = new ForumPost();
            final int _tmpSortingPosition;
            _tmpSortingPosition = _cursor.getInt(_cursorIndexOfSortingPosition);
            _item.setSortingPosition(_tmpSortingPosition);
            final int _tmpPostID;
            _tmpPostID = _cursor.getInt(_cursorIndexOfPostID);
            _item.setPostID(_tmpPostID);
            final int _tmpUsedID;
            _tmpUsedID = _cursor.getInt(_cursorIndexOfUsedID);
            _item.setUsedID(_tmpUsedID);
            final int _tmpIdSection;
            _tmpIdSection = _cursor.getInt(_cursorIndexOfIdSection);
            _item.setIdSection(_tmpIdSection);
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.setIsDeleted(_tmpIsDeleted);
            final Long _tmp;
            // Nullable columns are checked with isNull first, so a stored NULL reaches the
            // converter as null rather than as the number 0.
            if (_cursor.isNull(_cursorIndexOfPostDta)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfPostDta);
            }
            _item.setPostDta(DataTypeConverter.getDateFromLong(_tmp));
            final String _tmpPostSubject;
            if (_cursor.isNull(_cursorIndexOfPostSubject)) {
              _tmpPostSubject = null;
            } else {
              _tmpPostSubject = _cursor.getString(_cursorIndexOfPostSubject);
            }
            _item.setPostSubject(_tmpPostSubject);
            final String _tmpPostUID;
            if (_cursor.isNull(_cursorIndexOfPostUID)) {
              _tmpPostUID = null;
            } else {
              _tmpPostUID = _cursor.getString(_cursorIndexOfPostUID);
            }
            _item.setPostUID(_tmpPostUID);
            final int _tmpUserIdLastPost;
            _tmpUserIdLastPost = _cursor.getInt(_cursorIndexOfUserIdLastPost);
            _item.setUserIdLastPost(_tmpUserIdLastPost);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastPostDta)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastPostDta);
            }
            _item.setLastPostDta(DataTypeConverter.getDateFromLong(_tmp_1));
            final int _tmpCntViews;
            _tmpCntViews = _cursor.getInt(_cursorIndexOfCntViews);
            _item.setCntViews(_tmpCntViews);
            final int _tmpCntComments;
            _tmpCntComments = _cursor.getInt(_cursorIndexOfCntComments);
            _item.setCntComments(_tmpCntComments);
            final int _tmpCntVotes;
            _tmpCntVotes = _cursor.getInt(_cursorIndexOfCntVotes);
            _item.setCntVotes(_tmpCntVotes);
            final String _tmpDatePostActual;
            if (_cursor.isNull(_cursorIndexOfDatePostActual)) {
              _tmpDatePostActual = null;
            } else {
              _tmpDatePostActual = _cursor.getString(_cursorIndexOfDatePostActual);
            }
            _item.setDatePostActual(_tmpDatePostActual);
            final String _tmpPostStatus;
            if (_cursor.isNull(_cursorIndexOfPostStatus)) {
              _tmpPostStatus = null;
            } else {
              _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            }
            _item.setPostStatus(_tmpPostStatus);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final int _tmpSticky;
            _tmpSticky = _cursor.getInt(_cursorIndexOfSticky);
            _item.setSticky(_tmpSticky);
            final String _tmpPostBody;
            if (_cursor.isNull(_cursorIndexOfPostBody)) {
              _tmpPostBody = null;
            } else {
              _tmpPostBody = _cursor.getString(_cursorIndexOfPostBody);
            }
            _item.setPostBody(_tmpPostBody);
            final String _tmpSimpleText;
            if (_cursor.isNull(_cursorIndexOfSimpleText)) {
              _tmpSimpleText = null;
            } else {
              _tmpSimpleText = _cursor.getString(_cursorIndexOfSimpleText);
            }
            _item.setSimpleText(_tmpSimpleText);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPostUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPostUser);
            }
            // The converters that mirror the bind step rebuild the user object and the parts list
            // from their stored strings.
            _item.setPostUser(DataTypeConverter.getPersonFromString(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfParts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfParts);
            }
            _item.setParts(DataTypeConverter.getCommentPartListFromString(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object stays held for the callable's whole life, since each subscription runs
        // call again, and is returned to the shared pool only when the callable is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are declared for this DAO; DataTypeConverter is called through static
    // methods.
    return Collections.emptyList();
  }
}
