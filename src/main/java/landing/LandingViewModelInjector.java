package landing;

import app.dalvinex.AppPreferences;

/**
 * Sets the members the app component injects into LandingViewModel, one field per method.
 */
public final class LandingViewModelInjector {
  public static void injectPreferencesHelper(LandingViewModel instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
