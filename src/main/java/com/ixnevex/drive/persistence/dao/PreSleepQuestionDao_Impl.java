/*
 * Stores and reads pre-sleep questions in the PreSleepQuestion SQLite table through Room, mapping
 * each row's nine columns to and from a PreSleepQuestion object. Writes (clearing the table, bulk
 * insert-or-replace, and setting either of two per-row flags) each run in their own transaction.
 * Each uses a statement built once in the constructor and borrowed for the call. Reads run a
 * SELECT, look up column positions by name and copy every row into a new object, with
 * DisplayAnswersTypeConverter turning the displayAnswers column between text and a list on both
 * paths. One read returns a Flow that re-queries when the table changes, and one method reads a
 * single text value from the PreSleepDisplayAnswer table.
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

import com.ixnevex.drive.persistence.converters.DisplayAnswersTypeConverter;
import com.ixnevex.drive.persistence.tables.PreSleepDisplayAnswer;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreSleepQuestionDao_Impl implements PreSleepQuestionDao {
  // Database handle that every method queries and opens transactions on; the shared statements and
  // the insertion adapter below are bound to it.
  private final RoomDatabase __db;

  // Reusable DELETE of every row; it is acquired before use and released afterward so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Writes each PreSleepQuestion with INSERT OR REPLACE, so a row that conflicts on a key is
  // replaced instead of raising an error.
  private final EntityInsertionAdapter<PreSleepQuestion> __insertionAdapterOfPreSleepQuestion;

  // Sets isSelected for one id; the arguments are the flag as 1 or 0, then the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelected;

  // Same shape as the isSelected update, but for the isSelectedForTrends flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdatedSelectedTrend;

  // The statement holders and the adapter are built once here; their SQL text is fixed and only
  // the bound values change per call.
  public PreSleepQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PreSleepQuestion";
        return _query;
      }
    };
    this.__insertionAdapterOfPreSleepQuestion = new EntityInsertionAdapter<PreSleepQuestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PreSleepQuestion` (`id`,`displayText`,`answerType`,`preSleepQuestionTypeId`,`displayAnswers`,`unit`,`isSelected`,`sortOrder`,`isSelectedForTrends`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreSleepQuestion value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayText());
        }
        if (value.getAnswerType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswerType());
        }
        stmt.bindLong(4, value.getPreSleepQuestionTypeId());
        final String _tmp;
        // The answer list is stored as a single text column; whatever string the converter returns
        // is bound, and a null result becomes SQL NULL.
        _tmp = DisplayAnswersTypeConverter.INSTANCE.someObjectListToString(value.getDisplayAnswers());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // sortOrder is a nullable Integer, so a missing order stays NULL instead of 0, which
        // decides where the row lands in the ORDER BY reads below.
        if (value.getSortOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSortOrder());
        }
        final int _tmp_2;
        _tmp_2 = value.isSelectedForTrends() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__preparedStmtOfUpdateSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreSleepQuestion SET isSelected = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatedSelectedTrend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreSleepQuestion SET isSelectedForTrends = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Lists no converter classes; DisplayAnswersTypeConverter is reached through its INSTANCE
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearTable() {
    // Throws if this thread is inside a suspending transaction; every blocking method here starts
    // with this check.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    // The delete runs in a transaction: if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, leaving the table as it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the shared statement can be
      // acquired again.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public List<PreSleepQuestion> getDisplayQuestions() {
    final String _sql = "SELECT * FROM PreSleepQuestion";
    // The query takes no bind arguments; the pooled query object goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws, so
      // the table must still have all nine names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfPreSleepQuestionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestionTypeId");
      final int _cursorIndexOfDisplayAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAnswers");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsSelectedForTrends = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedForTrends");
      // Presized to the row count so the list does not grow during the loop.
      final List<PreSleepQuestion> _result = new ArrayList<PreSleepQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreSleepQuestion _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayText;
        // Each nullable column is checked with isNull first, so SQL NULL maps to a Java null and
        // not to a default value.
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final String _tmpAnswerType;
        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
          _tmpAnswerType = null;
        } else {
          _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        }
        final int _tmpPreSleepQuestionTypeId;
        _tmpPreSleepQuestionTypeId = _cursor.getInt(_cursorIndexOfPreSleepQuestionTypeId);
        final String _tmpDisplayAnswers_json;
        if (_cursor.isNull(_cursorIndexOfDisplayAnswers)) {
          _tmpDisplayAnswers_json = null;
        } else {
          _tmpDisplayAnswers_json = _cursor.getString(_cursorIndexOfDisplayAnswers);
        }
        final List<PreSleepDisplayAnswer> _tmpDisplayAnswers;
        // The stored text, or null when the column is NULL, is turned back into a list by the same
        // converter that bind uses.
        _tmpDisplayAnswers = DisplayAnswersTypeConverter.INSTANCE.stringToSomeObjectList(_tmpDisplayAnswers_json);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpIsSelected;
        // Any nonzero integer reads as true: 1 gives true, 0 gives false.
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          // Boxed into an Integer so a NULL sortOrder survives as null.
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        final boolean _tmpIsSelectedForTrends;
        _tmpIsSelectedForTrends = _cursor.getInt(_cursorIndexOfIsSelectedForTrends) != 0;
        // Built with the no-argument constructor and filled through one setter per column.
        _item = new PreSleepQuestion();
        _item.setId(_tmpId);
        _item.setDisplayText(_tmpDisplayText);
        _item.setAnswerType(_tmpAnswerType);
        _item.setPreSleepQuestionTypeId(_tmpPreSleepQuestionTypeId);
        _item.setDisplayAnswers(_tmpDisplayAnswers);
        _item.setUnit(_tmpUnit);
        _item.setSelected(_tmpIsSelected);
        _item.setSortOrder(_tmpSortOrder);
        _item.setSelectedForTrends(_tmpIsSelectedForTrends);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if a column lookup or the converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreSleepQuestion> getDisplayQuestionsSorted() {
    final String _sql = "SELECT * FROM PreSleepQuestion ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfPreSleepQuestionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestionTypeId");
      final int _cursorIndexOfDisplayAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAnswers");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsSelectedForTrends = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedForTrends");
      final List<PreSleepQuestion> _result = new ArrayList<PreSleepQuestion>(_cursor.getCount());
      // The row mapping matches getDisplayQuestions column for column; when the entity changes,
      // all three blocking reads and the flow read must be changed in step.
      while(_cursor.moveToNext()) {
        final PreSleepQuestion _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final String _tmpAnswerType;
        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
          _tmpAnswerType = null;
        } else {
          _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        }
        final int _tmpPreSleepQuestionTypeId;
        _tmpPreSleepQuestionTypeId = _cursor.getInt(_cursorIndexOfPreSleepQuestionTypeId);
        final String _tmpDisplayAnswers_json;
        if (_cursor.isNull(_cursorIndexOfDisplayAnswers)) {
          _tmpDisplayAnswers_json = null;
        } else {
          _tmpDisplayAnswers_json = _cursor.getString(_cursorIndexOfDisplayAnswers);
        }
        final List<PreSleepDisplayAnswer> _tmpDisplayAnswers;
        _tmpDisplayAnswers = DisplayAnswersTypeConverter.INSTANCE.stringToSomeObjectList(_tmpDisplayAnswers_json);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        final boolean _tmpIsSelectedForTrends;
        _tmpIsSelectedForTrends = _cursor.getInt(_cursorIndexOfIsSelectedForTrends) != 0;
        _item = new PreSleepQuestion();
        _item.setId(_tmpId);
        _item.setDisplayText(_tmpDisplayText);
        _item.setAnswerType(_tmpAnswerType);
        _item.setPreSleepQuestionTypeId(_tmpPreSleepQuestionTypeId);
        _item.setDisplayAnswers(_tmpDisplayAnswers);
        _item.setUnit(_tmpUnit);
        _item.setSelected(_tmpIsSelected);
        _item.setSortOrder(_tmpSortOrder);
        _item.setSelectedForTrends(_tmpIsSelectedForTrends);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreSleepQuestion> getSelectedTrendsPreSleepQuestions() {
    final String _sql = "SELECT * FROM PreSleepQuestion WHERE isSelectedForTrends = 1 ORDER BY sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
      final int _cursorIndexOfPreSleepQuestionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestionTypeId");
      final int _cursorIndexOfDisplayAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAnswers");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsSelectedForTrends = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedForTrends");
      final List<PreSleepQuestion> _result = new ArrayList<PreSleepQuestion>(_cursor.getCount());
      // Same per-row mapping as the other reads; the WHERE filter only narrows which rows arrive
      // here.
      while(_cursor.moveToNext()) {
        final PreSleepQuestion _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final String _tmpAnswerType;
        if (_cursor.isNull(_cursorIndexOfAnswerType)) {
          _tmpAnswerType = null;
        } else {
          _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
        }
        final int _tmpPreSleepQuestionTypeId;
        _tmpPreSleepQuestionTypeId = _cursor.getInt(_cursorIndexOfPreSleepQuestionTypeId);
        final String _tmpDisplayAnswers_json;
        if (_cursor.isNull(_cursorIndexOfDisplayAnswers)) {
          _tmpDisplayAnswers_json = null;
        } else {
          _tmpDisplayAnswers_json = _cursor.getString(_cursorIndexOfDisplayAnswers);
        }
        final List<PreSleepDisplayAnswer> _tmpDisplayAnswers;
        _tmpDisplayAnswers = DisplayAnswersTypeConverter.INSTANCE.stringToSomeObjectList(_tmpDisplayAnswers_json);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final boolean _tmpIsSelected;
        _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        final boolean _tmpIsSelectedForTrends;
        _tmpIsSelectedForTrends = _cursor.getInt(_cursorIndexOfIsSelectedForTrends) != 0;
        _item = new PreSleepQuestion();
        _item.setId(_tmpId);
        _item.setDisplayText(_tmpDisplayText);
        _item.setAnswerType(_tmpAnswerType);
        _item.setPreSleepQuestionTypeId(_tmpPreSleepQuestionTypeId);
        _item.setDisplayAnswers(_tmpDisplayAnswers);
        _item.setUnit(_tmpUnit);
        _item.setSelected(_tmpIsSelected);
        _item.setSortOrder(_tmpSortOrder);
        _item.setSelectedForTrends(_tmpIsSelectedForTrends);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<PreSleepQuestion>> getAllSelectedPresSleepQuestionsAsFlow() {
    final String _sql = "SELECT * FROM PreSleepQuestion WHERE isSelected = 1 ORDER BY sortOrder";
    // Acquired once and reused for every run of the query, which is why call does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what the flow watches for changes; a query that also reads another
    // table would need that name added here to re-emit on its changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PreSleepQuestion"}, new Callable<List<PreSleepQuestion>>() {
      @Override
      public List<PreSleepQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
          final int _cursorIndexOfAnswerType = CursorUtil.getColumnIndexOrThrow(_cursor, "answerType");
          final int _cursorIndexOfPreSleepQuestionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "preSleepQuestionTypeId");
          final int _cursorIndexOfDisplayAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAnswers");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsSelectedForTrends = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedForTrends");
          final List<PreSleepQuestion> _result = new ArrayList<PreSleepQuestion>(_cursor.getCount());
          // Rows are filtered on isSelected equal to 1 and ordered by sortOrder, with NULL
          // sortOrder first, then mapped as in the blocking reads.
          while(_cursor.moveToNext()) {
            final PreSleepQuestion _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            final String _tmpAnswerType;
            if (_cursor.isNull(_cursorIndexOfAnswerType)) {
              _tmpAnswerType = null;
            } else {
              _tmpAnswerType = _cursor.getString(_cursorIndexOfAnswerType);
            }
            final int _tmpPreSleepQuestionTypeId;
            _tmpPreSleepQuestionTypeId = _cursor.getInt(_cursorIndexOfPreSleepQuestionTypeId);
            final String _tmpDisplayAnswers_json;
            if (_cursor.isNull(_cursorIndexOfDisplayAnswers)) {
              _tmpDisplayAnswers_json = null;
            } else {
              _tmpDisplayAnswers_json = _cursor.getString(_cursorIndexOfDisplayAnswers);
            }
            final List<PreSleepDisplayAnswer> _tmpDisplayAnswers;
            _tmpDisplayAnswers = DisplayAnswersTypeConverter.INSTANCE.stringToSomeObjectList(_tmpDisplayAnswers_json);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final boolean _tmpIsSelected;
            _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final boolean _tmpIsSelectedForTrends;
            _tmpIsSelectedForTrends = _cursor.getInt(_cursorIndexOfIsSelectedForTrends) != 0;
            _item = new PreSleepQuestion();
            _item.setId(_tmpId);
            _item.setDisplayText(_tmpDisplayText);
            _item.setAnswerType(_tmpAnswerType);
            _item.setPreSleepQuestionTypeId(_tmpPreSleepQuestionTypeId);
            _item.setDisplayAnswers(_tmpDisplayAnswers);
            _item.setUnit(_tmpUnit);
            _item.setSelected(_tmpIsSelected);
            _item.setSortOrder(_tmpSortOrder);
            _item.setSelectedForTrends(_tmpIsSelectedForTrends);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object is kept for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released when the callable object is finalized, once nothing refers
        // to the flow and its callable.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<? extends PreSleepQuestion> questions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreSleepQuestion.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSelected(final int id, final boolean selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelected.acquire();
    // Arguments are bound before the transaction opens: index 1 is the flag and index 2 the id,
    // matching the order of the two placeholders.
    int _argIndex = 1;
    final int _tmpSelected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelected.release(_stmt);
    }
  }

  @Override
  public void updatedSelectedTrend(final int id, final boolean selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatedSelectedTrend.acquire();
    int _argIndex = 1;
    final int _tmpSelected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatedSelectedTrend.release(_stmt);
    }
  }

  @Override
  public String getDisplayAnswersByParentIdAndValue(final int parentId, final int value) {
    final String _sql = "SELECT text FROM PreSleepDisplayAnswer WHERE parentId = ? AND value = ?";
    // Two bind arguments: parentId at index 1, value at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, value);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // There is no ORDER BY, so when several rows share the parent and value, the one SQLite
      // yields first wins.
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
}
