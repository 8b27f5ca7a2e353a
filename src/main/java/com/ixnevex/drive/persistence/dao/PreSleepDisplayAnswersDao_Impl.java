/*
 * Stores and reads the answer options of pre-sleep questions, each row tied to its question
 * through parentId. The constructor builds one insertion adapter and one shared delete statement,
 * which the write methods reuse, and each write runs inside its own transaction. Reads run
 * synchronously on the calling thread and turn each cursor row into a new PreSleepDisplayAnswer
 * through its setters. They close the cursor and release the query in finally, even when mapping
 * throws.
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

import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreSleepDisplayAnswersDao_Impl extends PreSleepDisplayAnswersDao {
  private final RoomDatabase __db;

  // Writes whole entities with the INSERT OR REPLACE statement below; bind must fill the six
  // placeholders in the same order as the column list.
  private final EntityInsertionAdapter<PreSleepDisplayAnswer> __insertionAdapterOfPreSleepDisplayAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreSleepDisplayAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreSleepDisplayAnswer = new EntityInsertionAdapter<PreSleepDisplayAnswer>(__db) {
      @Override
      public String createQuery() {
        // When a key or unique constraint clashes, SQLite deletes the existing row and inserts the
        // new one, so the stored row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `PreSleepDisplayAnswer` (`id`,`parentId`,`text`,`value`,`minValue`,`maxValue`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreSleepDisplayAnswer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        // Only text may be null, and it is bound as SQL NULL; the int fields go through bindLong
        // and can never be null.
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        stmt.bindLong(4, value.getValue());
        stmt.bindLong(5, value.getMinValue());
        stmt.bindLong(6, value.getMaxValue());
      }
    };
    // Compiled once and shared, with acquire and release handing the same statement between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreSleepDisplayAnswer";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PreSleepDisplayAnswer PreSleepDisplayAnswer) {
    // Room throws here when this is called from inside a suspending transaction, since this
    // blocking call cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreSleepDisplayAnswer.insert(PreSleepDisplayAnswer);
      // Without this mark endTransaction rolls back, so an exception from the adapter leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends PreSleepDisplayAnswer> mPreSleepDisplayAnswers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if any row fails the whole batch rolls back, and an empty
      // list commits nothing.
      __insertionAdapterOfPreSleepDisplayAnswer.insert(mPreSleepDisplayAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to the shared slot even when the delete fails.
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
  public List<PreSleepDisplayAnswer> getQuesAns() {
    final String _sql = "SELECT * FROM PreSleepDisplayAnswer";
    // Takes zero bind arguments; the pooled query object must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, and a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minValue");
      final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxValue");
      final List<PreSleepDisplayAnswer> _result = new ArrayList<PreSleepDisplayAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreSleepDisplayAnswer _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpText;
        // text is checked for NULL first so the entity gets null, while the int columns are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        _item = new PreSleepDisplayAnswer();
        _item.setId(_tmpId);
        _item.setParentId(_tmpParentId);
        _item.setText(_tmpText);
        _item.setValue(_tmpValue);
        _item.setMinValue(_tmpMinValue);
        _item.setMaxValue(_tmpMaxValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreSleepDisplayAnswer> getAnswersByQuestionId(final int questionId) {
    // Matches only answers whose parentId equals the question id; an id with no answers gives an
    // empty list, not null.
    final String _sql = "SELECT * FROM PreSleepDisplayAnswer WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "minValue");
      final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxValue");
      final List<PreSleepDisplayAnswer> _result = new ArrayList<PreSleepDisplayAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreSleepDisplayAnswer _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        _item = new PreSleepDisplayAnswer();
        _item.setId(_tmpId);
        _item.setParentId(_tmpParentId);
        _item.setText(_tmpText);
        _item.setValue(_tmpValue);
        _item.setMinValue(_tmpMinValue);
        _item.setMaxValue(_tmpMaxValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMaxAnsValueByQuesId(final int questionId) {
    // Returns the largest answer value for one question: for values 1, 3 and 5 under parentId 7 it
    // gives 5.
    final String _sql = "SELECT MAX(value) FROM PreSleepDisplayAnswer WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // MAX over zero matching rows still yields one row holding NULL, so moveToFirst succeeds and
      // the result is whatever getInt reads for that NULL; the 0 branch covers a cursor with no
      // rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
