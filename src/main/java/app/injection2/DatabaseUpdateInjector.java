/*
 * Fills an Otto event Bus, a DriveDatabase and AppPreferences into matching fields of a
 * DatabaseUpdateWorkManager. The three setters do not depend on each other, so they may run in any
 * order; each replaces the previous value without checks.
 */
package app.injection2;

import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;

import app.dalvinex.AppPreferences;
import com.squareup.otto.Bus;

public final class DatabaseUpdateInjector {
    public static void injectBus(DatabaseUpdateWorkManager manager, Bus bus) {
        manager.mBus = bus;
    }

    public static void injectDatabase(DatabaseUpdateWorkManager manager, DriveDatabase driveDatabase) {
        manager.mDriveDatabase = driveDatabase;
    }

    public static void injectPreferencesHelper(DatabaseUpdateWorkManager manager, AppPreferences preferencesRepository) {
        manager.preferencesRepository = preferencesRepository;
    }
}
