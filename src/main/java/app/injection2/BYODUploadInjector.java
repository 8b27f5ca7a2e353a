/*
 * Sets dependencies on a BYODUploadWorkManager by writing straight into its fields; each method
 * assigns one field, overwrites any earlier value and does no null check.
 */
package app.injection2;

import com.ixnevex.drive.workers.BYODUploadWorkManager;

import app.dalvinex.AppPreferences;
import app.dalvinex.SettingsRepository;

public final class BYODUploadInjector {
    public static void injectPreferencesHelper(BYODUploadWorkManager manager, AppPreferences preferencesRepository) {
        manager.preferencesRepository = preferencesRepository;
    }

    public static void injectSyncRepository(BYODUploadWorkManager manager, SettingsRepository settingsRepository) {
        manager.settingsRepository = settingsRepository;
    }
}
