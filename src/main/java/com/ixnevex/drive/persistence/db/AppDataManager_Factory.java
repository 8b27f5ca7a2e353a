/*
 * Supplies AppDataManager objects: each get() asks the stored DbHelper provider for a helper and
 * hands it to newInstance, which calls the constructor, so every get() returns a new object.
 */
package com.ixnevex.drive.persistence.db;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Provider<AppDataManager> {
  private final Provider<DbHelper> mDbHelperProvider;

  public AppDataManager_Factory(Provider<DbHelper> mDbHelperProvider) {
    this.mDbHelperProvider = mDbHelperProvider;
  }

  @Override
  public AppDataManager get() {
    return newInstance(mDbHelperProvider.get());
  }

  public static AppDataManager_Factory create(Provider<DbHelper> mDbHelperProvider) {
    return new AppDataManager_Factory(mDbHelperProvider);
  }

  public static AppDataManager newInstance(DbHelper mDbHelper) {
    return new AppDataManager(mDbHelper);
  }
}
