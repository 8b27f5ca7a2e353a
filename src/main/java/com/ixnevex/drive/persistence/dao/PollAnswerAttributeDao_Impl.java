/*
 * Stores, clears and reads rows of the PollAnswerAttribute table through the Room database passed
 * to the constructor. The constructor prepares one insert adapter and one shared delete statement,
 * and later calls reuse both. The insert and the delete each run in their own transaction. The two
 * reads acquire a pooled query, walk a cursor and release both in a finally block. Text columns
 * map to null and back, and the integer columns are bound as longs and read back as ints.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.PollAnswerAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PollAnswerAttributeDao_Impl implements PollAnswerAttributeDao {
  // Database that runs every transaction and query; the insert adapter and the delete statement
  // below are tied to it.
  private final RoomDatabase __db;

  // Compiled once per DAO and reused by insert; it binds six values in the column order of the
  // INSERT text.
  private final EntityInsertionAdapter<PollAnswerAttribute> __insertionAdapterOfPollAnswerAttribute;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPollAnswerAttribute;

  public PollAnswerAttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollAnswerAttribute = new EntityInsertionAdapter<PollAnswerAttribute>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, while a nonzero id such as 7 is written
        // as 7; OR REPLACE then overwrites any existing row that clashes on a unique key instead
        // of failing.
        return "INSERT OR REPLACE INTO `PollAnswerAttribute` (`id`,`attributeId`,`parentPollAnswerId`,`field`,`function`,`explanation`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollAnswerAttribute value) {
        // Positions 1 to 6 must match the column list above; the three ints widen to long, and
        // each absent string is bound as NULL because bindString rejects null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAttributeId());
        stmt.bindLong(3, value.getParentPollAnswerId());
        if (value.getField() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getField());
        }
        if (value.getFunction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunction());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExplanation());
        }
      }
    };
    // The shared statement is compiled lazily and handed out by acquire; it must be given back
    // with release after each use.
    this.__preparedStmtOfDeleteAllPollAnswerAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PollAnswerAttribute";
        return _query;
      }
    };
  }

  @Override
  public void insert(PollAnswerAttribute pollAnswerAttribute) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPollAnswerAttribute.insert(pollAnswerAttribute);
      // Without this mark endTransaction rolls back, so an exception from the adapter leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPollAnswerAttribute() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPollAnswerAttribute.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPollAnswerAttribute.release(_stmt);
    }
  }

  @Override
  public List<PollAnswerAttribute> getAllPollAnswerAttribute() {
    final String _sql = "SELECT * FROM PollAnswerAttribute";
    // Pooled query with zero arguments; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so SELECT * works with any column order; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfParentPollAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPollAnswerId");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      // Sized from the cursor count; an empty table yields an empty list, never null.
      final List<PollAnswerAttribute> _result = new ArrayList<PollAnswerAttribute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PollAnswerAttribute _item;
        _item = new PollAnswerAttribute();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAttributeId;
        _tmpAttributeId = _cursor.getInt(_cursorIndexOfAttributeId);
        _item.setAttributeId(_tmpAttributeId);
        final int _tmpParentPollAnswerId;
        _tmpParentPollAnswerId = _cursor.getInt(_cursorIndexOfParentPollAnswerId);
        _item.setParentPollAnswerId(_tmpParentPollAnswerId);
        final String _tmpField;
        // A NULL field stays null on the object rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfField)) {
          _tmpField = null;
        } else {
          _tmpField = _cursor.getString(_cursorIndexOfField);
        }
        _item.setField(_tmpField);
        final String _tmpFunction;
        if (_cursor.isNull(_cursorIndexOfFunction)) {
          _tmpFunction = null;
        } else {
          _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
        }
        _item.setFunction(_tmpFunction);
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        _item.setExplanation(_tmpExplanation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getAttributeExplanationById(final int parentPollAnswerId) {
    // Filters by the parent answer id passed in, and several attribute rows may share that id.
    final String _sql = "SELECT explanation FROM PollAnswerAttribute WHERE parentPollAnswerId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentPollAnswerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read, and without ORDER BY SQLite decides which row comes
      // first; no match and a NULL explanation both return null, so callers cannot tell them
      // apart.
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

  // Empty because every column of this entity maps without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
