package app.preferences;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies a RemoteConfigPreferences for the Context its provider yields. The store is built afresh on every
 * get(); the component keeps one through DoubleCheck.
 */
public final class RemoteConfigPreferencesFactory implements Provider<RemoteConfigPreferences> {
  private final Provider<Context> contextProvider;

  public RemoteConfigPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static RemoteConfigPreferencesFactory create(Provider<Context> contextProvider) {
    return new RemoteConfigPreferencesFactory(contextProvider);
  }

  public static RemoteConfigPreferences newInstance(Context context) {
    return new RemoteConfigPreferences(context);
  }
}
