package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import rj.a_2;

/**
 * Each get() builds a new UserProfileRepository, reading the preferences manager before the
 * database.
 */
public final class OwnerDatabaseFactoryC implements a_2<UserProfileRepository> {
  private final a_2<AppPreferences> ownerProvider;

  private final a_2<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactoryC(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactoryC create(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactoryC(ownerProvider, databaseProvider);
  }

  public static UserProfileRepository newInstance(AppPreferences owner, DriveDatabase db) {
    return new UserProfileRepository(owner, db);
  }

  @Override
  public UserProfileRepository get() {
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
