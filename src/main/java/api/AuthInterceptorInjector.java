/*
 * Two static setters that hand an AuthInterceptor its preferences and its database from outside,
 * each one writing a lateinit property through the setter Kotlin generates for it.
 */
package api;

import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.DriveDatabase;

public final class AuthInterceptorInjector {
    public static void injectPreferencesHelper(AuthInterceptor target, AppPreferences prefs) {
        target.setPreferencesRepository(prefs);
    }

    public static void injectDatabase(AuthInterceptor target, DriveDatabase database) {
        target.setDatabase(database);
    }
}
