package app.recording;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.recording.DriveRecordingService;

/**
 * Sets the members the app component injects into DriveRecordingService, one field per method.
 */
public final class DriveRecordingServiceInjector {
  public static void injectPreferencesHelper(DriveRecordingService instance, AppPreferences preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
