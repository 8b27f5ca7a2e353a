/*
 * Supplies the SQL bodies for the abstract SleepRecordDayDao against the SleepRecordDay table:
 * read all rows, read one row by its recordId column, insert one row, and delete all rows. Both
 * read methods map the same thirteen columns onto a SleepRecordDay through its setters. They turn
 * the stored 0/1 flag back into a boolean and NULL columns into null. The delete statement and the
 * insertion adapter are built once in the constructor and reused. Each write wraps its statement
 * in a transaction that commits only if no exception escapes.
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

import com.ixnevex.drive.persistence.tables.SleepRecordDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepRecordDayDao_Impl extends SleepRecordDayDao {
  private final RoomDatabase __db;

  // Shared compiled DELETE with no parameters. deleteAll borrows it with acquire and must hand it
  // back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Writes one SleepRecordDay with INSERT OR ABORT, so a row that conflicts with an existing key
  // makes the insert throw instead of replacing or skipping.
  private final EntityInsertionAdapter<SleepRecordDay> __insertionAdapterOfSleepRecordDay_0;

  public SleepRecordDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepRecordDay";
        return _query;
      }
    };
    // The adapter's SQL and binder are created here once, and insert reuses them on every call.
    this.__insertionAdapterOfSleepRecordDay_0 = new EntityInsertionAdapter<SleepRecordDay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SleepRecordDay` (`weekHistoryId`,`id`,`recordId`,`convertedDate`,`startDate`,`endDate`,`sleepScore`,`bodyScore`,`mindScore`,`totalRecordingTime`,`isDeleted`,`source`,`utcTimeOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepRecordDay value) {
        // Placeholder order matches the column list in createQuery, from weekHistoryId first to
        // utcTimeOffset thirteenth. Reordering one without the other stores values in the wrong
        // columns.
        stmt.bindLong(1, value.getWeekHistoryId());
        stmt.bindLong(2, value.getId());
        // recordId is a boxed Long and may be null, which is stored as SQL NULL. The text columns
        // below follow the same rule.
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
        // The scores and the recording time are primitives, so they are bound directly with no
        // null check.
        stmt.bindLong(7, value.getSleepScore());
        stmt.bindLong(8, value.getBodyScore());
        stmt.bindLong(9, value.getMindScore());
        stmt.bindLong(10, value.getTotalRecordingTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSource());
        }
        // utcTimeOffset is bound as a long here and read back with getInt in both readers.
        stmt.bindLong(13, value.getUtcTimeOffset());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<SleepRecordDay> getAll() {
    // Returns every row, including those whose isDeleted flag is true. Neither the SQL nor the
    // loop filters them out.
    final String _sql = "SELECT * FROM SleepRecordDay";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Executes without copying the cursor and without a cancellation signal. The finally block
    // closes the cursor and releases the pooled query even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, so the loop does not depend on the table's
      // column order. A renamed or missing column throws here.
      final int _cursorIndexOfWeekHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekHistoryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUtcTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimeOffset");
      // Pre-sized from the row count. An empty table returns an empty list rather than null.
      final List<SleepRecordDay> _result = new ArrayList<SleepRecordDay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepRecordDay _item;
        final int _tmpWeekHistoryId;
        _tmpWeekHistoryId = _cursor.getInt(_cursorIndexOfWeekHistoryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpRecordId;
        // recordId is checked with isNull first because getLong returns a primitive and cannot
        // report NULL. Without the check, a missing recordId could not be told apart from a
        // numeric one.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        final String _tmpConvertedDate;
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpSleepScore;
        _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        final int _tmpBodyScore;
        _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
        final int _tmpMindScore;
        _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
        final int _tmpTotalRecordingTime;
        _tmpTotalRecordingTime = _cursor.getInt(_cursorIndexOfTotalRecordingTime);
        final boolean _tmpIsDeleted;
        // Any non-zero stored value counts as deleted. For example, 1 or 2 gives true and 0 gives
        // false.
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final int _tmpUtcTimeOffset;
        _tmpUtcTimeOffset = _cursor.getInt(_cursorIndexOfUtcTimeOffset);
        // The object is built with the no-argument constructor and filled through setters, one per
        // column read above.
        _item = new SleepRecordDay();
        _item.setWeekHistoryId(_tmpWeekHistoryId);
        _item.setId(_tmpId);
        _item.setRecordId(_tmpRecordId);
        _item.setConvertedDate(_tmpConvertedDate);
        _item.setStartDate(_tmpStartDate);
        _item.setEndDate(_tmpEndDate);
        _item.setSleepScore(_tmpSleepScore);
        _item.setBodyScore(_tmpBodyScore);
        _item.setMindScore(_tmpMindScore);
        _item.setTotalRecordingTime(_tmpTotalRecordingTime);
        _item.setDeleted(_tmpIsDeleted);
        _item.setSource(_tmpSource);
        _item.setUtcTimeOffset(_tmpUtcTimeOffset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound here. The release in the finally block returns the statement to the shared
    // slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. On an empty table this affects zero rows and still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final SleepRecordDay sleepRecordDay) {
    // Guards against calling this blocking method from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under OR ABORT, a key conflict raises an exception. setTransactionSuccessful is then
      // skipped and endTransaction rolls back, leaving the table unchanged.
      __insertionAdapterOfSleepRecordDay_0.insert(sleepRecordDay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SleepRecordDay getSleepRecordDayById(final long id) {
    // The argument named id is compared against the recordId column, not the id column.
    final String _sql = "SELECT * FROM SleepRecordDay WHERE recordId = ?";
    // Acquires a pooled query with one argument slot, and bindLong fills slot 1 with the id before
    // execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs like the query in getAll: no cursor copy, no cancellation signal, and cleanup in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeekHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "weekHistoryId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfConvertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "convertedDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
      final int _cursorIndexOfMindScore = CursorUtil.getColumnIndexOrThrow(_cursor, "mindScore");
      final int _cursorIndexOfTotalRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecordingTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUtcTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "utcTimeOffset");
      final SleepRecordDay _result;
      // Only the first row the cursor returns is mapped, and any further rows with the same
      // recordId are ignored. No match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpWeekHistoryId;
        _tmpWeekHistoryId = _cursor.getInt(_cursorIndexOfWeekHistoryId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        final String _tmpConvertedDate;
        if (_cursor.isNull(_cursorIndexOfConvertedDate)) {
          _tmpConvertedDate = null;
        } else {
          _tmpConvertedDate = _cursor.getString(_cursorIndexOfConvertedDate);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final int _tmpSleepScore;
        _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        final int _tmpBodyScore;
        _tmpBodyScore = _cursor.getInt(_cursorIndexOfBodyScore);
        final int _tmpMindScore;
        _tmpMindScore = _cursor.getInt(_cursorIndexOfMindScore);
        final int _tmpTotalRecordingTime;
        _tmpTotalRecordingTime = _cursor.getInt(_cursorIndexOfTotalRecordingTime);
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final int _tmpUtcTimeOffset;
        _tmpUtcTimeOffset = _cursor.getInt(_cursorIndexOfUtcTimeOffset);
        // Same column-to-setter mapping as getAll, applied to the single row.
        _result = new SleepRecordDay();
        _result.setWeekHistoryId(_tmpWeekHistoryId);
        _result.setId(_tmpId);
        _result.setRecordId(_tmpRecordId);
        _result.setConvertedDate(_tmpConvertedDate);
        _result.setStartDate(_tmpStartDate);
        _result.setEndDate(_tmpEndDate);
        _result.setSleepScore(_tmpSleepScore);
        _result.setBodyScore(_tmpBodyScore);
        _result.setMindScore(_tmpMindScore);
        _result.setTotalRecordingTime(_tmpTotalRecordingTime);
        _result.setDeleted(_tmpIsDeleted);
        _result.setSource(_tmpSource);
        _result.setUtcTimeOffset(_tmpUtcTimeOffset);
      } else {
        // An absent recordId gives null, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
