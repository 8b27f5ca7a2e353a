/*
 * Provides FeedbackApi by calling AppModule's provideDoorbellService.
 */
package app.injection;

import api.FeedbackApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportFactory implements Provider<FeedbackApi> {
  private final AppModule module;

  public ReportFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached; each get() repeats the module call.
   */
  @Override
  public FeedbackApi get() {
    return provideReport(module);
  }

  public static ReportFactory create(AppModule module) {
    return new ReportFactory(module);
  }

  /**
   * A null from provideDoorbellService throws NullPointerException instead of being returned.
   */
  public static FeedbackApi provideReport(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoorbellService());
  }
}
