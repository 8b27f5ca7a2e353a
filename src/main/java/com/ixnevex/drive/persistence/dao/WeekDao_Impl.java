/*
 * Implements WeekDao on a RoomDatabase through one insertion adapter that binds a Week to an
 * INSERT OR REPLACE statement, run in its own transaction on each call.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.Week;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeekDao_Impl implements WeekDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Week> __insertionAdapterOfWeek;

  public WeekDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeek = new EntityInsertionAdapter<Week>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary key before inserting,
        // so saving a week again overwrites it.
        return "INSERT OR REPLACE INTO `Week` (`monthId`,`weekOfTheYear`,`startDate`,`endDate`,`avgSleepScore`,`avgBodyScore`,`avgMindScore`,`avgTrt`,`monthIndex`,`weekIdIndex`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Week value) {
        // Parameters are bound in the column list order. Only the two date strings can be NULL,
        // and every other value is bound as a number.
        stmt.bindLong(1, value.getMonthId());
        stmt.bindLong(2, value.getWeekOfTheYear());
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndDate());
        }
        stmt.bindLong(5, value.getAvgSleepScore());
        stmt.bindLong(6, value.getAvgBodyScore());
        stmt.bindLong(7, value.getAvgMindScore());
        stmt.bindLong(8, value.getAvgTrt());
        stmt.bindLong(9, value.getMonthIndex());
        stmt.bindLong(10, value.getWeekIdIndex());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Week week) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeek.insert(week);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
