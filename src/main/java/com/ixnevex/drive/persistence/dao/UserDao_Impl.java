/*
 * Implements UserDao on a RoomDatabase. An insertion adapter binds a User to an INSERT OR REPLACE,
 * a shared statement deletes every row, and updateTable wraps the parent class's
 * delete-then-insert in one outer transaction.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.User;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a userUid of 0 into NULL, so an unset id is not written as the key 0; any
        // other value, such as 7, is written as it is.
        return "INSERT OR REPLACE INTO `User` (`userUid`,`firstName`,`lastName`,`emailAddress`,`lastDevice`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Parameters follow the column list order, and each absent text value is bound as NULL.
        stmt.bindLong(1, value.getUserUid());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        if (value.getLastDevice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastDevice());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released after the transaction ends, even on failure, so later calls
    // can reuse it.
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
  public void updateTable(final User user) {
    // super.updateTable calls deleteAll and insert, whose own transactions nest inside this one,
    // so they commit together: if insert throws, the delete is rolled back and the previous user
    // row remains.
    __db.beginTransaction();
    try {
      super.updateTable(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
