/*
 * Builds a SettingsRepository from a Context, this package's AppPreferences facade and the
 * DriveDatabase, each drawn from its own Provider. The constructor and create() only hold the
 * three providers, so nothing is resolved until get().
 */
package app.dalvinex;

import android.content.Context;

import com.ixnevex.drive.persistence.DriveDatabase;

import javax.inject.Provider;

public final class ContextDatabaseFactory implements Provider<SettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> ownerProvider;

  private final Provider<DriveDatabase> databaseProvider;

  public ContextDatabaseFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> ownerProvider, Provider<DriveDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ContextDatabaseFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> ownerProvider, Provider<DriveDatabase> databaseProvider) {
    return new ContextDatabaseFactory(contextProvider, ownerProvider, databaseProvider);
  }

  public static SettingsRepository newInstance(Context context, AppPreferences owner,
      DriveDatabase db) {
    return new SettingsRepository(context, owner, db);
  }

  @Override
  public SettingsRepository get() {
    // Each call builds a new repository and pulls every provider once, in argument order: context,
    // preferences, database.
    return newInstance(contextProvider.get(), ownerProvider.get(), databaseProvider.get());
  }
}
