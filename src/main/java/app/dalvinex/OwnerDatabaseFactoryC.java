/*
 * Produces a UserProfileRepository from the package's AppPreferences facade and the DriveDatabase,
 * both supplied by Providers. It holds only the providers and defers every lookup to get(), and
 * each get() yields a separate repository.
 */
package app.dalvinex;

import com.ixnevex.drive.persistence.DriveDatabase;

import javax.inject.Provider;

public final class OwnerDatabaseFactoryC implements Provider<UserProfileRepository> {
  private final Provider<AppPreferences> ownerProvider;

  private final Provider<DriveDatabase> databaseProvider;

  public OwnerDatabaseFactoryC(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static OwnerDatabaseFactoryC create(Provider<AppPreferences> ownerProvider,
      Provider<DriveDatabase> databaseProvider) {
    return new OwnerDatabaseFactoryC(ownerProvider, databaseProvider);
  }

  public static UserProfileRepository newInstance(AppPreferences owner, DriveDatabase db) {
    return new UserProfileRepository(owner, db);
  }

  @Override
  public UserProfileRepository get() {
    // Both providers are read anew on each call; whether the preferences or database are shared
    // depends on how those providers are scoped.
    return newInstance(ownerProvider.get(), databaseProvider.get());
  }
}
