/*
 * Stores and reads HypnogramInfo rows through Room on the database passed to the constructor.
 * Inserts use INSERT OR REPLACE with the uid wrapped in nullif, and deletes match on
 * hypnogramInfoUid only. Each write method runs in its own transaction that is marked successful
 * before it ends, so a failure rolls it back. getAll reads every row without a transaction and
 * rebuilds each object through its seven-argument constructor.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.HypnogramInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HypnogramInfoDao_Impl implements HypnogramInfoDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll; its compiled statement binds the seven fields in the same
  // order as the column list in the query.
  private final EntityInsertionAdapter<HypnogramInfo> __insertionAdapterOfHypnogramInfo;

  // Deletes by primary key only, so the other field values of the object passed in play no part.
  private final EntityDeletionOrUpdateAdapter<HypnogramInfo> __deletionAdapterOfHypnogramInfo;

  public HypnogramInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHypnogramInfo = new EntityInsertionAdapter<HypnogramInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound uid of 0 into NULL. An object still holding 0 therefore never
        // matches an existing row keyed 0, and the database can choose its key. Any other uid
        // replaces the row with that key.
        return "INSERT OR REPLACE INTO `HypnogramInfo` (`hypnogramInfoUid`,`sleepRangeStart`,`sleepRangeEnd`,`zoomRangeStart`,`zoomRangeEnd`,`sleepScore`,`highlightPrinciple`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HypnogramInfo value) {
        stmt.bindLong(1, value.getHypnogramInfoUid());
        stmt.bindLong(2, value.getSleepRangeStart());
        stmt.bindLong(3, value.getSleepRangeEnd());
        stmt.bindLong(4, value.getZoomRangeStart());
        stmt.bindLong(5, value.getZoomRangeEnd());
        stmt.bindLong(6, value.getSleepScore());
        // highlightPrinciple is the only nullable column here; every other field is bound as a
        // number.
        if (value.getHighlightPrinciple() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHighlightPrinciple());
        }
      }
    };
    this.__deletionAdapterOfHypnogramInfo = new EntityDeletionOrUpdateAdapter<HypnogramInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HypnogramInfo` WHERE `hypnogramInfoUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HypnogramInfo value) {
        // Only the uid is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getHypnogramInfoUid());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // All the given objects go into one transaction, so if any insert throws, none of them is kept.
  // An empty argument array commits an empty transaction.
  @Override
  public void insertAll(final HypnogramInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHypnogramInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HypnogramInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object; if no row has that uid, nothing is removed and
      // no error is raised.
      __deletionAdapterOfHypnogramInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same statement as insertAll but for one object; a uid of 0 gets a database-chosen key through
  // nullif.
  @Override
  public void insert(final HypnogramInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHypnogramInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the writes, this read runs without beginTransaction.
  @Override
  public List<HypnogramInfo> getAll() {
    final String _sql = "SELECT * FROM HypnogramInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      final int _cursorIndexOfHypnogramInfoUid = CursorUtil.getColumnIndexOrThrow(_cursor, "hypnogramInfoUid");
      final int _cursorIndexOfSleepRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRangeStart");
      final int _cursorIndexOfSleepRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepRangeEnd");
      final int _cursorIndexOfZoomRangeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomRangeStart");
      final int _cursorIndexOfZoomRangeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "zoomRangeEnd");
      final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
      final int _cursorIndexOfHighlightPrinciple = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightPrinciple");
      // Pre-sized from the row count; an empty table gives an empty list.
      final List<HypnogramInfo> _result = new ArrayList<HypnogramInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HypnogramInfo _item;
        final int _tmpHypnogramInfoUid;
        _tmpHypnogramInfoUid = _cursor.getInt(_cursorIndexOfHypnogramInfoUid);
        final int _tmpSleepRangeStart;
        _tmpSleepRangeStart = _cursor.getInt(_cursorIndexOfSleepRangeStart);
        final int _tmpSleepRangeEnd;
        _tmpSleepRangeEnd = _cursor.getInt(_cursorIndexOfSleepRangeEnd);
        final int _tmpZoomRangeStart;
        _tmpZoomRangeStart = _cursor.getInt(_cursorIndexOfZoomRangeStart);
        final int _tmpZoomRangeEnd;
        _tmpZoomRangeEnd = _cursor.getInt(_cursorIndexOfZoomRangeEnd);
        final int _tmpSleepScore;
        _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
        final String _tmpHighlightPrinciple;
        if (_cursor.isNull(_cursorIndexOfHighlightPrinciple)) {
          _tmpHighlightPrinciple = null;
        } else {
          _tmpHighlightPrinciple = _cursor.getString(_cursorIndexOfHighlightPrinciple);
        }
        // The argument order must match the constructor's parameter order, because all six int
        // values have the same type and a swap would still compile.
        _item = new HypnogramInfo(_tmpHypnogramInfoUid,_tmpSleepRangeStart,_tmpSleepRangeEnd,_tmpZoomRangeStart,_tmpZoomRangeEnd,_tmpSleepScore,_tmpHighlightPrinciple);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
