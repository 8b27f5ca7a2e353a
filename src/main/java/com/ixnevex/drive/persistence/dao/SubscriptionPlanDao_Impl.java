/*
 * Stores and reads subscription plan rows, each holding an id and one plan object kept as a
 * string. The insertion adapter binds the id and the converted plan. Reads convert the string back
 * and build each row through the two-argument constructor. The delete statement is compiled once
 * and reused, and every write runs in its own transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixnevex.drive.api.objects.SubscriptionPlan;
import com.ixnevex.drive.persistence.converters.SubscriptionPlanConverter;
import com.ixnevex.drive.persistence.tables.SubscriptionPlans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionPlanDao_Impl extends SubscriptionPlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscriptionPlans> __insertionAdapterOfSubscriptionPlans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionPlanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionPlans = new EntityInsertionAdapter<SubscriptionPlans>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 itself is never stored. If id is the
        // table's integer primary key, SQLite then assigns an id, while a non-zero id such as 7
        // replaces the row already stored under 7.
        return "INSERT OR REPLACE INTO `SubscriptionPlans` (`id`,`subscriptionPlan`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubscriptionPlans entity) {
        statement.bindLong(1, entity.getId());
        // The plan object becomes a string through the converter singleton, and a null string is
        // stored as NULL.
        final String _tmp = SubscriptionPlanConverter.INSTANCE.someObjectListToString(entity.getSubscriptionPlan());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubscriptionPlans";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final SubscriptionPlans subscriptionPlans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionPlans.insert(subscriptionPlans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it, so it is returned
    // even if the delete throws.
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
  public List<SubscriptionPlans> getSubscriptionPlans() {
    final String _sql = "Select * from SubscriptionPlans";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubscriptionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPlan");
      // An empty table gives an empty list. Rows come back in whatever order SQLite yields, since
      // there is no ORDER BY.
      final List<SubscriptionPlans> _result = new ArrayList<SubscriptionPlans>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubscriptionPlans _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SubscriptionPlan _tmpSubscriptionPlan;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionPlan)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionPlan);
        }
        // A NULL column reaches the converter as null, and the converter's result for null becomes
        // the entity's plan.
        _tmpSubscriptionPlan = SubscriptionPlanConverter.INSTANCE.stringToSomeObjectList(_tmp);
        // Entities here are built through the constructor rather than setters, so id and plan are
        // set together.
        _item = new SubscriptionPlans(_tmpId,_tmpSubscriptionPlan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
