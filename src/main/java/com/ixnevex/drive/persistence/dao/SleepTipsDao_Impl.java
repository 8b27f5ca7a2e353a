/*
 * Implements SleepTipsDao on Room. getAllSleepTips maps each SleepTips row through the
 * three-argument constructor. insertAll writes a whole list through one INSERT OR REPLACE adapter
 * inside a single transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.SleepTips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepTipsDao_Impl implements SleepTipsDao {
  private final RoomDatabase __db;

  // Built once. For a list, it runs the same compiled statement once per element.
  private final EntityInsertionAdapter<SleepTips> __insertionAdapterOfSleepTips;

  public SleepTipsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepTips = new EntityInsertionAdapter<SleepTips>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SleepTips` (`tipId`,`body`,`image`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepTips value) {
        stmt.bindLong(1, value.getTipId());
        // Body and image may be null and are stored as SQL NULL. tipId is a primitive and is
        // always bound as a number.
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<SleepTips> getAllSleepTips() {
    final String _sql = "SELECT * FROM SleepTips";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run this blocking call inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled query released in finally, whether mapping succeeds or
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // An empty table gives an empty list, not null.
      final List<SleepTips> _result = new ArrayList<SleepTips>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepTips _item;
        final int _tmpTipId;
        _tmpTipId = _cursor.getInt(_cursorIndexOfTipId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // Values are passed by position as tipId, body, image. Both strings have the same type, so
        // swapping them would not be caught by the compiler.
        _item = new SleepTips(_tmpTipId, _tmpBody, _tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends SleepTips> tips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a failure partway rolls back the rows already
      // written. An empty list commits nothing.
      __insertionAdapterOfSleepTips.insert(tips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
