package app.preferences;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies a NonClearablePreferences for the Context its provider yields. The store is built afresh on every
 * get(); the component keeps one through DoubleCheck.
 */
public final class NonClearablePreferencesFactory implements Provider<NonClearablePreferences> {
  private final Provider<Context> contextProvider;

  public NonClearablePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NonClearablePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static NonClearablePreferencesFactory create(Provider<Context> contextProvider) {
    return new NonClearablePreferencesFactory(contextProvider);
  }

  public static NonClearablePreferences newInstance(Context context) {
    return new NonClearablePreferences(context);
  }
}
