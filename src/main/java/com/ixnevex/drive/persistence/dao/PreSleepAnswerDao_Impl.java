/*
 * Stores pre-sleep answers as three integer columns and exposes them both as blocking reads and as
 * a coroutine Flow. The constructor builds an insert adapter shared by insert and insertAll, plus
 * a shared delete statement, and each write runs in its own transaction. getAllSleepAnswersAsFlow
 * hands a Callable to CoroutinesRoom, which runs it again whenever the PreSleepAnswer table is
 * invalidated. The two blocking readers run once and release their query immediately.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.PreSleepAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreSleepAnswerDao_Impl implements PreSleepAnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreSleepAnswer> __insertionAdapterOfPreSleepAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreSleepAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreSleepAnswer = new EntityInsertionAdapter<PreSleepAnswer>(__db) {
      @Override
      public String createQuery() {
        // All three values are bound from public fields with no nullif, so the given questionId is
        // written as is; OR REPLACE lets a later answer replace a row that clashes on a unique key
        // instead of failing.
        return "INSERT OR REPLACE INTO `PreSleepAnswer` (`questionId`,`answerId`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreSleepAnswer value) {
        stmt.bindLong(1, value.questionId);
        stmt.bindLong(2, value.answerId);
        stmt.bindLong(3, value.value);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreSleepAnswer";
        return _query;
      }
    };
  }

  @Override
  public void insert(PreSleepAnswer answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row per transaction; insertAll writes a whole list under a single transaction instead.
      __insertionAdapterOfPreSleepAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends PreSleepAnswer> mPreSleepAnswers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written inside the one transaction, so a failure partway rolls back the
      // whole list; for example, if the third of five rows throws, none of the five are kept.
      __insertionAdapterOfPreSleepAnswer.insert(mPreSleepAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table; Room's invalidation tracking then reruns any active Flow from
      // getAllSleepAnswersAsFlow, which reads the emptied table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<PreSleepAnswer>> getAllSleepAnswersAsFlow() {
    final String _sql = "SELECT * FROM PreSleepAnswer";
    // Acquired once for the lifetime of the Flow, not per emission, because the same Callable
    // reruns this query after each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction; the table name array tells Room which
    // table's changes rerun the Callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PreSleepAnswer"}, new Callable<List<PreSleepAnswer>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<PreSleepAnswer> call() throws Exception {
        // Runs on each emission; only the cursor is closed afterwards, while the statement stays
        // bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // An empty table emits an empty list rather than null.
          final List<PreSleepAnswer> _result = new ArrayList<PreSleepAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PreSleepAnswer _item;
            _item = new PreSleepAnswer();
            _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<PreSleepAnswer> getPreSleepAnswers() {
    final String _sql = "SELECT * FROM PreSleepAnswer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read; unlike the Flow, it runs once and releases the query in finally.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<PreSleepAnswer> _result = new ArrayList<PreSleepAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PreSleepAnswer _item;
        _item = new PreSleepAnswer();
        _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PreSleepAnswer getAnswers(final int questionId) {
    // Filters by questionId; only the first matching row is mapped.
    final String _sql = "SELECT * FROM PreSleepAnswer WHERE questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final PreSleepAnswer _result;
      // Returns null when no answer exists for the question, so callers must check before reading
      // fields.
      if(_cursor.moveToFirst()) {
        _result = new PreSleepAnswer();
        _result.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.answerId = _cursor.getInt(_cursorIndexOfAnswerId);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters apply, since every column is an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
