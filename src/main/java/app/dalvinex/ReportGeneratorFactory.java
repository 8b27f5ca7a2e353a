/*
 * Creates a DayZeroReportRepository from this package's AppPreferences facade, taken from one
 * Provider on each get(). Every call returns a new repository, and create() only stores the
 * provider.
 */
package app.dalvinex;

import javax.inject.Provider;

public final class ReportGeneratorFactory implements Provider<DayZeroReportRepository> {
  private final Provider<AppPreferences> provider;

  public ReportGeneratorFactory(Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  public static ReportGeneratorFactory create(Provider<AppPreferences> provider) {
    return new ReportGeneratorFactory(provider);
  }

  public static DayZeroReportRepository newInstance(AppPreferences appPreferences) {
    return new DayZeroReportRepository(appPreferences);
  }

  @Override
  public DayZeroReportRepository get() {
    return newInstance(provider.get());
  }
}
