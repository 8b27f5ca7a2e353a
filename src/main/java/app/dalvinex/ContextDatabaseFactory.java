package app.dalvinex;

import android.content.Context;

import com.ixnevex.drive.persistence.DriveDatabase;

import rj.a_2;

/**
 * Produces a SettingsRepository from a context, the preferences manager and the database. A fresh
 * one is built on each get().
 */
public final class ContextDatabaseFactory implements a_2<SettingsRepository> {
  private final a_2<Context> contextProvider;

  private final a_2<AppPreferences> ownerProvider;

  private final a_2<DriveDatabase> databaseProvider;

  public ContextDatabaseFactory(a_2<Context> contextProvider,
      a_2<AppPreferences> ownerProvider, a_2<DriveDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.ownerProvider = ownerProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ContextDatabaseFactory create(a_2<Context> contextProvider,
      a_2<AppPreferences> ownerProvider, a_2<DriveDatabase> databaseProvider) {
    return new ContextDatabaseFactory(contextProvider, ownerProvider, databaseProvider);
  }

  public static SettingsRepository newInstance(Context context, AppPreferences owner,
      DriveDatabase db) {
    return new SettingsRepository(context, owner, db);
  }

  @Override
  public SettingsRepository get() {
    // All three providers are read on every call, in context, owner, database order.
    return newInstance(contextProvider.get(), ownerProvider.get(), databaseProvider.get());
  }
}
