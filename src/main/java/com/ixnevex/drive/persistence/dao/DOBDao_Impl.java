/*
 * Implements DOBDao on a RoomDatabase for the three columns of the DOB table: an integer id and
 * the two text fields comparisonType and valueInYears. Insert and deleteAll each run in their own
 * transaction. updateTable wraps the base method in an outer transaction, so its deleteAll and
 * insert nest inside it and commit or roll back together. getDOB reads every row into a new DOB
 * and keeps NULL text columns as null.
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

import com.ixnevex.drive.persistence.tables.DOB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DOBDao_Impl extends DOBDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DOB> __insertionAdapterOfDOB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DOBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDOB = new EntityInsertionAdapter<DOB>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row with an existing id overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `DOB` (`id`,`comparisonType`,`valueInYears`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DOB value) {
        stmt.bindLong(1, value.getId());
        if (value.getComparisonType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getComparisonType());
        }
        // valueInYears is bound as a string, with null bound as SQL NULL. No number conversion
        // happens on the way in or out.
        if (value.getValueInYears() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValueInYears());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DOB";
        return _query;
      }
    };
  }

  /**
   * An empty list means no column of DOB needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DOB answers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDOB.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, even when
    // the delete throws.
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
  public List<DOB> getDOB() {
    final String _sql = "SELECT * FROM DOB";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComparisonType = CursorUtil.getColumnIndexOrThrow(_cursor, "comparisonType");
      final int _cursorIndexOfValueInYears = CursorUtil.getColumnIndexOrThrow(_cursor, "valueInYears");
      // The list is sized from the row count. An empty table gives an empty list, not null.
      final List<DOB> _result = new ArrayList<DOB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DOB _item;
        _item = new DOB();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpComparisonType;
        if (_cursor.isNull(_cursorIndexOfComparisonType)) {
          _tmpComparisonType = null;
        } else {
          _tmpComparisonType = _cursor.getString(_cursorIndexOfComparisonType);
        }
        _item.setComparisonType(_tmpComparisonType);
        final String _tmpValueInYears;
        if (_cursor.isNull(_cursorIndexOfValueInYears)) {
          _tmpValueInYears = null;
        } else {
          _tmpValueInYears = _cursor.getString(_cursorIndexOfValueInYears);
        }
        _item.setValueInYears(_tmpValueInYears);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateTable(final DOB answers) {
    // If deleteAll or insert throws, setTransactionSuccessful is skipped and the delete is rolled
    // back, so the previous rows stay in place.
    __db.beginTransaction();
    try {
      super.updateTable(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
