/*
 * Maps MonthInternal objects to and from the MonthInternal table. insert binds an object to a
 * prepared INSERT OR REPLACE and runs it inside a transaction. getAll and
 * getMonthInternalsByMonthsId each acquire a pooled query and run it. They then resolve column
 * indexes by name once and copy every cursor row into a new MonthInternal. Both reads repeat the
 * same row-mapping steps, so a new column must be added to the insert SQL, its bind and both read
 * loops.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.MonthInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthInternalDao_Impl extends MonthInternalDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds both the SQL and the order
  // in which fields are bound.
  private final EntityInsertionAdapter<MonthInternal> __insertionAdapterOfMonthInternal;

  public MonthInternalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonthInternal = new EntityInsertionAdapter<MonthInternal>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif around the first value, so every column, monthsId included, is
        // written exactly as held. OR REPLACE replaces an existing row only where a unique or
        // primary key collides.
        return "INSERT OR REPLACE INTO `MonthInternal` (`monthsId`,`date`,`startDate`,`avgSleepScore`,`avgBodyScore`,`avgMindScore`,`avgSleepScoreTrt`,`monthIdIndex`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MonthInternal value) {
        // The int score fields are widened to long by bindLong. The two date strings are bound as
        // text, or as NULL when absent.
        stmt.bindLong(1, value.getMonthsId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        stmt.bindLong(4, value.getAvgSleepScore());
        stmt.bindLong(5, value.getAvgBodyScore());
        stmt.bindLong(6, value.getAvgMindScore());
        stmt.bindLong(7, value.getAvgSleepScoreTrt());
        stmt.bindLong(8, value.getMonthIdIndex());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<MonthInternal> getAll() {
    final String _sql = "SELECT * FROM MonthInternal";
    // The statement takes zero arguments and comes from Room's pool. It must be released in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, not per row. A missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfMonthsId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBodyScore");
      final int _cursorIndexOfAvgMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgMindScore");
      final int _cursorIndexOfAvgSleepScoreTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScoreTrt");
      final int _cursorIndexOfMonthIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIdIndex");
      // getCount only sizes the list up front. An empty table yields an empty list, never null.
      final List<MonthInternal> _result = new ArrayList<MonthInternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthInternal _item;
        _item = new MonthInternal();
        final long _tmpMonthsId;
        _tmpMonthsId = _cursor.getLong(_cursorIndexOfMonthsId);
        _item.setMonthsId(_tmpMonthsId);
        final String _tmpDate;
        // Text columns keep SQL NULL as null. The int columns below have no such check, so a NULL
        // score reads back as 0.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final int _tmpAvgSleepScore;
        _tmpAvgSleepScore = _cursor.getInt(_cursorIndexOfAvgSleepScore);
        _item.setAvgSleepScore(_tmpAvgSleepScore);
        final int _tmpAvgBodyScore;
        _tmpAvgBodyScore = _cursor.getInt(_cursorIndexOfAvgBodyScore);
        _item.setAvgBodyScore(_tmpAvgBodyScore);
        final int _tmpAvgMindScore;
        _tmpAvgMindScore = _cursor.getInt(_cursorIndexOfAvgMindScore);
        _item.setAvgMindScore(_tmpAvgMindScore);
        final int _tmpAvgSleepScoreTrt;
        _tmpAvgSleepScoreTrt = _cursor.getInt(_cursorIndexOfAvgSleepScoreTrt);
        _item.setAvgSleepScoreTrt(_tmpAvgSleepScoreTrt);
        final int _tmpMonthIdIndex;
        _tmpMonthIdIndex = _cursor.getInt(_cursorIndexOfMonthIdIndex);
        _item.setMonthIdIndex(_tmpMonthIdIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, so the pooled statement
      // is never reused while still being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MonthInternal> getMonthInternalsByMonthsId(final long i) {
    // Equality match on monthsId. Any number of rows may match, including none, and all are
    // returned in SQLite's unspecified order.
    final String _sql = "SELECT * FROM MonthInternal WHERE monthsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the single placeholder in the SQL above.
    _statement.bindLong(_argIndex, i);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMonthsId = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgBodyScore");
      final int _cursorIndexOfAvgMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgMindScore");
      final int _cursorIndexOfAvgSleepScoreTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScoreTrt");
      final int _cursorIndexOfMonthIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIdIndex");
      // No match gives an empty list rather than null, the same as getAll on an empty table.
      final List<MonthInternal> _result = new ArrayList<MonthInternal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthInternal _item;
        _item = new MonthInternal();
        final long _tmpMonthsId;
        _tmpMonthsId = _cursor.getLong(_cursorIndexOfMonthsId);
        _item.setMonthsId(_tmpMonthsId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final int _tmpAvgSleepScore;
        _tmpAvgSleepScore = _cursor.getInt(_cursorIndexOfAvgSleepScore);
        _item.setAvgSleepScore(_tmpAvgSleepScore);
        final int _tmpAvgBodyScore;
        _tmpAvgBodyScore = _cursor.getInt(_cursorIndexOfAvgBodyScore);
        _item.setAvgBodyScore(_tmpAvgBodyScore);
        final int _tmpAvgMindScore;
        _tmpAvgMindScore = _cursor.getInt(_cursorIndexOfAvgMindScore);
        _item.setAvgMindScore(_tmpAvgMindScore);
        final int _tmpAvgSleepScoreTrt;
        _tmpAvgSleepScoreTrt = _cursor.getInt(_cursorIndexOfAvgSleepScoreTrt);
        _item.setAvgSleepScoreTrt(_tmpAvgSleepScoreTrt);
        final int _tmpMonthIdIndex;
        _tmpMonthIdIndex = _cursor.getInt(_cursorIndexOfMonthIdIndex);
        _item.setMonthIdIndex(_tmpMonthIdIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final MonthInternal weeklyInternal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // weeklyInternal is the MonthInternal to write. If this insert throws,
      // setTransactionSuccessful is skipped and the write is rolled back.
      __insertionAdapterOfMonthInternal.insert(weeklyInternal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
