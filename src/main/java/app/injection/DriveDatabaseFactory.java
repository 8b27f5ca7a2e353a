/*
 * Obtains a DriveDatabase from AppModule, given a Context fetched from a provider each time one is
 * requested.
 */
package app.injection;

import android.content.Context;

import com.ixnevex.drive.persistence.DriveDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriveDatabaseFactory implements Provider<DriveDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DriveDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Does not reuse an earlier result; whether the same database object comes back depends only on
   * the module.
   */
  @Override
  public DriveDatabase get() {
    return provideDriveDatabase(module, contextProvider.get());
  }

  public static DriveDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DriveDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database throws NullPointerException.
   */
  public static DriveDatabase provideDriveDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriveDatabase(context));
  }
}
