/*
 * Stores HistoryMonth rows through Room. An insertion adapter built in the constructor writes all
 * fourteen columns; it turns the weeks list into a string through WeekTypeConverter and isDirty
 * into 1 or 0. The two lookups read the same fourteen columns back and reverse both conversions.
 * They differ only in whether monthIndex is bound as an argument or fixed at 0 in the SQL. Every
 * read closes its cursor and releases its pooled statement in a finally block, and the insert runs
 * in its own transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.converters.WeekTypeConverter;
import com.ixnevex.drive.persistence.tables.HistoryMonth;
import com.ixnevex.drive.persistence.tables.Week;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryMonthDao_Impl implements HistoryMonthDao {
  // Database handle used by every method. It holds the connection and the transaction state that
  // insert relies on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryMonth> __insertionAdapterOfHistoryMonth;

  public HistoryMonthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for each insert call. createQuery supplies the SQL, and bind fills one
    // row from a HistoryMonth.
    this.__insertionAdapterOfHistoryMonth = new EntityInsertionAdapter<HistoryMonth>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders match the fourteen listed columns, and bind fills them in this
        // order. Adding a column means changing the list, the placeholder count, bind and both
        // readers together.
        return "INSERT OR REPLACE INTO `HistoryMonth` (`id`,`date`,`monthAvg`,`avgSleepScore`,`avgOnset`,`avgWaso`,`avgLight`,`avgDeep`,`avgRem`,`avgTst`,`avgTrt`,`weeks`,`monthIndex`,`isDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryMonth value) {
        // id, monthAvg and the seven avg* values from avgOnset to avgTrt are bound with bindLong
        // without a null check. date and avgSleepScore are strings and become SQL NULL when null.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getMonthAvg());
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
        final String _tmp;
        // The weeks list is stored as one string produced by WeekTypeConverter. If the converter
        // returns null, column 12 is bound as SQL NULL.
        _tmp = WeekTypeConverter.INSTANCE.someObjectListToString(value.getWeeks());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getMonthIndex());
        final int _tmp_1;
        // SQLite has no boolean type, so isDirty is stored as 1 for true and 0 for false.
        _tmp_1 = value.isDirty() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
      }
    };
  }

  // Returns an empty list. WeekTypeConverter is reached through its static INSTANCE, not supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HistoryMonth month) {
    // Blocking write, so it fails fast inside a suspending transaction. An exception from the
    // insert skips setTransactionSuccessful, and endTransaction then rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryMonth.insert(month);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HistoryMonth getMonthByIndex(final int index) {
    // The index is a bound argument. For example, getMonthByIndex(2) binds 2 at placeholder 1 and
    // matches rows whose monthIndex is 2.
    final String _sql = "SELECT * FROM HistoryMonth WHERE monthIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All fourteen column positions are looked up by name before the first row. A renamed or
      // dropped column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMonthAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "monthAvg");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfMonthIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIndex");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      final HistoryMonth _result;
      // Only the first matching row is read. With no match the method returns null, so a month
      // that was never stored comes back as null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpMonthAvg;
        _tmpMonthAvg = _cursor.getInt(_cursorIndexOfMonthAvg);
        final String _tmpAvgSleepScore;
        if (_cursor.isNull(_cursorIndexOfAvgSleepScore)) {
          _tmpAvgSleepScore = null;
        } else {
          _tmpAvgSleepScore = _cursor.getString(_cursorIndexOfAvgSleepScore);
        }
        final int _tmpAvgOnset;
        _tmpAvgOnset = _cursor.getInt(_cursorIndexOfAvgOnset);
        final int _tmpAvgWaso;
        _tmpAvgWaso = _cursor.getInt(_cursorIndexOfAvgWaso);
        final int _tmpAvgLight;
        _tmpAvgLight = _cursor.getInt(_cursorIndexOfAvgLight);
        final int _tmpAvgDeep;
        _tmpAvgDeep = _cursor.getInt(_cursorIndexOfAvgDeep);
        final int _tmpAvgRem;
        _tmpAvgRem = _cursor.getInt(_cursorIndexOfAvgRem);
        final int _tmpAvgTst;
        _tmpAvgTst = _cursor.getInt(_cursorIndexOfAvgTst);
        final int _tmpAvgTrt;
        _tmpAvgTrt = _cursor.getInt(_cursorIndexOfAvgTrt);
        // weeks is read as raw text, null-checked, and then handed to WeekTypeConverter to rebuild
        // the List<Week>. Whatever the converter returns for null text becomes the weeks value.
        final String _tmpWeeks_json;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks_json = null;
        } else {
          _tmpWeeks_json = _cursor.getString(_cursorIndexOfWeeks);
        }
        final List<Week> _tmpWeeks;
        _tmpWeeks = WeekTypeConverter.INSTANCE.stringToSomeObjectList(_tmpWeeks_json);
        final int _tmpMonthIndex;
        _tmpMonthIndex = _cursor.getInt(_cursorIndexOfMonthIndex);
        final boolean _tmpIsDirty;
        // Any nonzero value reads as true, so a stored 1 gives true and 0 gives false, matching
        // how bind writes the flag.
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty) != 0;
        // Values are gathered into locals first and then set on a new HistoryMonth through its
        // setters, in column order.
        _result = new HistoryMonth();
        _result.setId(_tmpId);
        _result.setDate(_tmpDate);
        _result.setMonthAvg(_tmpMonthAvg);
        _result.setAvgSleepScore(_tmpAvgSleepScore);
        _result.setAvgOnset(_tmpAvgOnset);
        _result.setAvgWaso(_tmpAvgWaso);
        _result.setAvgLight(_tmpAvgLight);
        _result.setAvgDeep(_tmpAvgDeep);
        _result.setAvgRem(_tmpAvgRem);
        _result.setAvgTst(_tmpAvgTst);
        _result.setAvgTrt(_tmpAvgTrt);
        _result.setWeeks(_tmpWeeks);
        _result.setMonthIndex(_tmpMonthIndex);
        _result.setDirty(_tmpIsDirty);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return and exception: the cursor is closed, then the pooled statement is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryMonth getCurrentMonth() {
    // Same mapping as getMonthByIndex, but 0 is written into the SQL itself. The statement is
    // therefore acquired with zero arguments and nothing is bound.
    final String _sql = "SELECT * FROM HistoryMonth WHERE monthIndex = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMonthAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "monthAvg");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfMonthIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "monthIndex");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      final HistoryMonth _result;
      // With no row at monthIndex 0, the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final int _tmpMonthAvg;
        _tmpMonthAvg = _cursor.getInt(_cursorIndexOfMonthAvg);
        final String _tmpAvgSleepScore;
        if (_cursor.isNull(_cursorIndexOfAvgSleepScore)) {
          _tmpAvgSleepScore = null;
        } else {
          _tmpAvgSleepScore = _cursor.getString(_cursorIndexOfAvgSleepScore);
        }
        final int _tmpAvgOnset;
        _tmpAvgOnset = _cursor.getInt(_cursorIndexOfAvgOnset);
        final int _tmpAvgWaso;
        _tmpAvgWaso = _cursor.getInt(_cursorIndexOfAvgWaso);
        final int _tmpAvgLight;
        _tmpAvgLight = _cursor.getInt(_cursorIndexOfAvgLight);
        final int _tmpAvgDeep;
        _tmpAvgDeep = _cursor.getInt(_cursorIndexOfAvgDeep);
        final int _tmpAvgRem;
        _tmpAvgRem = _cursor.getInt(_cursorIndexOfAvgRem);
        final int _tmpAvgTst;
        _tmpAvgTst = _cursor.getInt(_cursorIndexOfAvgTst);
        final int _tmpAvgTrt;
        _tmpAvgTrt = _cursor.getInt(_cursorIndexOfAvgTrt);
        final String _tmpWeeks_json;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks_json = null;
        } else {
          _tmpWeeks_json = _cursor.getString(_cursorIndexOfWeeks);
        }
        final List<Week> _tmpWeeks;
        _tmpWeeks = WeekTypeConverter.INSTANCE.stringToSomeObjectList(_tmpWeeks_json);
        final int _tmpMonthIndex;
        _tmpMonthIndex = _cursor.getInt(_cursorIndexOfMonthIndex);
        final boolean _tmpIsDirty;
        _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty) != 0;
        _result = new HistoryMonth();
        _result.setId(_tmpId);
        _result.setDate(_tmpDate);
        _result.setMonthAvg(_tmpMonthAvg);
        _result.setAvgSleepScore(_tmpAvgSleepScore);
        _result.setAvgOnset(_tmpAvgOnset);
        _result.setAvgWaso(_tmpAvgWaso);
        _result.setAvgLight(_tmpAvgLight);
        _result.setAvgDeep(_tmpAvgDeep);
        _result.setAvgRem(_tmpAvgRem);
        _result.setAvgTst(_tmpAvgTst);
        _result.setAvgTrt(_tmpAvgTrt);
        _result.setWeeks(_tmpWeeks);
        _result.setMonthIndex(_tmpMonthIndex);
        _result.setDirty(_tmpIsDirty);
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
  public int numberOfMonthsDownloaded() {
    // COUNT(*) yields exactly one row even for an empty table, so the count is read from column 0
    // of the first row. The 0 fallback covers a cursor with no row.
    final String _sql = "SELECT COUNT(*) FROM HistoryMonth";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
