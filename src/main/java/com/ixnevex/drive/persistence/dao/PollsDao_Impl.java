/*
 * Persists polls through the Room database passed to the constructor, storing each poll's scalar
 * fields as columns and its answer list as one string produced by PollAnswerConverter. A batch
 * insert writes a whole list in one transaction, and a shared statement clears the table. Two
 * readers rebuild Polls objects from cursors, turning the answers string back into a list with the
 * same converter class. Every cursor and pooled query is closed or released in a finally block, so
 * an exception while mapping does not leave them open.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.converters.PollAnswerConverter;
import com.ixnevex.drive.persistence.tables.PollAnswers;
import com.ixnevex.drive.persistence.tables.Polls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PollsDao_Impl implements PollsDao {
  // Database that owns the transactions, the insert adapter and the shared delete statement.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Polls> __insertionAdapterOfPolls;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPolls;

  public PollsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPolls = new EntityInsertionAdapter<Polls>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in column order; pollId is bound directly, and OR REPLACE makes a row
        // that clashes on a unique key replace the stored one rather than abort the batch.
        return "INSERT OR REPLACE INTO `Polls` (`pollId`,`pollType`,`title`,`question`,`startDate`,`endDate`,`answers`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Polls value) {
        stmt.bindLong(1, value.getPollId());
        // Each nullable string maps to SQL NULL because bindString rejects null; the dates are
        // stored as text, exactly as the getters return them.
        if (value.getPollType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPollType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        final String _tmp;
        // The answers list becomes a single string; a null result from the converter is stored as
        // NULL.
        _tmp = PollAnswerConverter.INSTANCE.someObjectListToString(value.getAnswers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPolls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Polls";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<? extends Polls> pollsItem) {
    // Blocking call, checked so that it is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the prepared insert once per element inside this one transaction, so a
      // list of 3 polls writes 3 rows, or none if any of them throws; an empty list commits
      // nothing.
      __insertionAdapterOfPolls.insert(pollsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPolls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPolls.acquire();
    __db.beginTransaction();
    try {
      // Clears every poll; the affected row count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the pooled statement is freed on both success and
      // failure.
      __preparedStmtOfDeleteAllPolls.release(_stmt);
    }
  }

  @Override
  public List<Polls> getAllPolls() {
    final String _sql = "SELECT * FROM Polls";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once; any missing column makes the call throw before any row
      // is read.
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfPollType = CursorUtil.getColumnIndexOrThrow(_cursor, "pollType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      // Presized from the cursor count; an empty table gives an empty list.
      final List<Polls> _result = new ArrayList<Polls>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Polls _item;
        _item = new Polls();
        final int _tmpPollId;
        _tmpPollId = _cursor.getInt(_cursorIndexOfPollId);
        _item.setPollId(_tmpPollId);
        final String _tmpPollType;
        // Each text column is checked for NULL first, so the object keeps null rather than a
        // converted value.
        if (_cursor.isNull(_cursorIndexOfPollType)) {
          _tmpPollType = null;
        } else {
          _tmpPollType = _cursor.getString(_cursorIndexOfPollType);
        }
        _item.setPollType(_tmpPollType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        _item.setQuestion(_tmpQuestion);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final List<PollAnswers> _tmpAnswers;
        final String _tmp;
        // NULL answers are passed to the converter as null, and the converter decides what list
        // results.
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // Answers are parsed per poll, so listing many polls parses each stored answers string in
        // turn.
        _tmpAnswers = PollAnswerConverter.stringToSomeObjectList(_tmp);
        _item.setAnswers(_tmpAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Polls getPollById(final int pollId) {
    // Bound by pollId; only the first matching row is turned into a poll.
    final String _sql = "SELECT * FROM Polls WHERE pollId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pollId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(_cursor, "pollId");
      final int _cursorIndexOfPollType = CursorUtil.getColumnIndexOrThrow(_cursor, "pollType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final Polls _result;
      // Only the first row is mapped; when no poll has this id, the method returns null instead of
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new Polls();
        final int _tmpPollId;
        _tmpPollId = _cursor.getInt(_cursorIndexOfPollId);
        _result.setPollId(_tmpPollId);
        final String _tmpPollType;
        if (_cursor.isNull(_cursorIndexOfPollType)) {
          _tmpPollType = null;
        } else {
          _tmpPollType = _cursor.getString(_cursorIndexOfPollType);
        }
        _result.setPollType(_tmpPollType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        _result.setQuestion(_tmpQuestion);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final List<PollAnswers> _tmpAnswers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // Same conversion as in getAllPolls, so both readers build the answers list the same way.
        _tmpAnswers = PollAnswerConverter.stringToSomeObjectList(_tmp);
        _result.setAnswers(_tmpAnswers);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a getter or the converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list because the answers converter is referenced directly rather than registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
