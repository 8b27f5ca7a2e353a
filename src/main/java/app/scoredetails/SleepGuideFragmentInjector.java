/*
 * Four static setters, each assigning one dependency to one SleepGuideFragment field. They are
 * independent, so any call order leaves the same fields set. Each must run before the fragment
 * reads that field.
 */
package app.scoredetails;

import app.dalvinex.AppPreferences;
import app.util.AppExecutors;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.squareup.otto.Bus;

/**
 * Sets the members the app component injects into SleepGuideFragment, one field per method.
 */
public final class SleepGuideFragmentInjector {
  public static void injectAppExecutors(SleepGuideFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDatabase(SleepGuideFragment instance, DriveDatabase database) {
    instance.database = database;
  }

  public static void injectBus(SleepGuideFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPreferencesHelper(SleepGuideFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
