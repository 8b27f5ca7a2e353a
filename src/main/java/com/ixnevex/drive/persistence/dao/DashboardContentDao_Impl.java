/*
 * Stores and reads dashboard Content through Room. insert writes the id and the posts, which
 * PostsConverter turns into a string; getContent reads one row back and rebuilds Posts with the
 * same converter; deleteAll empties the table. Each write runs in its own transaction, and every
 * acquired query or statement is released in a finally block, so pooled objects go back even when
 * a call throws.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.api.objects.Posts;
import com.ixnevex.drive.persistence.converters.PostsConverter;
import com.ixnevex.drive.persistence.tables.Content;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardContentDao_Impl extends DashboardContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DashboardContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // A row with the same id is replaced. nullif turns id 0 into NULL, so SQLite picks a new
        // key: id 0 inserts a new row, while id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `Content` (`id`,`posts`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = PostsConverter.INSTANCE.someObjectListToString(value.getPosts());
        // A null converter result is stored as SQL NULL, which getContent reads back as a null
        // string for the converter.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Content";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Content contentTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(contentTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Content getContent() {
    // When the table has several rows, only the one with the smallest id is returned.
    final String _sql = "SELECT * FROM Content ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
      final Content _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPosts_json;
        if (_cursor.isNull(_cursorIndexOfPosts)) {
          _tmpPosts_json = null;
        } else {
          _tmpPosts_json = _cursor.getString(_cursorIndexOfPosts);
        }
        final Posts _tmpPosts;
        _tmpPosts = PostsConverter.INSTANCE.stringToSomeObjectList(_tmpPosts_json);
        _result = new Content(_tmpId, _tmpPosts);
      } else {
        // An empty table yields null, so callers must handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, and it is released only after the transaction ends so the
    // next deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
