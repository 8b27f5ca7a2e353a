/*
 * Supplies a NewNuggetsUpdateWorkManager with a DriveDatabase and AppPreferences by assigning its
 * fields directly; the two setters are independent and neither checks its argument for null.
 */
package app.injection2;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.workers.NewNuggetsUpdateWorkManager;

import app.dalvinex.AppPreferences;

public final class NewNuggetsUpdateInjector {
    public static void injectDatabase(NewNuggetsUpdateWorkManager manager, DriveDatabase driveDatabase) {
        manager.mDriveDatabase = driveDatabase;
    }

    public static void injectPreferencesHelper(NewNuggetsUpdateWorkManager manager, AppPreferences preferencesRepository) {
        manager.preferencesRepository = preferencesRepository;
    }
}
