/*
 * Stores subscription records in the Subscription table and reads them back, either once or as a
 * stream that refreshes itself. Writes go through an insertion adapter that binds each entity
 * field to one of nine placeholders, with the plan object turned into a string by a plan type
 * converter. Reads map each cursor column back onto a new entity through its setters. Every write
 * runs in its own transaction on the shared database, and the delete statement is compiled once
 * and reused across calls.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixnevex.drive.persistence.converters.SubscriptionPlanTypeConverter;
import com.ixnevex.drive.persistence.tables.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionDao_Impl implements SubscriptionDao {
  /**
   * Shared database handle that every adapter, statement and query below runs against, and through
   * which each transaction is begun and ended.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert and insertAll. Under OR
   * REPLACE, a row that clashes with an existing one on a unique or primary key replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  /**
   * Reusable DELETE statement. Each acquire must be paired with a release so that later calls can
   * reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubscriptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind, from appStoreName as 1
        // to plan as 9. Reordering one list without the other writes values into the wrong
        // columns.
        return "INSERT OR REPLACE INTO `Subscription` (`appStoreName`,`appStoreTransactionToken`,`appStoreReceipt`,`startDate`,`endDate`,`price`,`reasonOfTermination`,`status`,`plan`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Subscription entity) {
        // Each nullable string field is bound as SQL NULL when absent, because bindString rejects
        // a null value.
        if (entity.getAppStoreName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppStoreName());
        }
        if (entity.getAppStoreTransactionToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppStoreTransactionToken());
        }
        if (entity.getAppStoreReceipt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppStoreReceipt());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndDate());
        }
        // Price has no null branch. It is bound with bindDouble here and read back with getFloat
        // in both read paths.
        statement.bindDouble(6, entity.getPrice());
        if (entity.getReasonOfTermination() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReasonOfTermination());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        // The plan object becomes a string through the converter singleton, and a null result
        // stores NULL in column 9.
        final String _tmp = SubscriptionPlanTypeConverter.INSTANCE.someObjectListToString(entity.getPlan());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
      }
    };
    // There is no WHERE clause, so executing this empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Subscription";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are declared as required for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(@NonNull final Subscription subscription) {
    // Refuses to run while the current thread is inside a suspending transaction, where this
    // blocking call must not be made.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached. An exception
    // from insert therefore rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscription.insert(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(@NonNull final List<? extends Subscription> Subscriptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list items go in one transaction, so a failure on any item also rolls back the items
      // before it. An empty list inserts nothing and commits.
      __insertionAdapterOfSubscription.insert(Subscriptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is returned even when execution throws.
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
  public Subscription getSubscription() {
    // Reads the whole table but keeps only the row the cursor lands on first. With no ORDER BY,
    // which row that is when several exist is left to SQLite.
    final String _sql = "SELECT * FROM Subscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here rather than producing wrong data.
      final int _cursorIndexOfAppStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreName");
      final int _cursorIndexOfAppStoreTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreTransactionToken");
      final int _cursorIndexOfAppStoreReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreReceipt");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfReasonOfTermination = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonOfTermination");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
      final Subscription _result;
      // An empty table yields null rather than an entity with empty fields.
      if(_cursor.moveToFirst()) {
        _result = new Subscription();
        final String _tmpAppStoreName;
        if (_cursor.isNull(_cursorIndexOfAppStoreName)) {
          _tmpAppStoreName = null;
        } else {
          _tmpAppStoreName = _cursor.getString(_cursorIndexOfAppStoreName);
        }
        _result.setAppStoreName(_tmpAppStoreName);
        final String _tmpAppStoreTransactionToken;
        if (_cursor.isNull(_cursorIndexOfAppStoreTransactionToken)) {
          _tmpAppStoreTransactionToken = null;
        } else {
          _tmpAppStoreTransactionToken = _cursor.getString(_cursorIndexOfAppStoreTransactionToken);
        }
        _result.setAppStoreTransactionToken(_tmpAppStoreTransactionToken);
        final String _tmpAppStoreReceipt;
        if (_cursor.isNull(_cursorIndexOfAppStoreReceipt)) {
          _tmpAppStoreReceipt = null;
        } else {
          _tmpAppStoreReceipt = _cursor.getString(_cursorIndexOfAppStoreReceipt);
        }
        _result.setAppStoreReceipt(_tmpAppStoreReceipt);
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
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpReasonOfTermination;
        if (_cursor.isNull(_cursorIndexOfReasonOfTermination)) {
          _tmpReasonOfTermination = null;
        } else {
          _tmpReasonOfTermination = _cursor.getString(_cursorIndexOfReasonOfTermination);
        }
        _result.setReasonOfTermination(_tmpReasonOfTermination);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpPlan;
        if (_cursor.isNull(_cursorIndexOfPlan)) {
          _tmpPlan = null;
        } else {
          _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
        }
        // The stored plan string, or null, goes back through the plan converter to rebuild the
        // plan object.
        _result.setPlan(SubscriptionPlanTypeConverter.stringToSomeObjectList(_tmpPlan));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  @Override
  public Flow<List<Subscription>> getSubscriptionsAsFlow() {
    // The query object is acquired once per flow and shared by every re-run of the callable below.
    final String _sql = "SELECT * FROM Subscription";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the callable when collected and again whenever the Subscription table is
    // reported changed, emitting a fresh list each time. The false argument means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Subscription"}, new Callable<List<Subscription>>() {
      @Override
      protected void finalize() {
        // The shared query object is released only when the callable is garbage collected, because
        // any later re-run still needs it.
        _statement.release();
      }

      @Override
      @NonNull
      public List<Subscription> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreName");
          final int _cursorIndexOfAppStoreTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreTransactionToken");
          final int _cursorIndexOfAppStoreReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "appStoreReceipt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfReasonOfTermination = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonOfTermination");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
          // The list is sized from the row count, and an empty table emits an empty list, not
          // null.
          final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscription _item;
            _item = new Subscription();
            final String _tmpAppStoreName;
            if (_cursor.isNull(_cursorIndexOfAppStoreName)) {
              _tmpAppStoreName = null;
            } else {
              _tmpAppStoreName = _cursor.getString(_cursorIndexOfAppStoreName);
            }
            _item.setAppStoreName(_tmpAppStoreName);
            final String _tmpAppStoreTransactionToken;
            if (_cursor.isNull(_cursorIndexOfAppStoreTransactionToken)) {
              _tmpAppStoreTransactionToken = null;
            } else {
              _tmpAppStoreTransactionToken = _cursor.getString(_cursorIndexOfAppStoreTransactionToken);
            }
            _item.setAppStoreTransactionToken(_tmpAppStoreTransactionToken);
            final String _tmpAppStoreReceipt;
            if (_cursor.isNull(_cursorIndexOfAppStoreReceipt)) {
              _tmpAppStoreReceipt = null;
            } else {
              _tmpAppStoreReceipt = _cursor.getString(_cursorIndexOfAppStoreReceipt);
            }
            _item.setAppStoreReceipt(_tmpAppStoreReceipt);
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
            final float _tmpPrice;
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpReasonOfTermination;
            if (_cursor.isNull(_cursorIndexOfReasonOfTermination)) {
              _tmpReasonOfTermination = null;
            } else {
              _tmpReasonOfTermination = _cursor.getString(_cursorIndexOfReasonOfTermination);
            }
            _item.setReasonOfTermination(_tmpReasonOfTermination);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
            }
            _item.setPlan(SubscriptionPlanTypeConverter.stringToSomeObjectList(_tmpPlan));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays alive for the next emission.
          _cursor.close();
        }
      }
    });
  }
}
