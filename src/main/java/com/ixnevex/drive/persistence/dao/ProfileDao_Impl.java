/*
 * Persists and reads the user profile held in the Profile table, flattening an optional
 * DriveLocation into four columns. Insert replaces a row on key conflict. Update rewrites every
 * column of the rows whose userId matches. getProfile rebuilds one Profile from the first row
 * returned. Both adapters bind the same nineteen values in the same order, so the column lists in
 * their SQL and the bind indexes must change together, and each write runs in its own transaction.
 */
package com.ixnevex.drive.persistence.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnevex.drive.persistence.tables.DriveLocation;
import com.ixnevex.drive.persistence.tables.Profile;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE across all nineteen columns, including the four flattened
  // DriveLocation columns.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Updates every column, profileUid included, on the rows whose userId equals the profile's
  // userId.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Profile` (`profileUid`,`userId`,`dateOfBirth`,`gender`,`height`,`weight`,`isLocationPermission`,`isPushNotifications`,`isUseMetricUnits`,`isTac1`,`isTac2`,`isTac3`,`timeToGoToSleep`,`timeToWakeUp`,`goalId`,`locationUid`,`latitude`,`longitude`,`timeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.getProfileUid());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWeight());
        }
        final int _tmp;
        _tmp = value.isLocationPermission() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPushNotifications() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUseMetricUnits() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTac1() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTac2() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTac3() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        stmt.bindLong(13, value.getTimeToGoToSleep());
        stmt.bindLong(14, value.getTimeToWakeUp());
        stmt.bindLong(15, value.getGoalId());
        // A null DriveLocation binds NULL to all four location columns, which getProfile reads
        // back as a null location.
        final DriveLocation _tmpDriveLocation = value.getDriveLocation();
        if (_tmpDriveLocation != null) {
          stmt.bindLong(16, _tmpDriveLocation.getLocationUid());
          if (_tmpDriveLocation.getLatitude() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpDriveLocation.getLatitude());
          }
          if (_tmpDriveLocation.getLongitude() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpDriveLocation.getLongitude());
          }
          stmt.bindLong(19, _tmpDriveLocation.getTimeZone());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on userId, not profileUid; a null userId binds NULL, and since
        // NULL = NULL is not true in SQL, no row is updated in that case.
        return "UPDATE OR ABORT `Profile` SET `profileUid` = ?,`userId` = ?,`dateOfBirth` = ?,`gender` = ?,`height` = ?,`weight` = ?,`isLocationPermission` = ?,`isPushNotifications` = ?,`isUseMetricUnits` = ?,`isTac1` = ?,`isTac2` = ?,`isTac3` = ?,`timeToGoToSleep` = ?,`timeToWakeUp` = ?,`goalId` = ?,`locationUid` = ?,`latitude` = ?,`longitude` = ?,`timeZone` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.getProfileUid());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateOfBirth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getHeight());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getWeight());
        }
        final int _tmp;
        _tmp = value.isLocationPermission() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPushNotifications() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUseMetricUnits() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTac1() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTac2() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isTac3() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        stmt.bindLong(13, value.getTimeToGoToSleep());
        stmt.bindLong(14, value.getTimeToWakeUp());
        stmt.bindLong(15, value.getGoalId());
        final DriveLocation _tmpDriveLocation = value.getDriveLocation();
        if (_tmpDriveLocation != null) {
          stmt.bindLong(16, _tmpDriveLocation.getLocationUid());
          if (_tmpDriveLocation.getLatitude() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpDriveLocation.getLatitude());
          }
          if (_tmpDriveLocation.getLongitude() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpDriveLocation.getLongitude());
          }
          stmt.bindLong(19, _tmpDriveLocation.getTimeZone());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Index 20 is the WHERE argument, bound from the same userId as index 2.
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
      }
    };
  }

  // No converter classes are needed; every Profile column maps to a plain string, number or flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Profile getProfile() {
    final String _sql = "SELECT * FROM Profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nineteen columns are looked up by name; a missing one throws before any row is read.
      final int _cursorIndexOfProfileUid = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsLocationPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationPermission");
      final int _cursorIndexOfIsPushNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushNotifications");
      final int _cursorIndexOfIsUseMetricUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseMetricUnits");
      final int _cursorIndexOfIsTac1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTac1");
      final int _cursorIndexOfIsTac2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTac2");
      final int _cursorIndexOfIsTac3 = CursorUtil.getColumnIndexOrThrow(_cursor, "isTac3");
      final int _cursorIndexOfTimeToGoToSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToGoToSleep");
      final int _cursorIndexOfTimeToWakeUp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToWakeUp");
      final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
      final int _cursorIndexOfLocationUid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationUid");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final Profile _result;
      if(_cursor.moveToFirst()) {
        final int _tmpProfileUid;
        _tmpProfileUid = _cursor.getInt(_cursorIndexOfProfileUid);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        // Height and weight are boxed Doubles, so NULL stays null instead of becoming 0.0.
        final Double _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        }
        final Double _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        }
        final boolean _tmpIsLocationPermission;
        _tmpIsLocationPermission = _cursor.getInt(_cursorIndexOfIsLocationPermission) != 0;
        final boolean _tmpIsPushNotifications;
        _tmpIsPushNotifications = _cursor.getInt(_cursorIndexOfIsPushNotifications) != 0;
        final boolean _tmpIsUseMetricUnits;
        _tmpIsUseMetricUnits = _cursor.getInt(_cursorIndexOfIsUseMetricUnits) != 0;
        final boolean _tmpIsTac1;
        _tmpIsTac1 = _cursor.getInt(_cursorIndexOfIsTac1) != 0;
        final boolean _tmpIsTac2;
        _tmpIsTac2 = _cursor.getInt(_cursorIndexOfIsTac2) != 0;
        final boolean _tmpIsTac3;
        _tmpIsTac3 = _cursor.getInt(_cursorIndexOfIsTac3) != 0;
        // Read as long; the adapters bind these times with bindLong, so the values round-trip
        // unchanged.
        final long _tmpTimeToGoToSleep;
        _tmpTimeToGoToSleep = _cursor.getLong(_cursorIndexOfTimeToGoToSleep);
        final long _tmpTimeToWakeUp;
        _tmpTimeToWakeUp = _cursor.getLong(_cursorIndexOfTimeToWakeUp);
        final int _tmpGoalId;
        _tmpGoalId = _cursor.getInt(_cursorIndexOfGoalId);
        final DriveLocation _tmpDriveLocation;
        // The location is rebuilt when at least one of its four columns is non-NULL and is null
        // only when all four are NULL; a row with only latitude set still yields a DriveLocation,
        // with locationUid and timeZone read without a null check.
        if (!(_cursor.isNull(_cursorIndexOfLocationUid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimeZone))) {
          _tmpDriveLocation = new DriveLocation();
          final int _tmpLocationUid;
          _tmpLocationUid = _cursor.getInt(_cursorIndexOfLocationUid);
          _tmpDriveLocation.setLocationUid(_tmpLocationUid);
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          _tmpDriveLocation.setLatitude(_tmpLatitude);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          _tmpDriveLocation.setLongitude(_tmpLongitude);
          final int _tmpTimeZone;
          _tmpTimeZone = _cursor.getInt(_cursorIndexOfTimeZone);
          _tmpDriveLocation.setTimeZone(_tmpTimeZone);
        } else {
          _tmpDriveLocation = null;
        }
        // The constructor's argument order differs from the column order: the location comes
        // third, right after userId.
        _result = new Profile(_tmpProfileUid, _tmpUserId, _tmpDriveLocation, _tmpDateOfBirth, _tmpGender, _tmpHeight, _tmpWeight, _tmpIsLocationPermission, _tmpIsPushNotifications, _tmpIsUseMetricUnits, _tmpIsTac1, _tmpIsTac2, _tmpIsTac3, _tmpTimeToGoToSleep, _tmpTimeToWakeUp, _tmpGoalId);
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
  public void insert(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Profile profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
