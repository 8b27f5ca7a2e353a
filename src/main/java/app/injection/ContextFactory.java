package app.injection;

import android.content.Context;

/**
 * Supplies the module's Context. get() asks the module on every call and keeps nothing.
 */
public final class ContextFactory implements rj.a_2<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return li.c_2.e(instance.provideContext());
  }
}
