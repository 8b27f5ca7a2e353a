/*
 * Turns an AppDbHelper from one provider into a DbHelper by passing it through AppModule's
 * provideDbHelper.
 */
package app.injection;

import com.ixnevex.drive.persistence.db.AppDbHelper;
import com.ixnevex.drive.persistence.db.DbHelper;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DbHelperFactory implements Provider<DbHelper> {
  private final AppModule module;

  private final Provider<AppDbHelper> appDbHelperProvider;

  public DbHelperFactory(AppModule module, Provider<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  /**
   * Asks the AppDbHelper provider first, then the module; each get() repeats this, and this class
   * caches nothing.
   */
  @Override
  public DbHelper get() {
    return provideDbHelper(module, appDbHelperProvider.get());
  }

  public static DbHelperFactory create(AppModule module,
      Provider<AppDbHelper> appDbHelperProvider) {
    return new DbHelperFactory(module, appDbHelperProvider);
  }

  /**
   * A null DbHelper from the module throws NullPointerException here.
   */
  public static DbHelper provideDbHelper(AppModule instance, AppDbHelper appDbHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbHelper(appDbHelper));
  }
}
