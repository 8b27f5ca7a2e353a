package api;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.DriveDatabase;

/**
 * Sets the members the app component injects into TokenRefreshAuthenticator, one field per method.
 */
public final class TokenRefreshAuthenticatorInjector {
  public static void injectDatabase(TokenRefreshAuthenticator instance, DriveDatabase database) {
    instance.database = database;
  }

  public static void injectPreferencesHelper(TokenRefreshAuthenticator instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
