package com.ixnevex.drive.receivers;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.DriveDatabase;

public final class BedtimeNotificationReceiverInjector {
    @SuppressWarnings("unused")
    public static void injectPreferencesHelper(BedtimeNotificationReceiver target, AppPreferences prefs) {
        // Writes the package-private field that onReceive reads after injection.
        target.prefs = prefs;
    }

    public static void injectDatabase(BedtimeNotificationReceiver target, DriveDatabase database) {
        // The app's one database, in place of a second one built on every broadcast.
        target.database = database;
    }
}
