/*
 * Writes the three dependencies supplied from outside straight into fields of a
 * DeleteAccountViewModel, one static method per field. Nothing is checked or combined, so a null
 * argument is stored as given and the calls may come in any order.
 */
package ui.deleteaccount;

import api.FeedbackApi;
import app.dalvinex.AppPreferences;
import app.dalvinex.SettingsRepository;

/**
 * Sets the members the app component injects into DeleteAccountViewModel, one field per method.
 */
public final class DeleteAccountViewModelInjector {
  public static void injectSettingsRepository(DeleteAccountViewModel instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectPreferencesHelper(DeleteAccountViewModel instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectFeedbackApi(DeleteAccountViewModel instance, FeedbackApi doorBellService) {
    instance.doorBellService = doorBellService;
  }
}
