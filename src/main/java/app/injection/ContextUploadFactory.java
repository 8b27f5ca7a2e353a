package app.injection;

import android.content.Context;

import app.preferences.UserPreferences;

/**
 * Supplies UserPreferences from the module's provideUserPreferences, using a Context fetched from
 * contextProvider on every get(). Nothing is cached here.
 */
public final class ContextUploadFactory implements rj.a_2<UserPreferences> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public ContextUploadFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return provideContextUpload(module, contextProvider.get());
  }

  public static ContextUploadFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new ContextUploadFactory(module, contextProvider);
  }

  public static UserPreferences provideContextUpload(AppModule instance, Context context) {
    return li.c_2.e(instance.provideUserPreferences(context));
  }
}
