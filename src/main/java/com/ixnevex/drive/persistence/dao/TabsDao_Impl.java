/*
 * Implements TabsDao on a RoomDatabase for the Tabs table. Writes use one insertion adapter that
 * binds a Tabs object to an INSERT OR REPLACE statement, plus a shared DELETE statement, and each
 * write runs in its own transaction. Reads map each cursor row back into a Tabs object column by
 * column, and QuestionsTypeConverter turns the questions column from text into a list and back.
 * The two Flow methods keep their query for the life of the Flow and re-run it whenever Room
 * reports that Tabs changed.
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

import com.ixnevex.drive.persistence.converters.QuestionsTypeConverter;
import com.ixnevex.drive.persistence.tables.Questions;
import com.ixnevex.drive.persistence.tables.Tabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabsDao_Impl implements TabsDao {
  // The database that every statement, cursor and transaction here runs on; it is given once in
  // the constructor.
  private final RoomDatabase __db;

  // Built once and reused by both insert methods, so its compiled statement is shared between
  // calls.
  private final EntityInsertionAdapter<Tabs> __insertionAdapterOfTabs;

  // A compiled DELETE that deleteAll acquires and must release after each use so the next call can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TabsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabs = new EntityInsertionAdapter<Tabs>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key before inserting, so inserting a tab again overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `Tabs` (`id`,`displayText`,`displayIndex`,`introText`,`type`,`questions`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tabs value) {
        // Parameters 1 to 6 follow the column list in createQuery, so changing the order on only
        // one side would put values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Absent text is bound as SQL NULL because bindString does not accept null. For example, a
        // tab with id 3, displayIndex 0 and no introText binds 3, its text, 0, NULL, its type and
        // its questions text.
        if (value.getDisplayText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayText());
        }
        stmt.bindLong(3, value.getDisplayIndex());
        if (value.getIntroText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIntroText());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final String _tmp;
        // The questions list is stored as one text value made by QuestionsTypeConverter, and a
        // null result is bound as NULL.
        _tmp = QuestionsTypeConverter.INSTANCE.someObjectListToString(value.getQuestions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tabs";
        return _query;
      }
    };
  }

  // Names no converter classes that must be supplied to the database, because
  // QuestionsTypeConverter is reached directly through INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<? extends Tabs> tabs) {
    // Room's guard against running this blocking call in the wrong place while a suspending
    // transaction is active.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if one insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTabs.insert(tabs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Tabs tabs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as insertAll, for a single tab.
      __insertionAdapterOfTabs.insert(tabs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Tabs> getTabs() {
    // Rows come back sorted by displayIndex in ascending order, and tabs with equal indexes have
    // no defined order.
    final String _sql = "SELECT * FROM Tabs ORDER BY displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so SELECT * still maps correctly if the column
      // order changes; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<Tabs> _result = new ArrayList<Tabs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tabs _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDisplayText;
        // NULL text stays null in the object.
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final String _tmpIntroText;
        if (_cursor.isNull(_cursorIndexOfIntroText)) {
          _tmpIntroText = null;
        } else {
          _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpQuestions_json;
        if (_cursor.isNull(_cursorIndexOfQuestions)) {
          _tmpQuestions_json = null;
        } else {
          _tmpQuestions_json = _cursor.getString(_cursorIndexOfQuestions);
        }
        final List<Questions> _tmpQuestions;
        // The stored questions text, which may be null, is turned back into a list by the same
        // converter used when writing.
        _tmpQuestions = QuestionsTypeConverter.INSTANCE.stringToSomeObjectList(_tmpQuestions_json);
        _item = new Tabs();
        _item.setId(_tmpId);
        _item.setDisplayText(_tmpDisplayText);
        _item.setDisplayIndex(_tmpDisplayIndex);
        _item.setIntroText(_tmpIntroText);
        _item.setType(_tmpType);
        _item.setQuestions(_tmpQuestions);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run even if mapping throws, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, even on failure, so the shared
    // statement goes back for reuse.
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
  public Flow<List<Tabs>> getAllSavedTabsAsFlow() {
    // Same query and row mapping as getTabs, but delivered as a Flow.
    final String _sql = "SELECT * FROM Tabs ORDER BY displayIndex";
    // Acquired once and kept for the whole life of the Flow, because every re-run reuses it; each
    // run closes only its own cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable when the Flow is collected and again after each write to Tabs,
    // emitting the fresh list each time; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Tabs"}, new Callable<List<Tabs>>() {
      @Override
      public List<Tabs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final List<Tabs> _result = new ArrayList<Tabs>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tabs _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final String _tmpIntroText;
            if (_cursor.isNull(_cursorIndexOfIntroText)) {
              _tmpIntroText = null;
            } else {
              _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpQuestions_json;
            if (_cursor.isNull(_cursorIndexOfQuestions)) {
              _tmpQuestions_json = null;
            } else {
              _tmpQuestions_json = _cursor.getString(_cursorIndexOfQuestions);
            }
            final List<Questions> _tmpQuestions;
            _tmpQuestions = QuestionsTypeConverter.INSTANCE.stringToSomeObjectList(_tmpQuestions_json);
            _item = new Tabs();
            _item.setId(_tmpId);
            _item.setDisplayText(_tmpDisplayText);
            _item.setDisplayIndex(_tmpDisplayIndex);
            _item.setIntroText(_tmpIntroText);
            _item.setType(_tmpType);
            _item.setQuestions(_tmpQuestions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Tabs> getTabByTabId(final int tabId) {
    final String _sql = "SELECT * FROM Tabs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so every re-run of the Flow looks up the same tabId.
    _statement.bindLong(_argIndex, tabId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Tabs"}, new Callable<Tabs>() {
      @Override
      public Tabs call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
          final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
          final int _cursorIndexOfIntroText = CursorUtil.getColumnIndexOrThrow(_cursor, "introText");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
          final Tabs _result;
          // Only the first row is read. If no tab has this id, the Flow emits null; for example,
          // getTabByTabId(42) with no row 42 emits null, then emits the tab if one with that id is
          // inserted later.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDisplayText;
            if (_cursor.isNull(_cursorIndexOfDisplayText)) {
              _tmpDisplayText = null;
            } else {
              _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
            }
            final int _tmpDisplayIndex;
            _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
            final String _tmpIntroText;
            if (_cursor.isNull(_cursorIndexOfIntroText)) {
              _tmpIntroText = null;
            } else {
              _tmpIntroText = _cursor.getString(_cursorIndexOfIntroText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpQuestions_json;
            if (_cursor.isNull(_cursorIndexOfQuestions)) {
              _tmpQuestions_json = null;
            } else {
              _tmpQuestions_json = _cursor.getString(_cursorIndexOfQuestions);
            }
            final List<Questions> _tmpQuestions;
            _tmpQuestions = QuestionsTypeConverter.INSTANCE.stringToSomeObjectList(_tmpQuestions_json);
            _result = new Tabs();
            _result.setId(_tmpId);
            _result.setDisplayText(_tmpDisplayText);
            _result.setDisplayIndex(_tmpDisplayIndex);
            _result.setIntroText(_tmpIntroText);
            _result.setType(_tmpType);
            _result.setQuestions(_tmpQuestions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateTable(final Tabs tabs) {
    // Runs TabsDao's own updateTable body, reached through DefaultImpls, inside one transaction:
    // if it throws, setTransactionSuccessful is skipped and endTransaction rolls all of its writes
    // back.
    __db.beginTransaction();
    try {
      TabsDao.DefaultImpls.updateTable(TabsDao_Impl.this, tabs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
