package app.util;

import app.dalvinex.AppPreferences;

/**
 * Sets the members the app component injects into AnalyticsLogger, one field per method.
 */
public final class AnalyticsLoggerInjector {
  public static void injectPreferencesHelper(AnalyticsLogger instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
