/*
 * Runs the RSTRecord table operations declared by RSTRecordDao against a Room database. The
 * constructor prepares one insertion adapter and two shared delete statements that are reused
 * across calls, each borrowed with acquire and handed back with release. Reads map each cursor row
 * to an RSTRecord. Every write runs in its own transaction, which commits only when the statement
 * finishes without throwing.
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

import com.ixnevex.drive.persistence.tables.RSTRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RSTRecordDao_Impl implements RSTRecordDao {
  private final RoomDatabase __db;

  // Binds the four RSTRecord columns into an INSERT OR REPLACE, so a record that conflicts with an
  // existing row on a unique or primary key replaces that row rather than failing.
  private final EntityInsertionAdapter<RSTRecord> __insertionAdapterOfRSTRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RSTRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRSTRecord = new EntityInsertionAdapter<RSTRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RSTRecord` (`recordId`,`fileName`,`filePath`,`record_PLPacketCRC`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RSTRecord value) {
        stmt.bindLong(1, value.getRecordId());
        // Nullable fields are bound as SQL NULL. The CRC is a boxed Long, so a null CRC stays NULL
        // instead of becoming 0.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getPLPacketCRC() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPLPacketCRC());
        }
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RSTRecord WHERE recordId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RSTRecord";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<RSTRecord> getAllRecord() {
    final String _sql = "SELECT * FROM RSTRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The finally
    // block closes the cursor and returns the pooled query even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfRecord_PLPacketCRC = CursorUtil.getColumnIndexOrThrow(_cursor, "record_PLPacketCRC");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<RSTRecord> _result = new ArrayList<RSTRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RSTRecord _item;
        final long _tmpRecordId;
        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Long _tmpRecord_PLPacketCRC;
        if (_cursor.isNull(_cursorIndexOfRecord_PLPacketCRC)) {
          _tmpRecord_PLPacketCRC = null;
        } else {
          _tmpRecord_PLPacketCRC = _cursor.getLong(_cursorIndexOfRecord_PLPacketCRC);
        }
        // The constructor receives 0L for the CRC, and the next line overwrites it with the column
        // value. A NULL column therefore comes back as null, not 0.
        _item = new RSTRecord(_tmpRecordId, _tmpFileName, _tmpFilePath, 0L);
        _item.setPLPacketCRC(_tmpRecord_PLPacketCRC);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final RSTRecord record) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRSTRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRecordId(final long recordId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The release in the finally block returns it even when
    // the delete fails, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recordId);
    __db.beginTransaction();
    try {
      // A recordId with no matching row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByRecordId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
}
