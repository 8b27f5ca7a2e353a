/*
 * Supplies AppDbHelper objects built on a DriveDatabase. get() pulls a database from the stored
 * provider on each call and passes it to newInstance, so every call constructs a new helper;
 * create() only wraps the provider.
 */
package com.ixnevex.drive.persistence.db;

import com.ixnevex.drive.persistence.DriveDatabase;

import javax.inject.Provider;

public final class AppDbHelper_Factory implements Provider<AppDbHelper> {
  private final Provider<DriveDatabase> mDriveDatabaseProvider;

  public AppDbHelper_Factory(Provider<DriveDatabase> mDriveDatabaseProvider) {
    this.mDriveDatabaseProvider = mDriveDatabaseProvider;
  }

  @Override
  public AppDbHelper get() {
    return newInstance(mDriveDatabaseProvider.get());
  }

  public static AppDbHelper_Factory create(Provider<DriveDatabase> mDriveDatabaseProvider) {
    return new AppDbHelper_Factory(mDriveDatabaseProvider);
  }

  public static AppDbHelper newInstance(DriveDatabase mDriveDatabase) {
    return new AppDbHelper(mDriveDatabase);
  }
}
