/*
 * Writes straight into DriveApplication's package-private @Inject fields, which is why it must
 * stay in the same package. Each method overwrites its one field with no check, so a null argument
 * leaves that field null until it is set again.
 */
package com.ixnevex.drive;

import app.dalvinex.AppPreferences;
import app.util.AppExecutors;
import com.ixnevex.drive.persistence.DriveDatabase;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the members the app component injects into DriveApplication, one field per method.
 */
public final class DriveApplicationInjector {
  public static void injectAppExecutors(DriveApplication instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDatabase(DriveApplication instance, DriveDatabase database) {
    instance.database = database;
  }

  public static void injectAndroidInjector(DriveApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPreferencesHelper(DriveApplication instance, AppPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
