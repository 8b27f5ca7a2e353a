package app.services;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.services.FcmMessagingService;

/**
 * Sets the members the app component injects into FcmMessagingService, one field per method.
 */
public final class FcmMessagingServiceInjector {
  public static void injectPreferencesHelper(FcmMessagingService instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
