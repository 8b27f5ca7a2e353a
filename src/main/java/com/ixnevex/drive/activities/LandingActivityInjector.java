/*
 * Static setters that fill fields of a LandingActivity instance: the executors, database, tracker,
 * preferences and promoHandler fields. Each method writes exactly one field, so every setter must
 * run before the activity reads that field.
 */
package com.ixnevex.drive.activities;

import com.ixnevex.drive.persistence.DriveDatabase;

import landing.LandingViewModel;

import app.dalvinex.AppPreferences;

import app.util.AnalyticsLogger;
import app.util.AppExecutors;

/**
 * Sets the injected dependencies on {@link LandingActivity}.
 */
public final class LandingActivityInjector {
  public static void injectAppExecutors(LandingActivity sessionStore, AppExecutors appExecutors) {
    sessionStore.executors = appExecutors;
  }

  public static void injectDatabase(LandingActivity driveDatabase,
      DriveDatabase appDatabase) {
    driveDatabase.database = appDatabase;
  }

  public static void injectAnalyticsLogger(LandingActivity analytics, AnalyticsLogger appAnalytics) {
    analytics.tracker = appAnalytics;
  }

  public static void injectPreferencesHelper(LandingActivity repository,
      AppPreferences preferencesRepository) {
    repository.preferences = preferencesRepository;
  }

  /**
   * Despite the method name, this assigns the given view model to the promoHandler field.
   */
  public static void injectSessionHelper(LandingActivity scheduler,
      LandingViewModel promoViewModel) {
    scheduler.promoHandler = promoViewModel;
  }
}
