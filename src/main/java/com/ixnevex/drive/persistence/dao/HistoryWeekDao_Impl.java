/*
 * Reads and writes weekly sleep history through Room, using the database passed to the
 * constructor. Writes go through insertion adapters that bind each object's getters to fixed
 * column positions. A week's list of SleepRecordDay objects is packed into one string column by
 * SleepRecordDayTypeConverter and unpacked again on every read. Every DAO method runs its SQL in
 * its own transaction: begin, do the work, mark it successful, then end in a finally block so an
 * exception rolls the work back. Three read methods map cursor columns to HistoryWeek setters by
 * column name, and the count query reads a single integer.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.converters.SleepRecordDayTypeConverter;
import com.ixnevex.drive.persistence.tables.HistoryWeek;
import com.ixnevex.drive.persistence.tables.SleepRecordDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryWeekDao_Impl extends HistoryWeekDao {
  // Shared by every method and adapter; all statements and transactions run against this one
  // database.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE for HistoryWeek and binds a new object into it on each
  // insert, so the bind order must match the column list in its query.
  private final EntityInsertionAdapter<HistoryWeek> __insertionAdapterOfHistoryWeek;

  // Same pattern as the HistoryWeek adapter, but for single SleepRecordDay rows stored in their
  // own table.
  private final EntityInsertionAdapter<SleepRecordDay> __insertionAdapterOfSleepRecordDay;

  // Reusable statement for deleteAll; it must be acquired before use and released afterwards so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all three statements up front; none touches the database until a DAO method uses it.
  public HistoryWeekDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryWeek = new EntityInsertionAdapter<HistoryWeek>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is deleted and replaced by the new
        // one instead of making the insert fail. The thirteen placeholders map one-to-one, in
        // order, to the bind calls below.
        return "INSERT OR REPLACE INTO `HistoryWeek` (`id`,`startDate`,`endDate`,`avgSleepScore`,`avgOnset`,`avgWaso`,`avgLight`,`avgDeep`,`avgRem`,`avgTst`,`avgTrt`,`sleepRecordDays`,`weekIdIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryWeek value) {
        // Nullable string columns bind NULL explicitly, because a String argument cannot be bound
        // for a missing value. The int fields are always bound as numbers.
        stmt.bindLong(1, value.getId());
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndDate());
        }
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
        // The list has no column type of its own, so it is turned into one string here and rebuilt
        // by stringToSomeObjectList on read. A null result is stored as SQL NULL.
        _tmp = SleepRecordDayTypeConverter.INSTANCE.someObjectListToString(value.getSleepRecordDays());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        stmt.bindLong(13, value.getWeekIdIndex());
      }
    };
    this.__insertionAdapterOfSleepRecordDay = new EntityInsertionAdapter<SleepRecordDay>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as HistoryWeek; weekHistoryId comes first here, so its
        // bind index is 1 and id is 2.
        return "INSERT OR REPLACE INTO `SleepRecordDay` (`weekHistoryId`,`id`,`recordId`,`convertedDate`,`startDate`,`endDate`,`sleepScore`,`bodyScore`,`mindScore`,`totalRecordingTime`,`isDeleted`,`source`,`utcTimeOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecordDay value) {
        stmt.bindLong(1, value.getWeekHistoryId());
        stmt.bindLong(2, value.getId());
        // recordId is checked for null before bindLong, so an absent record id is stored as NULL
        // rather than 0.
        if (value.getRecordId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRecordId());
        }
        if (value.getConvertedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConvertedDate());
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
        stmt.bindLong(7, value.getSleepScore());
        stmt.bindLong(8, value.getBodyScore());
        stmt.bindLong(9, value.getMindScore());
        stmt.bindLong(10, value.getTotalRecordingTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSource());
        }
        stmt.bindLong(13, value.getUtcTimeOffset());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement names only the HistoryWeek table; the separate SleepRecordDay rows are
        // not deleted by it.
        final String _query = "DELETE FROM HistoryWeek";
        return _query;
      }
    };
  }

  // Returns an empty list, so the Room database is not asked to supply any converter instance for
  // this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final HistoryWeek upload) {
    // Throws if the call comes from inside a coroutine-suspending Room transaction, which this
    // blocking code cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryWeek.insert(upload);
      // Without this mark, endTransaction rolls the insert back; if the adapter throws, the mark
      // is skipped and nothing is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one SleepRecordDay row in its own transaction; the HistoryWeek that may hold the same
  // day in its packed list is not changed.
  @Override
  public void insetSleepRecordDays(final SleepRecordDay upload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepRecordDay.insert(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only in the finally
    // block, after endTransaction, so it is returned even if the delete throws.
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
  public HistoryWeek getCurrentWeekHistory(final long id) {
    // The id is bound as a parameter at index 1 rather than joined into the SQL text.
    final String _sql = "SELECT * FROM HistoryWeek WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
    // Reads run inside a transaction too, so the row is read under the same begin, mark
    // successful, end sequence as a write.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, because SELECT * gives no fixed order; a missing column
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfSleepRecordDays = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRecordDays");
      final int _cursorIndexOfWeekIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "weekIdIndex");
      final HistoryWeek _result;
      // Only the first matching row is used. If no row matches, for example asking for id 7 in a
      // table without it, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new HistoryWeek();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepRecordDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepRecordDays);
        }
        final List<SleepRecordDay> _tmpSleepRecordDays;
        // A NULL column reaches the converter as null; what comes back is stored on the result
        // without a further check.
        _tmpSleepRecordDays = SleepRecordDayTypeConverter.INSTANCE.stringToSomeObjectList(_tmp);
        _result.setSleepRecordDays(_tmpSleepRecordDays);
        final int _tmpWeekIdIndex;
        _tmpWeekIdIndex = _cursor.getInt(_cursorIndexOfWeekIdIndex);
        _result.setWeekIdIndex(_tmpWeekIdIndex);
      } else {
        _result = null;
      }
      // Marked successful even when the result is null, so an empty lookup ends the transaction
      // normally.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query object released on every path, including when a column
      // lookup throws.
      _statement.release();
    }
    } finally {
      // The outer finally ends the transaction after the cursor is already closed by the inner
      // one.
      __db.endTransaction();
    }
  }

  @Override
  public HistoryWeek getWeekHistoryByDate(final String startDate) {
    // Matches on the stored startDate string exactly, so a date in another format finds no row.
    final String _sql = "SELECT * FROM HistoryWeek WHERE startDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and in SQL startDate = NULL is never true, so a null argument always
    // returns null. When several rows share a start date, only the first one the cursor yields is
    // returned.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfSleepRecordDays = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRecordDays");
      final int _cursorIndexOfWeekIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "weekIdIndex");
      final HistoryWeek _result;
      if (_cursor.moveToFirst()) {
        _result = new HistoryWeek();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepRecordDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepRecordDays);
        }
        final List<SleepRecordDay> _tmpSleepRecordDays;
        _tmpSleepRecordDays = SleepRecordDayTypeConverter.INSTANCE.stringToSomeObjectList(_tmp);
        _result.setSleepRecordDays(_tmpSleepRecordDays);
        final int _tmpWeekIdIndex;
        _tmpWeekIdIndex = _cursor.getInt(_cursorIndexOfWeekIdIndex);
        _result.setWeekIdIndex(_tmpWeekIdIndex);
      } else {
        _result = null;
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryWeek> getAll() {
    // With no WHERE and no ORDER BY, every week row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM HistoryWeek";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAvgSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSleepScore");
      final int _cursorIndexOfAvgOnset = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOnset");
      final int _cursorIndexOfAvgWaso = CursorUtil.getColumnIndexOrThrow(_cursor, "avgWaso");
      final int _cursorIndexOfAvgLight = CursorUtil.getColumnIndexOrThrow(_cursor, "avgLight");
      final int _cursorIndexOfAvgDeep = CursorUtil.getColumnIndexOrThrow(_cursor, "avgDeep");
      final int _cursorIndexOfAvgRem = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRem");
      final int _cursorIndexOfAvgTst = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTst");
      final int _cursorIndexOfAvgTrt = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTrt");
      final int _cursorIndexOfSleepRecordDays = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRecordDays");
      final int _cursorIndexOfWeekIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "weekIdIndex");
      // Sized from the cursor's row count; an empty table gives an empty list, never null.
      final List<HistoryWeek> _result = new ArrayList<HistoryWeek>(_cursor.getCount());
      // Each row builds a fresh HistoryWeek, so the objects in the list are independent of each
      // other.
      while (_cursor.moveToNext()) {
        final HistoryWeek _item;
        _item = new HistoryWeek();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final String _tmpAvgSleepScore;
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSleepRecordDays)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSleepRecordDays);
        }
        final List<SleepRecordDay> _tmpSleepRecordDays;
        _tmpSleepRecordDays = SleepRecordDayTypeConverter.INSTANCE.stringToSomeObjectList(_tmp);
        _item.setSleepRecordDays(_tmpSleepRecordDays);
        final int _tmpWeekIdIndex;
        _tmpWeekIdIndex = _cursor.getInt(_cursorIndexOfWeekIdIndex);
        _item.setWeekIdIndex(_tmpWeekIdIndex);
        _result.add(_item);
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int numberOfWeeksDownloaded() {
    // COUNT(*) returns a single row even for an empty table, in which case the value is 0.
    final String _sql = "SELECT COUNT(*) from HistoryWeek";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 because the query selects only that one column.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Kept as a fallback so that a missing row still gives 0.
        _result = 0;
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
    } finally {
      __db.endTransaction();
    }
  }
}
