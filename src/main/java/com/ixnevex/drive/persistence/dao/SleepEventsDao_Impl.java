/*
 * Implements SleepEventsDao against one RoomDatabase. Inserts go through an adapter that aborts on
 * conflict. The three UPDATE and DELETE statements are compiled on first use and then acquired,
 * bound, run in a transaction and released on each call. Reads acquire a pooled query and copy
 * each cursor row into a new SleepLogEvents, with recordId, timeStamp and message allowed to be
 * null. Every method here is blocking and first checks that it is not inside a suspending
 * transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.SleepLogEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings(value={"unchecked", "deprecation", "removal"})
public final class SleepEventsDao_Impl extends SleepEventsDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both use the same INSERT OR ABORT statement.
  private final EntityInsertionAdapter<SleepLogEvents> __insertionAdapterOfSleepLogEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForRecordId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordsWithoutRecordId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnassignedEntries;

  // Only builds the adapter and statement holders; no SQL is compiled here.
  public SleepEventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepLogEvents = new EntityInsertionAdapter<SleepLogEvents>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a key clash throw and undo this statement, instead of replacing the row
        // as the SavedQuestions insert does. nullif(?, 0) sends an entryNumber of 0 as NULL, so an
        // event that has not been stored is not saved under key 0.
        return "INSERT OR ABORT INTO `SleepLogEvents` (`entryNumber`,`recordId`,`timeStamp`,`message`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SleepLogEvents entity) {
        // Positions follow the column list: 1 entryNumber, 2 recordId, 3 timeStamp, 4 message.
        statement.bindLong(1, entity.getEntryNumber());
        // recordId, timeStamp and message may each be null and are then bound as SQL NULL. A NULL
        // recordId is what the unassigned-event queries select on.
        if (entity.getRecordId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRecordId());
        }
        if (entity.getTimeStamp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTimeStamp());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteForRecordId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SleepLogEvents WHERE recordId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordsWithoutRecordId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE SleepLogEvents SET recordId=? WHERE recordId IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnassignedEntries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SleepLogEvents WHERE recordId IS NULL";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SleepLogEvents e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepLogEvents.insert(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SleepLogEvents> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepLogEvents.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForRecordId(final long recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForRecordId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForRecordId.release(_stmt);
    }
  }

  @Override
  public void updateRecordsWithoutRecordId(final long recordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordsWithoutRecordId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRecordsWithoutRecordId.release(_stmt);
    }
  }

  @Override
  public void deleteUnassignedEntries() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnassignedEntries.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnassignedEntries.release(_stmt);
    }
  }

  @Override
  public List<SleepLogEvents> getLogsByRecordId(final long recordId) {
    final String _sql = "SELECT * FROM SleepLogEvents WHERE recordId =? ORDER BY entryNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "entryNumber");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<SleepLogEvents> _result = new ArrayList<SleepLogEvents>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SleepLogEvents _item;
        _item = new SleepLogEvents();
        final int _tmpEntryNumber;
        _tmpEntryNumber = _cursor.getInt(_cursorIndexOfEntryNumber);
        _item.setEntryNumber(_tmpEntryNumber);
        final Long _tmpRecordId;
        // Read into a Long rather than a long so that a NULL recordId stays null.
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long[] getUnloadedEventsRecordIds() {
    final String _sql = "SELECT DISTINCT recordId FROM SleepLogEvents WHERE recordId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final long _item;
        // Column 0 is read directly because the query selects only recordId.
        _item = _cursor.getLong(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SleepLogEvents> getAllLogsWithoutRecordId() {
    final String _sql = "SELECT * FROM SleepLogEvents WHERE recordId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "entryNumber");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final List<SleepLogEvents> _result = new ArrayList<SleepLogEvents>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SleepLogEvents _item;
        _item = new SleepLogEvents();
        final int _tmpEntryNumber;
        _tmpEntryNumber = _cursor.getInt(_cursorIndexOfEntryNumber);
        _item.setEntryNumber(_tmpEntryNumber);
        final Long _tmpRecordId;
        if (_cursor.isNull(_cursorIndexOfRecordId)) {
          _tmpRecordId = null;
        } else {
          _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        }
        _item.setRecordId(_tmpRecordId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
