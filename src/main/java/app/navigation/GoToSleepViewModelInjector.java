package app.navigation;

import app.dalvinex.DayZeroReportRepository;

/**
 * Sets the members the app component injects into GoToSleepViewModel, one field per method.
 */
public final class GoToSleepViewModelInjector {
  public static void injectSleepDataRepository(GoToSleepViewModel instance, DayZeroReportRepository dayZeroReportRepository) {
    instance.dayZeroReportRepository = dayZeroReportRepository;
  }
}
