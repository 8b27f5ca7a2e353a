package app.injection;

import api.FeedbackApi;

/**
 * Supplies a FeedbackApi via the module's provideDoorbellService, calling it on every get().
 */
public final class ReportFactory implements rj.a_2<FeedbackApi> {
  private final AppModule module;

  public ReportFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeedbackApi get() {
    return provideReport(module);
  }

  public static ReportFactory create(AppModule module) {
    return new ReportFactory(module);
  }

  public static FeedbackApi provideReport(AppModule instance) {
    return li.c_2.e(instance.provideDoorbellService());
  }
}
