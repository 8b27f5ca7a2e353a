/*
 * Assigns a receiver's package-private preferences field directly, which is why it shares the
 * receiver's package.
 */
package com.ixnevex.drive.receivers;

import app.dalvinex.AppPreferences;

public final class AutoUpdateReceiverInjector {
    @SuppressWarnings("unused")
    public static void injectPreferencesHelper(AutoUpdateReceiver target, AppPreferences prefs) {
        target.prefs = prefs;
    }
}
