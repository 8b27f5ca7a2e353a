/*
 * Implements SolutionsCategoryDao on Room. get reads at most one row into a SolutionsCategory
 * through setters, and insert writes a whole category with INSERT OR REPLACE. update changes only
 * the selected column through a shared compiled statement. The boolean selected flag is stored as
 * 1 or 0 and read back with any non-zero value meaning true.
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

import com.ixnevex.drive.persistence.tables.SolutionsCategory;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SolutionsCategoryDao_Impl implements SolutionsCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SolutionsCategory> __insertionAdapterOfSolutionsCategory;

  // Shared UPDATE with two placeholders, selected first and categoryId second. update must acquire
  // it and later release it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public SolutionsCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolutionsCategory = new EntityInsertionAdapter<SolutionsCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SolutionsCategory` (`categoryId`,`name`,`selected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolutionsCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolutionsCategory SET selected = ? WHERE categoryId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public SolutionsCategory get(final int categoryId) {
    final String _sql = "SELECT * FROM SolutionsCategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    // Executed without a cursor copy or cancellation signal. The cursor and the pooled query are
    // freed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final SolutionsCategory _result;
      // Only the first row is read. When no category has this id, the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpSelected;
        // A stored 1 becomes true and 0 becomes false. Any other non-zero value also reads as
        // true.
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _result = new SolutionsCategory();
        _result.setCategoryId(_tmpCategoryId);
        _result.setName(_tmpName);
        _result.setSelected(_tmpSelected);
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
  public void insert(final SolutionsCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE, a row that conflicts on a key is removed and this category is written in
      // its place, including its name and selected flag.
      __insertionAdapterOfSolutionsCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int categoryId, final boolean selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Example: update(7, true) binds 1 to slot 1 and 7 to slot 2, giving UPDATE SolutionsCategory
    // SET selected = 1 WHERE categoryId = 7.
    final int _tmpSelected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      // A categoryId with no row changes nothing. The affected-row count is discarded, so the
      // caller gets no signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is available again even if the update throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }
}
