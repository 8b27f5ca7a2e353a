/*
 * Writes and reads rows of the RecordPreSleepQuestion table, each tying a question id, answer id,
 * answer value and question code to a parent record id. The constructor prepares one insert
 * adapter and two shared statements, delete-all and update-one-answer. Write methods acquire a
 * statement, bind it, run it inside a transaction and release it. Read methods instead build a
 * one-off RoomSQLiteQuery, copy cursor columns into new entity objects, and close the cursor and
 * release the query in finally. The single-row read and the update both address a row by the pair
 * of parent record id and question id.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.RecordPreSleepQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordPreSleepQuestionDao_Impl extends RecordPreSleepQuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordPreSleepQuestion> __insertionAdapterOfRecordPreSleepQuestion;

  /**
   * Reusable statement that empties the whole table; each use must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable update statement, rebound on every call to updateRecordQuestion.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordQuestion;

  public RecordPreSleepQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordPreSleepQuestion = new EntityInsertionAdapter<RecordPreSleepQuestion>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 marks an object without a key, while a nonzero
        // id that matches an existing row replaces that row.
        return "INSERT OR REPLACE INTO `RecordPreSleepQuestion` (`id`,`parentRecordID`,`questionId`,`answerId`,`answerValue`,`questionCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordPreSleepQuestion value) {
        // Bind indexes 1 to 6 must follow the column order listed in the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentRecordID());
        stmt.bindLong(3, value.questionId);
        stmt.bindLong(4, value.answerId);
        stmt.bindLong(5, value.answerValue);
        // A null question code is stored as SQL NULL, which the read methods turn back into null.
        if (value.questionCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.questionCode);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RecordPreSleepQuestion";
      }
    };
    this.__preparedStmtOfUpdateRecordQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on parentRecordID and questionId, so only that question row of the record is
        // changed.
        return "UPDATE RecordPreSleepQuestion Set questionId = ?, answerId = ?, answerValue =?, questionCode =?  WHERE parentRecordID = ? AND questionId = ?";
      }
    };
  }

  /**
   * No type converters are needed because every column is bound as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(RecordPreSleepQuestion recordPreSleepQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordPreSleepQuestion.insert(recordPreSleepQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in finally, so it is released
    // even when the delete throws or the transaction rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateRecordQuestion(long recordId, int questionId, int answerId, int answerValue,
      String questionCode) {
    __db.assertNotSuspendingTransaction();
    // The bind order follows the placeholders, so the record id comes at index 5 even though
    // it is the first parameter, and the question id is bound again at index 6.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, answerId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, answerValue);
    _argIndex = 4;
    if (questionCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, questionCode);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, recordId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, questionId);
    // Binding is finished before the transaction begins, so the transaction covers only the
    // execution.
    __db.beginTransaction();
    try {
      // For updateRecordQuestion(42, 7, 3, 5, "Q7") this runs SET questionId=7, answerId=3,
      // answerValue=5, questionCode='Q7' WHERE parentRecordID=42 AND questionId=7. A row's
      // question id therefore never changes, every matching row is updated, and when no row
      // matches nothing is inserted and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecordQuestion.release(_stmt);
    }
  }

  @Override
  public RecordPreSleepQuestion getDataByRecordQuestionID(long recordID, int questionId) {
    final String _sql = "SELECT * FROM RecordPreSleepQuestion WHERE parentRecordID =? and questionId =?";
    // The pooled query is sized for exactly two arguments and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRecordID");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfAnswerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValue");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      final RecordPreSleepQuestion _result;
      // Only the first matching row is read; further matches are ignored, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new RecordPreSleepQuestion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpParentRecordID;
        _tmpParentRecordID = _cursor.getLong(_cursorIndexOfParentRecordID);
        _result.setParentRecordID(_tmpParentRecordID);
        _result.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
        _result.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
        // A NULL code is checked first so the field becomes null.
        if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
          _result.questionCode = null;
        } else {
          _result.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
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

  @Override
  public List<Long> getRecordIdListByQuestionID(List<Integer> questionId) {
    // Builds an IN list with one placeholder per element: questions [2, 5, 9] give "IN (?,?,?)"
    // with three bound arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT parentRecordID FROM RecordPreSleepQuestion WHERE questionId IN (");
    final int _inputSize = questionId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list elements are the only arguments, so the count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : questionId) {
      // A null element is bound as NULL, which never equals a questionId under SQL IN, so it
      // matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry is added per matching row, with no DISTINCT, so a record that has two of the
      // listed questions appears twice.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // Column 0 is parentRecordID, the only selected column; a NULL value is kept as a null
        // entry.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordPreSleepQuestion> getQuestionsListByRecordID(long recordID) {
    // IS NOT 0 drops rows whose answerId is 0, but unlike != it keeps rows where answerId is NULL.
    final String _sql = "SELECT * FROM RecordPreSleepQuestion WHERE parentRecordID =? AND answerId IS NOT 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentRecordID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRecordID");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfAnswerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "answerValue");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      // The list is empty, never null, when the record has no matching rows.
      final List<RecordPreSleepQuestion> _result = new ArrayList<RecordPreSleepQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordPreSleepQuestion _item;
        _item = new RecordPreSleepQuestion();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpParentRecordID;
        _tmpParentRecordID = _cursor.getLong(_cursorIndexOfParentRecordID);
        _item.setParentRecordID(_tmpParentRecordID);
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
        _item.answerValue = _cursor.getInt(_cursorIndexOfAnswerValue);
        if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
          _item.questionCode = null;
        } else {
          _item.questionCode = _cursor.getString(_cursorIndexOfQuestionCode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
