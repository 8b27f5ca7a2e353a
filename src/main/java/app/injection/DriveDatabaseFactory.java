package app.injection;

import android.content.Context;

import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Supplies the DriveDatabase the module builds for a Context.
 */
public final class DriveDatabaseFactory implements rj.a_2<DriveDatabase> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public DriveDatabaseFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DriveDatabase get() {
    // Both the Context and the database are requested on every call. Any single-instance guarantee
    // must come from the module.
    return provideDriveDatabase(module, contextProvider.get());
  }

  public static DriveDatabaseFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new DriveDatabaseFactory(module, contextProvider);
  }

  public static DriveDatabase provideDriveDatabase(AppModule instance, Context context) {
    return li.c_2.e(instance.provideDriveDatabase(context));
  }
}
