/*
 * Reads and writes GoodNightMessage rows through Room. One insertion adapter is built in the
 * constructor and reused by insertAll. Each of the two readers acquires a pooled statement, runs
 * it, copies every column of each row into a new GoodNightMessage, and then closes the cursor and
 * releases the statement in a finally block. Writes run inside a transaction, so a batch is stored
 * whole or not at all.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoodNightMessagesDao_Impl implements GoodNightMessagesDao {
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call. createQuery supplies the SQL, and bind fills
  // it from one entity at a time.
  private final EntityInsertionAdapter<GoodNightMessage> __insertionAdapterOfGoodNightMessage;

  public GoodNightMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodNightMessage = new EntityInsertionAdapter<GoodNightMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE settles a uniqueness conflict by deleting the existing row and writing this
        // one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `GoodNightMessage` (`messageID`,`messageType`,`subject`,`body`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodNightMessage value) {
        // Placeholder positions follow the column list above: 1 messageID, 2 messageType, 3
        // subject, 4 body. messageID is bound directly, and each string is bound as SQL NULL when
        // it is missing, so all four positions are always set.
        stmt.bindLong(1, value.getMessageID());
        if (value.getMessageType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageType());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public GoodNightMessage getGoodNightMessage(final int messageId) {
    final String _sql = "SELECT * FROM GoodNightMessage WHERE messageID = ?";
    // Pooled query with room for one argument. It must go back to the pool, which the finally
    // block does even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // Fails fast if called inside a suspending Room transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by column name once, so the column order of SELECT * does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final GoodNightMessage _result;
      // No matching row returns null instead of throwing; for example, asking for an id that was
      // never stored gives null. If several rows match, only the first is read.
      if(_cursor.moveToFirst()) {
        final int _tmpMessageID;
        _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result = new GoodNightMessage();
        _result.setMessageID(_tmpMessageID);
        _result.setMessageType(_tmpMessageType);
        _result.setSubject(_tmpSubject);
        _result.setBody(_tmpBody);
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
  public List<GoodNightMessage> getAllMessages() {
    // Every row is returned in ascending messageID order. An empty table gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM GoodNightMessage ORDER BY messageID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageID = CursorUtil.getColumnIndexOrThrow(_cursor, "messageID");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final List<GoodNightMessage> _result = new ArrayList<GoodNightMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodNightMessage _item;
        final int _tmpMessageID;
        _tmpMessageID = _cursor.getInt(_cursorIndexOfMessageID);
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item = new GoodNightMessage();
        _item.setMessageID(_tmpMessageID);
        _item.setMessageType(_tmpMessageType);
        _item.setSubject(_tmpSubject);
        _item.setBody(_tmpBody);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<? extends GoodNightMessage> messages) {
    // The whole list goes in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodNightMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
