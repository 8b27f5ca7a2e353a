/*
 * Supplies a FirebaseAnalytics instance from AppModule, which receives a Context taken from a
 * provider when the instance is requested.
 */
package app.injection;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context, then asks the module, and repeats this on every call; this factory
   * caches nothing.
   */
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * Usable when a Context is already at hand; a null from provideFirebaseAnalytics throws
   * NullPointerException.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
