/*
 * Stores Plan rows through Room. One adapter binds each Plan's six fields into an INSERT OR
 * REPLACE and serves both the single and the list insert, and a shared DELETE statement clears the
 * table. Every write runs in its own transaction on the given database and is rolled back if it
 * throws.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.ixnevex.drive.persistence.tables.Plan;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanDao_Impl implements PlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Plan> __insertionAdapterOfPlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new EntityInsertionAdapter<Plan>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so every column, appStorePlanToken included, is written exactly
        // as given. A Plan that clashes with a stored key or unique value replaces that row.
        return "INSERT OR REPLACE INTO `Plan` (`appStorePlanToken`,`interval`,`intervalCount`,`name`,`description`,`price`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plan value) {
        if (value.getAppStorePlanToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppStorePlanToken());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterval());
        }
        stmt.bindLong(3, value.getIntervalCount());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindDouble(6, value.getPrice());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Plan`";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Plan plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlan.insert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Plan> plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every Plan is stored or, if one
      // insert throws, none of them are.
      __insertionAdapterOfPlan.insert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released after endTransaction even when the delete throws, so the
    // next call can reuse it.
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
