package app.dalvinex;

import rj.a_2;

/**
 * Builds a new DayZeroReportRepository on every get(). Nothing here keeps or reuses an instance.
 */
public final class ReportGeneratorFactory implements a_2<DayZeroReportRepository> {
  private final a_2<AppPreferences> provider;

  public ReportGeneratorFactory(a_2<AppPreferences> provider) {
    this.provider = provider;
  }

  public static ReportGeneratorFactory create(a_2<AppPreferences> provider) {
    return new ReportGeneratorFactory(provider);
  }

  public static DayZeroReportRepository newInstance(AppPreferences appPreferences) {
    return new DayZeroReportRepository(appPreferences);
  }

  @Override
  public DayZeroReportRepository get() {
    // The preferences dependency is resolved at each call, not when the factory is built.
    return newInstance(provider.get());
  }
}
