package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import rj.a_2;

/**
 * Each get() builds a new SolutionsRepository, reading the preferences manager before the
 * database.
 */
public final class OwnerDatabaseFactoryB implements a_2<SolutionsRepository> {
  private final a_2<AppPreferences> ownerProvider;

  private final a_2<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactoryB(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactoryB create(a_2<AppPreferences> ownerProvider,
      a_2<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactoryB(ownerProvider, databaseProvider);
  }

  public static SolutionsRepository newInstance(AppPreferences owner, DriveDatabase db) {
    return new SolutionsRepository(owner, db);
  }

  @Override
  public SolutionsRepository get() {
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
