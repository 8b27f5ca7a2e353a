/*
 * Persists Months rows through Room. insert binds an object's fields in column order and writes it
 * with INSERT OR REPLACE inside a transaction. Along the way it turns the monthInternals list into
 * a string with MonthsInternalTypeConverter. The three reads run a pooled query, resolve column
 * indexes by name and rebuild each object field by field. Each read turns the stored string back
 * into a list with the same converter. getAllMonths returns every row. getMonthByDate and
 * getMonthsById keep only the first matching row and return null when there is none.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.converters.MonthsInternalTypeConverter;
import com.ixnevex.drive.persistence.tables.Months;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthsDao_Impl extends MonthsDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every insert, so the SQL and the bind order
  // below live in one place.
  private final EntityInsertionAdapter<Months> __insertionAdapterOfMonths;

  public MonthsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonths = new EntityInsertionAdapter<Months>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns and thirteen placeholders. bind fills them in this order, so a column
        // added here needs a matching bind index and a read in each of the three query methods.
        return "INSERT OR REPLACE INTO `Months` (`id`,`date`,`semesterAvg`,`avgSleepScore`,`avgOnset`,`avgWaso`,`avgLight`,`avgDeep`,`avgRem`,`avgTst`,`avgTrt`,`monthIdIndex`,`monthInternals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Months value) {
        // id is bound as it is, with no nullif, so an id of 0 is written as 0 rather than as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // semesterAvg and the later averages are bound as integers, but avgSleepScore is a String
        // and goes in as text or NULL.
        stmt.bindLong(3, value.getSemesterAvg());
        if (value.getAvgSleepScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvgSleepScore());
        }
        stmt.bindLong(5, value.getAvgOnset());
        stmt.bindLong(6, value.getAvgWaso());
        stmt.bindLong(7, value.getAvgLight());
        stmt.bindLong(8, value.getAvgDeep());
        stmt.bindLong(9, value.getAvgRem());
        stmt.bindLong(10, value.getAvgTst());
        stmt.bindLong(11, value.getAvgTrt());
        stmt.bindLong(12, value.getMonthIdIndex());
        final String _tmp;
        // monthInternals is read directly as a field, not through a getter. Its string form comes
        // from the converter, and a null string is stored as SQL NULL in the last column.
        _tmp = MonthsInternalTypeConverter.someObjectListToString(value.monthInternals);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Months> getAllMonths() {
    // There is no WHERE or ORDER BY, so every row comes back in SQLite's unspecified order.
    final String _sql = "SELECT * from Months";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All thirteen indexes are resolved once before the loop. A renamed or missing column throws
      // IllegalArgumentException here, before any object is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSemesterAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterAvg");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfMonthIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIdIndex");
      final int _cursorIndexOfMonthInternals = CursorUtil.getColumnIndexOrThrow(_cursor, "monthInternals");
      // Sized from the row count; an empty table returns an empty list, never null.
      final List<Months> _result = new ArrayList<Months>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Months _item;
        _item = new Months();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final int _tmpSemesterAvg;
        // getInt returns 0 for a NULL integer column, so a missing semesterAvg and a stored 0
        // cannot be told apart.
        _tmpSemesterAvg = _cursor.getInt(_cursorIndexOfSemesterAvg);
        _item.setSemesterAvg(_tmpSemesterAvg);
        final String _tmpAvgSleepScore;
        // avgSleepScore is text, so unlike the int averages it is null-checked and keeps NULL as
        // null.
        if (_cursor.isNull(_cursorIndexOfAvgSleepScore)) {
          _tmpAvgSleepScore = null;
        } else {
          _tmpAvgSleepScore = _cursor.getString(_cursorIndexOfAvgSleepScore);
        }
        _item.setAvgSleepScore(_tmpAvgSleepScore);
        final int _tmpAvgOnset;
        _tmpAvgOnset = _cursor.getInt(_cursorIndexOfAvgOnset);
        _item.setAvgOnset(_tmpAvgOnset);
        final int _tmpAvgWaso;
        _tmpAvgWaso = _cursor.getInt(_cursorIndexOfAvgWaso);
        _item.setAvgWaso(_tmpAvgWaso);
        final int _tmpAvgLight;
        _tmpAvgLight = _cursor.getInt(_cursorIndexOfAvgLight);
        _item.setAvgLight(_tmpAvgLight);
        final int _tmpAvgDeep;
        _tmpAvgDeep = _cursor.getInt(_cursorIndexOfAvgDeep);
        _item.setAvgDeep(_tmpAvgDeep);
        final int _tmpAvgRem;
        _tmpAvgRem = _cursor.getInt(_cursorIndexOfAvgRem);
        _item.setAvgRem(_tmpAvgRem);
        final int _tmpAvgTst;
        _tmpAvgTst = _cursor.getInt(_cursorIndexOfAvgTst);
        _item.setAvgTst(_tmpAvgTst);
        final int _tmpAvgTrt;
        _tmpAvgTrt = _cursor.getInt(_cursorIndexOfAvgTrt);
        _item.setAvgTrt(_tmpAvgTrt);
        final int _tmpMonthIdIndex;
        _tmpMonthIdIndex = _cursor.getInt(_cursorIndexOfMonthIdIndex);
        _item.setMonthIdIndex(_tmpMonthIdIndex);
        // The raw string, or null for a NULL column, is passed to stringToSomeObjectList. Whatever
        // that returns becomes monthInternals.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMonthInternals)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMonthInternals);
        }
        _item.monthInternals = MonthsInternalTypeConverter.stringToSomeObjectList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Months getMonthByDate(final String date) {
    // If several rows share a date, only the first one the cursor returns is used; the order among
    // them is not specified.
    final String _sql = "SELECT * from Months WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and date = NULL is never true in SQL. So a null argument always
    // returns null, even when rows with a NULL date exist.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Same guard as in the other methods: blocking reads are refused inside an open coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSemesterAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterAvg");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfMonthIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIdIndex");
      final int _cursorIndexOfMonthInternals = CursorUtil.getColumnIndexOrThrow(_cursor, "monthInternals");
      final Months _result;
      // moveToFirst is false on an empty result, which leads to the null return below; any rows
      // after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Months();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final int _tmpSemesterAvg;
        _tmpSemesterAvg = _cursor.getInt(_cursorIndexOfSemesterAvg);
        _result.setSemesterAvg(_tmpSemesterAvg);
        final String _tmpAvgSleepScore;
        if (_cursor.isNull(_cursorIndexOfAvgSleepScore)) {
          _tmpAvgSleepScore = null;
        } else {
          _tmpAvgSleepScore = _cursor.getString(_cursorIndexOfAvgSleepScore);
        }
        _result.setAvgSleepScore(_tmpAvgSleepScore);
        final int _tmpAvgOnset;
        _tmpAvgOnset = _cursor.getInt(_cursorIndexOfAvgOnset);
        _result.setAvgOnset(_tmpAvgOnset);
        final int _tmpAvgWaso;
        _tmpAvgWaso = _cursor.getInt(_cursorIndexOfAvgWaso);
        _result.setAvgWaso(_tmpAvgWaso);
        final int _tmpAvgLight;
        _tmpAvgLight = _cursor.getInt(_cursorIndexOfAvgLight);
        _result.setAvgLight(_tmpAvgLight);
        final int _tmpAvgDeep;
        _tmpAvgDeep = _cursor.getInt(_cursorIndexOfAvgDeep);
        _result.setAvgDeep(_tmpAvgDeep);
        final int _tmpAvgRem;
        _tmpAvgRem = _cursor.getInt(_cursorIndexOfAvgRem);
        _result.setAvgRem(_tmpAvgRem);
        final int _tmpAvgTst;
        _tmpAvgTst = _cursor.getInt(_cursorIndexOfAvgTst);
        _result.setAvgTst(_tmpAvgTst);
        final int _tmpAvgTrt;
        _tmpAvgTrt = _cursor.getInt(_cursorIndexOfAvgTrt);
        _result.setAvgTrt(_tmpAvgTrt);
        final int _tmpMonthIdIndex;
        _tmpMonthIdIndex = _cursor.getInt(_cursorIndexOfMonthIdIndex);
        _result.setMonthIdIndex(_tmpMonthIdIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMonthInternals)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMonthInternals);
        }
        // The same converter step as in getAllMonths, so all three reads restore monthInternals
        // the same way.
        _result.monthInternals = MonthsInternalTypeConverter.stringToSomeObjectList(_tmp);
      } else {
        // Callers must handle null for a date that has no row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Months getMonthsById(final long index) {
    // Matches on id; only the first matching row is read into the result.
    final String _sql = "SELECT * from Months WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound to the single placeholder at index 1.
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSemesterAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "semesterAvg");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfMonthIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIdIndex");
      final int _cursorIndexOfMonthInternals = CursorUtil.getColumnIndexOrThrow(_cursor, "monthInternals");
      final Months _result;
      if(_cursor.moveToFirst()) {
        _result = new Months();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final int _tmpSemesterAvg;
        _tmpSemesterAvg = _cursor.getInt(_cursorIndexOfSemesterAvg);
        _result.setSemesterAvg(_tmpSemesterAvg);
        final String _tmpAvgSleepScore;
        if (_cursor.isNull(_cursorIndexOfAvgSleepScore)) {
          _tmpAvgSleepScore = null;
        } else {
          _tmpAvgSleepScore = _cursor.getString(_cursorIndexOfAvgSleepScore);
        }
        _result.setAvgSleepScore(_tmpAvgSleepScore);
        final int _tmpAvgOnset;
        _tmpAvgOnset = _cursor.getInt(_cursorIndexOfAvgOnset);
        _result.setAvgOnset(_tmpAvgOnset);
        final int _tmpAvgWaso;
        _tmpAvgWaso = _cursor.getInt(_cursorIndexOfAvgWaso);
        _result.setAvgWaso(_tmpAvgWaso);
        final int _tmpAvgLight;
        _tmpAvgLight = _cursor.getInt(_cursorIndexOfAvgLight);
        _result.setAvgLight(_tmpAvgLight);
        final int _tmpAvgDeep;
        _tmpAvgDeep = _cursor.getInt(_cursorIndexOfAvgDeep);
        _result.setAvgDeep(_tmpAvgDeep);
        final int _tmpAvgRem;
        _tmpAvgRem = _cursor.getInt(_cursorIndexOfAvgRem);
        _result.setAvgRem(_tmpAvgRem);
        final int _tmpAvgTst;
        _tmpAvgTst = _cursor.getInt(_cursorIndexOfAvgTst);
        _result.setAvgTst(_tmpAvgTst);
        final int _tmpAvgTrt;
        _tmpAvgTrt = _cursor.getInt(_cursorIndexOfAvgTrt);
        _result.setAvgTrt(_tmpAvgTrt);
        final int _tmpMonthIdIndex;
        _tmpMonthIdIndex = _cursor.getInt(_cursorIndexOfMonthIdIndex);
        _result.setMonthIdIndex(_tmpMonthIdIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMonthInternals)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMonthInternals);
        }
        _result.monthInternals = MonthsInternalTypeConverter.stringToSomeObjectList(_tmp);
      } else {
        // An id with no row gives null, as in getMonthByDate.
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs on both paths, including when an index lookup throws, so the cursor
      // and the pooled statement are always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Months months) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonths.insert(months);
      // Only reached if the insert did not throw; otherwise endTransaction rolls back and the
      // table keeps its earlier contents.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
