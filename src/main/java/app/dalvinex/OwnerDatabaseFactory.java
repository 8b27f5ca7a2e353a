package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import rj.a_2;

/**
 * Each get() builds a new SleepRecordRepository, reading the preferences manager before the
 * database.
 */
public final class OwnerDatabaseFactory implements a_2<SleepRecordRepository> {
  private final a_2<AppPreferences> ownerProvider;

  private final a_2<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactory(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactory create(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactory(ownerProvider, databaseProvider);
  }

  public static SleepRecordRepository newInstance(AppPreferences owner, DriveDatabase db) {
    return new SleepRecordRepository(owner, db);
  }

  @Override
  public SleepRecordRepository get() {
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
