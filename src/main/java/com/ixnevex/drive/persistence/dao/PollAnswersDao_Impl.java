/*
 * Persists poll answers through the Room database passed to the constructor, folding each answer's
 * attribute list into one text column. Writes go through an insert adapter that serializes the
 * list with PollAnswerAttributeConverter. Reads run SELECT statements over a cursor and turn the
 * text back into a list with the same converter class. The insert and the delete-all each run
 * inside their own transaction, and every query or shared statement is released in a finally
 * block.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.converters.PollAnswerAttributeConverter;
import com.ixnevex.drive.persistence.tables.PollAnswerAttribute;
import com.ixnevex.drive.persistence.tables.PollAnswers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PollAnswersDao_Impl implements PollAnswersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PollAnswers> __insertionAdapterOfPollAnswers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPollAnswers;

  public PollAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollAnswers = new EntityInsertionAdapter<PollAnswers>(__db) {
      @Override
      public String createQuery() {
        // answerId is bound as given with no nullif, so the caller's id is written as is; OR
        // REPLACE makes a second insert that clashes on a unique key replace the earlier row
        // instead of failing.
        return "INSERT OR REPLACE INTO `PollAnswers` (`answerId`,`parentPollId`,`text`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollAnswers value) {
        stmt.bindLong(1, value.getAnswerId());
        stmt.bindLong(2, value.getParentPollId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        final String _tmp;
        // The attribute list is serialized to a single string; if the converter returns null, the
        // column is bound as NULL.
        _tmp = PollAnswerAttributeConverter.INSTANCE.someObjectListToString(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPollAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PollAnswers";
        return _query;
      }
    };
  }

  @Override
  public void insert(PollAnswers answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row insert; a failure before setTransactionSuccessful rolls the transaction back.
      __insertionAdapterOfPollAnswers.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPollAnswers() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from the pool here and returned in finally, even if the delete
    // fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPollAnswers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPollAnswers.release(_stmt);
    }
  }

  @Override
  public List<PollAnswers> getAllPollAnswers() {
    final String _sql = "SELECT * FROM PollAnswers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per query; a missing column throws before any row is
      // read.
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfParentPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPollId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final List<PollAnswers> _result = new ArrayList<PollAnswers>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PollAnswers _item;
        _item = new PollAnswers();
        final int _tmpAnswerId;
        _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        _item.setAnswerId(_tmpAnswerId);
        final int _tmpParentPollId;
        _tmpParentPollId = _cursor.getInt(_cursorIndexOfParentPollId);
        _item.setParentPollId(_tmpParentPollId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        final List<PollAnswerAttribute> _tmpAttributes;
        final String _tmp;
        // A NULL attributes column reaches the converter as null, and the converter decides which
        // list comes back.
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttributes);
        }
        // The list is deserialized once per row, so each listed answer parses its own attributes
        // string.
        _tmpAttributes = PollAnswerAttributeConverter.stringToSomeObjectList(_tmp);
        _item.setAttributes(_tmpAttributes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAnswerTextById(final int answerId) {
    // Looks up by answerId and reads only the text column, so the attributes string is never
    // parsed here.
    final String _sql = "SELECT text FROM PollAnswers WHERE answerId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, answerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // No match and a stored NULL both give null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converter classes are listed; the attribute converter is called directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
