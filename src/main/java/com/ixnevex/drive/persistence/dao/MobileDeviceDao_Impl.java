/*
 * Writes and removes MobileDevice rows through Room. The constructor builds two prepared-statement
 * adapters on the shared RoomDatabase: one for inserts and one for deletes. insert and delete each
 * run their adapter inside a single transaction. A row that collides on insert replaces the old
 * one, and deletion matches on loginResponseUid alone.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.MobileDevice;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MobileDeviceDao_Impl implements MobileDeviceDao {
  // Database shared by both adapters; every write here goes through its begin, mark-successful and
  // end transaction calls.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MobileDevice> __insertionAdapterOfMobileDevice;

  private final EntityDeletionOrUpdateAdapter<MobileDevice> __deletionAdapterOfMobileDevice;

  public MobileDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileDevice = new EntityInsertionAdapter<MobileDevice>(__db) {
      @Override
      public String createQuery() {
        // nullif stores NULL instead of a loginResponseUid of 0, so an object still holding the
        // default 0 does not write 0 as its key. OR REPLACE makes an insert that hits an existing
        // key overwrite that row rather than fail.
        return "INSERT OR REPLACE INTO `MobileDevice` (`loginResponseUid`,`deviceId`,`deviceModel`,`deviceOS`,`deviceOSVersion`,`deviceName`,`appVersion`,`launchDateTime`,`deviceToken`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileDevice value) {
        // Placeholders are 1-based and follow the column list in the SQL above, so reordering
        // those columns has to be mirrored in every index below.
        stmt.bindLong(1, value.getLoginResponseUid());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceModel());
        }
        if (value.getDeviceOS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceOS());
        }
        if (value.getDeviceOSVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceOSVersion());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getLaunchDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLaunchDateTime());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceToken());
        }
      }
    };
    this.__deletionAdapterOfMobileDevice = new EntityDeletionOrUpdateAdapter<MobileDevice>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used: the other fields of the passed object are ignored, and a uid with
        // no matching row deletes nothing without error.
        return "DELETE FROM `MobileDevice` WHERE `loginResponseUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileDevice value) {
        stmt.bindLong(1, value.getLoginResponseUid());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final MobileDevice device) {
    // Throws if this blocking call is made while a coroutine-based transaction is open, instead of
    // running outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMobileDevice.handle(device);
      // Without this mark endTransaction rolls back, so an exception thrown by handle leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MobileDevice device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMobileDevice.insert(device);
      // Same pattern as delete: if insert throws, this line is skipped and the transaction is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
