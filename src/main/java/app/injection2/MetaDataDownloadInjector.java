/*
 * Supplies a MetaDataDownloadWorkManager with a DriveDatabase and AppPreferences by assigning its
 * fields directly; the two setters are independent and neither checks its argument for null.
 */
package app.injection2;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.workers.MetaDataDownloadWorkManager;

import app.dalvinex.AppPreferences;

public final class MetaDataDownloadInjector {
    public static void injectDatabase(MetaDataDownloadWorkManager manager, DriveDatabase driveDatabase) {
        manager.mDriveDatabase = driveDatabase;
    }

    public static void injectPreferencesHelper(MetaDataDownloadWorkManager manager, AppPreferences preferencesRepository) {
        manager.preferencesRepository = preferencesRepository;
    }
}
