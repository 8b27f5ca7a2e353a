/*
 * Implements the AnswersDao storage calls on a RoomDatabase. Each write wraps its statement in a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction. The one
 * read maps every row of Answers into a new object. Inserts go through a reusable insertion
 * adapter, and deletes go through a shared statement that is acquired and released around each
 * use. updateTable opens an outer transaction and calls the base method, whose deleteAll and
 * insert open their own transactions nested inside it, so the clear and the insert commit or roll
 * back together.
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

import com.ixnevex.drive.persistence.tables.Answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnswersDao_Impl extends AnswersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Answers> __insertionAdapterOfAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnswers = new EntityInsertionAdapter<Answers>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same key instead of failing. The five
        // placeholders follow the column order listed here.
        return "INSERT OR REPLACE INTO `Answers` (`answerId`,`id`,`displayText`,`value`,`isSelected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answers value) {
        stmt.bindLong(1, value.getAnswerId());
        stmt.bindLong(2, value.getId());
        // bindString rejects null, so a missing displayText is bound as SQL NULL.
        if (value.getDisplayText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayText());
        }
        stmt.bindLong(4, value.getValue());
        // isSelected is stored as 1 or 0, and getAnswers turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Answers";
        return _query;
      }
    };
  }

  /**
   * An empty list means no column of Answers needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Answers answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswers.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls, so the finally block hands it back even when the
    // delete throws.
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

  @Override
  public void updateTable(final Answers answers) {
    // If deleteAll or insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back both, so the old rows stay.
    __db.beginTransaction();
    try {
      super.updateTable(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Answers> getAnswers() {
    final String _sql = "SELECT * FROM Answers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order that SELECT * returns does not matter, and
      // a missing column throws.
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Capacity is set from the row count, so the list does not grow while it fills. An empty
      // table returns an empty list, not null.
      final List<Answers> _result = new ArrayList<Answers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Answers _item;
        _item = new Answers();
        _item.setAnswerId(_cursor.getInt(_cursorIndexOfAnswerId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpDisplayText;
        // A NULL displayText stays null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        _item.setDisplayText(_tmpDisplayText);
        _item.setValue(_cursor.getInt(_cursorIndexOfValue));
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released in finally, so both happen even if a getter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
