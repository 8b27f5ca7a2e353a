/*
 * Supplies SolutionsRepository instances, pairing this package's AppPreferences facade with the
 * DriveDatabase. The providers are kept as given and read only in get(), which builds a fresh
 * repository on every call.
 */
package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import javax.inject.Provider;

public final class OwnerDatabaseFactoryB implements Provider<SolutionsRepository> {
  private final Provider<AppPreferences> ownerProvider;

  private final Provider<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactoryB(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactoryB create(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactoryB(ownerProvider, databaseProvider);
  }

  public static SolutionsRepository newInstance(AppPreferences owner, DriveDatabase db) {
    // newInstance takes ready values, so a repository can also be built directly without going
    // through any Provider.
    return new SolutionsRepository(owner, db);
  }

  @Override
  public SolutionsRepository get() {
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
