/*
 * Maps the SavedQuestions table to and from SavedQuestions objects for the SavedQuestionsDao
 * interface, all through one RoomDatabase. Writes go through one insertion adapter and five
 * reusable statements. Each write acquires a statement, binds its arguments, runs it inside a
 * transaction and releases it in a finally block. Reads acquire a pooled query, walk its cursor
 * and copy the four columns into new objects. The blocking, suspending and Flow variants all use
 * that same row mapping. Blocking calls first check they are not inside a suspending transaction,
 * while the suspending and Flow variants hand their work to Room's coroutine helpers.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.SavedQuestions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings(value={"unchecked", "deprecation", "removal"})
public final class SavedQuestionsDao_Impl implements SavedQuestionsDao {
  // All statements, queries and transactions in this class run against this one database.
  private final RoomDatabase __db;

  // Writes whole SavedQuestions rows and is used only by insert.
  private final EntityInsertionAdapter<SavedQuestions> __insertionAdapterOfSavedQuestions;

  // Each of these statements is compiled by Room on first use and then reused. A method must
  // acquire it, bind its arguments and release it in a finally block so that the next caller can
  // have it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsById;

  // Clears Answer_Id on the row matched by its id column; the row itself stays in the table.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecords;

  // Matches on Question_Id alone, so it reaches that question's rows in every tab.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuestionByTabIdAndQuestionId;

  // Only stores the SQL builders; no statement is compiled and nothing is read or written here.
  public SavedQuestionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedQuestions = new EntityInsertionAdapter<SavedQuestions>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing on a unique or primary key is deleted and replaced
        // by the new one. nullif(?, 0) turns an id of 0 into NULL, so an object whose id is still
        // 0 is sent without an id, while an id of 5 is sent as 5 and overwrites row 5.
        return "INSERT OR REPLACE INTO `SavedQuestions` (`id`,`tabId`,`Question_Id`,`Answer_Id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SavedQuestions entity) {
        // Binding positions must follow the column list in the query: 1 id, 2 tabId, 3
        // Question_Id, 4 Answer_Id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTabId());
        statement.bindLong(3, entity.getQuestionId());
        // Answer_Id is a nullable Integer, so null is bound explicitly; passing it to bindLong
        // would unbox null and throw a NullPointerException.
        if (entity.getAnswerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getAnswerId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedQuestions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecordsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedQuestions WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SavedQuestions set Answer_Id = null WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedQuestions WHERE Question_Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuestionByTabIdAndQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedQuestions WHERE tabId = ? AND Question_Id = ?";
        return _query;
      }
    };
  }

  // Reports that no type converters are needed, since every column here is read as an int or
  // Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SavedQuestions answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSavedQuestions.insertAndReturnId(answer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after endTransaction in the finally
    // block, so the shared statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction would roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteQuestion(final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestion.release(_stmt);
    }
  }

  @Override
  public void deleteQuestionByTabIdAndQuestionId(final int tabId, final int questionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuestionByTabIdAndQuestionId.acquire();
    int _argIndex = 1;
    // Indexes follow the order of the placeholders in the SQL: 1 is tabId and 2 is Question_Id.
    _stmt.bindLong(_argIndex, tabId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuestionByTabIdAndQuestionId.release(_stmt);
    }
  }

  @Override
  public List<SavedQuestions> getAnswers(final int questionId) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE Question_Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; the lookup throws if the
      // result lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
      // getCount presizes the list to the number of matching rows.
      final List<SavedQuestions> _result = new ArrayList<SavedQuestions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedQuestions _item;
        _item = new SavedQuestions();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        _item.setTabId(_tmpTabId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final Integer _tmpAnswerId;
        // The isNull check keeps a NULL Answer_Id as null, which getInt alone would not show.
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SavedQuestions> getAnswers() {
    final String _sql = "SELECT * FROM SavedQuestions";
    // The 0 means the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
      final List<SavedQuestions> _result = new ArrayList<SavedQuestions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedQuestions _item;
        _item = new SavedQuestions();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        _item.setTabId(_tmpTabId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final Integer _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SavedQuestions getAnswer(final int questionId) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE Question_Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
      final SavedQuestions _result;
      // moveToFirst is false on an empty result, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new SavedQuestions();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        _result.setTabId(_tmpTabId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final Integer _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        }
        _result.setAnswerId(_tmpAnswerId);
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
  public Object getAnswerSuspended(final int questionId,
      final Continuation<? super SavedQuestions> $completion) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE Question_Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedQuestions>() {
      @Override
      public SavedQuestions call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
          final SavedQuestions _result;
          if (_cursor.moveToFirst()) {
            _result = new SavedQuestions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpTabId;
            _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            _result.setTabId(_tmpTabId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _result.setQuestionId(_tmpQuestionId);
            final Integer _tmpAnswerId;
            if (_cursor.isNull(_cursorIndexOfAnswerId)) {
              _tmpAnswerId = null;
            } else {
              _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            }
            _result.setAnswerId(_tmpAnswerId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SavedQuestions>> getAnswersAsFlow(final int questionId) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE Question_Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    // Only changes to the tables named in this array trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SavedQuestions"}, new Callable<List<SavedQuestions>>() {
      @Override
      public List<SavedQuestions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
          final List<SavedQuestions> _result = new ArrayList<SavedQuestions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedQuestions _item;
            _item = new SavedQuestions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpTabId;
            _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            _item.setTabId(_tmpTabId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            final Integer _tmpAnswerId;
            if (_cursor.isNull(_cursorIndexOfAnswerId)) {
              _tmpAnswerId = null;
            } else {
              _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            }
            _item.setAnswerId(_tmpAnswerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound statement stays for later runs.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteRecordsById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordsById.release(_stmt);
    }
  }

  @Override
  public void updateRecords(final int answerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecords.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, answerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecords.release(_stmt);
    }
  }

  @Override
  public List<SavedQuestions> getTabAnswers(final int tabId) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE tabId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
      final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
      final List<SavedQuestions> _result = new ArrayList<SavedQuestions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedQuestions _item;
        _item = new SavedQuestions();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTabId;
        _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
        _item.setTabId(_tmpTabId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final Integer _tmpAnswerId;
        if (_cursor.isNull(_cursorIndexOfAnswerId)) {
          _tmpAnswerId = null;
        } else {
          _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
        }
        _item.setAnswerId(_tmpAnswerId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getTabAnswersSuspended(final int tabId,
      final Continuation<? super List<? extends SavedQuestions>> $completion) {
    final String _sql = "SELECT * FROM SavedQuestions WHERE tabId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends SavedQuestions>>() {
      @Override
      public List<? extends SavedQuestions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "Question_Id");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "Answer_Id");
          final List<SavedQuestions> _result = new ArrayList<SavedQuestions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedQuestions _item;
            _item = new SavedQuestions();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpTabId;
            _tmpTabId = _cursor.getInt(_cursorIndexOfTabId);
            _item.setTabId(_tmpTabId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item.setQuestionId(_tmpQuestionId);
            final Integer _tmpAnswerId;
            if (_cursor.isNull(_cursorIndexOfAnswerId)) {
              _tmpAnswerId = null;
            } else {
              _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            }
            _item.setAnswerId(_tmpAnswerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default implementation.
  @Override
  public void updateTable(final SavedQuestions answer) {
    // Wraps the whole default implementation in one transaction, so the DAO calls it makes commit
    // together or, if any of them throws, roll back together.
    __db.beginTransaction();
    try {
      SavedQuestionsDao.DefaultImpls.updateTable(this, answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
