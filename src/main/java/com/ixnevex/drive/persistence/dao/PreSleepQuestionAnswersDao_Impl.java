/*
 * Keeps the stored pre-sleep answers in the PreSleepQuestionAnswer table and reads them back
 * either once or as a live Flow. Writes use an insertion adapter and a shared delete statement
 * built in the constructor, and each write runs inside its own transaction. Both reads map rows
 * the same way, with questionCode as the only nullable column. The Flow variant acquires its query
 * once and lets Room rerun it each time the table changes.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.PreSleepQuestionAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreSleepQuestionAnswersDao_Impl implements PreSleepQuestionAnswersDao {
  private final RoomDatabase __db;

  // Binds the four columns in list order; a key or unique clash replaces the stored row instead of
  // failing.
  private final EntityInsertionAdapter<PreSleepQuestionAnswer> __insertionAdapterOfPreSleepQuestionAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreSleepQuestionAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreSleepQuestionAnswer = new EntityInsertionAdapter<PreSleepQuestionAnswer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PreSleepQuestionAnswer` (`questionId`,`answerId`,`value`,`questionCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreSleepQuestionAnswer value) {
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getAnswerId());
        stmt.bindLong(3, value.getValue());
        // questionCode is the only nullable field and is bound as SQL NULL when missing.
        if (value.getQuestionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestionCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every stored answer; the statement is compiled once and handed out through
        // acquire and release.
        final String _query = "DELETE FROM PreSleepQuestionAnswer";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PreSleepQuestionAnswer> getQuesAns() {
    final String _sql = "SELECT * FROM PreSleepQuestionAnswer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending transaction, because this read blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, and a renamed column throws here before any
      // row is mapped.
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
      // Sized from the row count so the list need not grow; an empty table gives an empty list.
      final List<PreSleepQuestionAnswer> _result = new ArrayList<PreSleepQuestionAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreSleepQuestionAnswer _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpAnswerId;
        _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final String _tmpQuestionCode;
        if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
          _tmpQuestionCode = null;
        } else {
          _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
        }
        _item = new PreSleepQuestionAnswer();
        _item.setQuestionId(_tmpQuestionId);
        _item.setAnswerId(_tmpAnswerId);
        _item.setValue(_tmpValue);
        _item.setQuestionCode(_tmpQuestionCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<PreSleepQuestionAnswer>> getQuestionsAnswersAsFlow() {
    final String _sql = "SELECT * FROM PreSleepQuestionAnswer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and reruns call() after each committed change to it, emitting a
    // fresh list; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PreSleepQuestionAnswer"}, new Callable<List<PreSleepQuestionAnswer>>() {
      @Override
      public List<PreSleepQuestionAnswer> call() throws Exception {
        // Each run opens and closes its own cursor but reuses the same _statement, which is why it
        // is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfQuestionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCode");
          final List<PreSleepQuestionAnswer> _result = new ArrayList<PreSleepQuestionAnswer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreSleepQuestionAnswer _item;
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final int _tmpAnswerId;
            _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            final String _tmpQuestionCode;
            if (_cursor.isNull(_cursorIndexOfQuestionCode)) {
              _tmpQuestionCode = null;
            } else {
              _tmpQuestionCode = _cursor.getString(_cursorIndexOfQuestionCode);
            }
            _item = new PreSleepQuestionAnswer();
            _item.setQuestionId(_tmpQuestionId);
            _item.setAnswerId(_tmpAnswerId);
            _item.setValue(_tmpValue);
            _item.setQuestionCode(_tmpQuestionCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when the callable itself is garbage collected, after
        // the Flow no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final PreSleepQuestionAnswer answer) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful the finally block rolls the insert back, so a bind or
    // insert failure leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreSleepQuestionAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is freed even if the delete throws.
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
