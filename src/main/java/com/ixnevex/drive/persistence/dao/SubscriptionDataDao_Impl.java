/*
 * Implements the SubscriptionData access methods against the shared database. Inserts go through
 * an adapter that binds the uploaded flag as 1 or 0, followed by two token strings. The update
 * statement is compiled once, rebound on each call and released afterwards. The read maps the
 * first row into a new entity, or returns null. Each write runs in its own transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixnevex.drive.persistence.tables.SubscriptionData;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionDataDao_Impl extends SubscriptionDataDao {
  private final RoomDatabase __db;

  /**
   * Binds uploaded, appStorePlanToken and appStoreUserToken to placeholders 1 to 3, in that order.
   */
  private final EntityInsertionAdapter<SubscriptionData> __insertionAdapterOfSubscriptionData;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public SubscriptionDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionData = new EntityInsertionAdapter<SubscriptionData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SubscriptionData` (`uploaded`,`appStorePlanToken`,`appStoreUserToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionData entity) {
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.isUploaded() ? 1 : 0;
        statement.bindLong(1, _tmp);
        if (entity.getAppStorePlanToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppStorePlanToken());
        }
        if (entity.getAppStoreUserToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppStoreUserToken());
        }
      }
    };
    // Placeholder 1 is the new flag and placeholder 2 is the token to match. Both are bound on
    // each call before execution.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE SubscriptionData SET uploaded = ? WHERE appStoreUserToken == ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final SubscriptionData subscriptionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionData.insert(subscriptionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final boolean uploaded, final String appStoreUserToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. With uploaded true and the token "abc", the
    // statement runs as SET uploaded = 1 WHERE appStoreUserToken == 'abc'.
    final int _tmp = uploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null token is bound as SQL NULL. In SQL a comparison with NULL is never true, so no row is
    // updated.
    if (appStoreUserToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appStoreUserToken);
    }
    __db.beginTransaction();
    try {
      // Rows that do not match are left unchanged, and the affected-row count is not returned to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether it succeeded or failed.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public SubscriptionData getSubscriptionData() {
    final String _sql = "Select * from SubscriptionData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
      final int _cursorIndexOfAppStorePlanToken = CursorUtil.getColumnIndexOrThrow(_cursor, "appStorePlanToken");
      final int _cursorIndexOfAppStoreUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreUserToken");
      final SubscriptionData _result;
      // Only the first row is mapped, and an empty table returns null.
      if(_cursor.moveToFirst()) {
        _result = new SubscriptionData();
        final boolean _tmpUploaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
        // Any non-zero stored integer reads back as true, so 1 round-trips to true and 0 to false.
        _tmpUploaded = _tmp != 0;
        _result.setUploaded(_tmpUploaded);
        final String _tmpAppStorePlanToken;
        if (_cursor.isNull(_cursorIndexOfAppStorePlanToken)) {
          _tmpAppStorePlanToken = null;
        } else {
          _tmpAppStorePlanToken = _cursor.getString(_cursorIndexOfAppStorePlanToken);
        }
        _result.setAppStorePlanToken(_tmpAppStorePlanToken);
        final String _tmpAppStoreUserToken;
        if (_cursor.isNull(_cursorIndexOfAppStoreUserToken)) {
          _tmpAppStoreUserToken = null;
        } else {
          _tmpAppStoreUserToken = _cursor.getString(_cursorIndexOfAppStoreUserToken);
        }
        _result.setAppStoreUserToken(_tmpAppStoreUserToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
