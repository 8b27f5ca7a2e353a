package sleep.summary;

import app.dalvinex.AppPreferences;

/**
 * Sets the one member the app component injects into SleepSummaryFragment, which is a plain
 * Fragment and holds only the preferences.
 */
public final class SleepSummaryFragmentInjector {
  public static void injectPreferencesHelper(SleepSummaryFragment instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
