package app.injection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Supplies FirebaseAnalytics obtained by the module for a Context.
 */
public final class FirebaseAnalyticsFactory implements rj.a_2<FirebaseAnalytics> {
  private final AppModule module;

  private final rj.a_2<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule module, rj.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context provider is consulted and the module is called on every get(). This factory
    // holds no instance.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module,
      rj.a_2<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return li.c_2.e(instance.provideFirebaseAnalytics(context));
  }
}
