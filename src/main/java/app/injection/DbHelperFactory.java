package app.injection;

import com.ixnevex.drive.persistence.db.AppDbHelper;
import com.ixnevex.drive.persistence.db.DbHelper;

/**
 * Supplies a DbHelper built by the module from an AppDbHelper.
 */
public final class DbHelperFactory implements rj.a_2<DbHelper> {
  private final AppModule module;

  private final rj.a_2<AppDbHelper> appDbHelperProvider;

  public DbHelperFactory(AppModule module, rj.a_2<AppDbHelper> appDbHelperProvider) {
    this.module = module;
    this.appDbHelperProvider = appDbHelperProvider;
  }

  @Override
  public DbHelper get() {
    // Each call fetches an AppDbHelper from its provider before asking the module. Nothing is
    // cached here.
    return provideDbHelper(module, appDbHelperProvider.get());
  }

  public static DbHelperFactory create(AppModule module,
      rj.a_2<AppDbHelper> appDbHelperProvider) {
    return new DbHelperFactory(module, appDbHelperProvider);
  }

  public static DbHelper provideDbHelper(AppModule instance, AppDbHelper appDbHelper) {
    return li.c_2.e(instance.provideDbHelper(appDbHelper));
  }
}
