package app.services;

import app.dalvinex.DayZeroReportRepository;
import com.ixnevex.drive.services.BYODUploadDataForegroundService;

/**
 * Sets the members the app component injects into BYODUploadDataForegroundService, one field per method.
 */
public final class BYODUploadDataForegroundServiceInjector {
  public static void injectSleepDataRepository(BYODUploadDataForegroundService instance, DayZeroReportRepository dayZeroReportRepository) {
    instance.dayZeroReportRepository = dayZeroReportRepository;
  }
}
