/*
 * Builds a SleepRecordRepository from this package's AppPreferences facade and the DriveDatabase,
 * each taken from a Provider. Nothing is resolved at construction or in create(), and each get()
 * makes a new repository.
 */
package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import javax.inject.Provider;

public final class OwnerDatabaseFactory implements Provider<SleepRecordRepository> {
  private final Provider<AppPreferences> ownerProvider;

  private final Provider<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactory(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactory create(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactory(ownerProvider, databaseProvider);
  }

  public static SleepRecordRepository newInstance(AppPreferences owner, DriveDatabase db) {
    return new SleepRecordRepository(owner, db);
  }

  @Override
  public SleepRecordRepository get() {
    // The preferences provider is pulled before the database provider, matching newInstance's
    // parameter order.
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
