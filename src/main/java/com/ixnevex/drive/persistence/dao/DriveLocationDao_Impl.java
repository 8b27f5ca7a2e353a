/*
 * Backs DriveLocationDao with no query code at all; the constructor only stores the database, and
 * getRequiredConverters returns an empty list.
 */
package com.ixnevex.drive.persistence.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriveLocationDao_Impl implements DriveLocationDao {
  private final RoomDatabase __db;

  public DriveLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
